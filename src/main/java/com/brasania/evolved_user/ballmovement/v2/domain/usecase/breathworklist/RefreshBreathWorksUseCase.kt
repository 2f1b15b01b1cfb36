/*
 * Loads the breathwork list from a freshly created Firestore repository, saves it to the
 * shared-preferences store, then prefetches content for the current app language. These steps run
 * in order within one suspend call.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist

import app.data2.PreferencesStore
import app.events.AppUtils
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreRepository
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.TranslationBelreNiaRepository

class RefreshBreathWorksUseCase(
    private val sharedPreferencesRepository: PreferencesStore,
    private val breathWorksSharedPrefRepository: BreathWorksSharedPrefRepository,
    private val appContentOrchestrator: TranslationBelreNiaRepository,
) {

    suspend fun fetchAndStoreBreathWorks(): Boolean {
        val breathWorksFirebaseRepository = FirestoreRepository()

        val breathWorks = breathWorksFirebaseRepository.getBreathWorks()

        breathWorksSharedPrefRepository.saveBreathWorks(breathWorks)

        // The language is read only after the save, so the prefetch uses whatever language is
        // current at that point.
        val languageCode = AppUtils.helper.currentLanguage()
        appContentOrchestrator.prefetchContent(languageCode)

        return true
    }
}
