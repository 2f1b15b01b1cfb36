/*
 * Builds an AudioRewardedDataRepository whose only dependency is the scope's default
 * PreferencesStore definition.
 */
package app.di

import app.data2.PreferencesStore
import com.brasania.evolved_user.ballmovement.v2.utils2.ads.ads.audiorewarded.AudioRewardedDataRepository

object AudioRewardedDataRepositoryFactory {
    /**
     * The params holder is unused, and the store is passed positionally.
     */
    fun create(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder) = AudioRewardedDataRepository(
        scope.get(PreferencesStore::class, null, null)
    )
}
