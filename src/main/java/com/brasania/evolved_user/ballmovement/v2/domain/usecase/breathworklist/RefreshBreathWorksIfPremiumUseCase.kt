/*
 * Gates the breathwork refresh on sign-in: refresh checks auth state after a reload and, only when
 * signed in, runs the fetch-and-store step and reports true.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist

import app.common.RemoteSettingsFetcher
import app.data2.PreferencesStore
import app.prefs.FeatureAvailability
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirebaseAuthChecker

class RefreshBreathWorksIfPremiumUseCase(
    private val sharedPreferencesRepository: PreferencesStore,
    private val refreshBreathWorks: RefreshBreathWorksUseCase,
    private val refreshAppSettingsUseCase: RemoteSettingsFetcher,
    private val isPremiumUseCase: FeatureAvailability
) {

    suspend fun refresh(): Boolean {
        val isSignedIn = FirebaseAuthChecker.authChecker.isSignedInAfterReload()

        if (!isSignedIn) {
            return false
        }

        // The fetch's own Boolean result is discarded, so true here only means the fetch ran.
        refreshBreathWorks.fetchAndStoreBreathWorks()

        return true
    }
}
