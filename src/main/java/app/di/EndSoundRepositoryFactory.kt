package app.di

import app.data2.PreferencesStore
import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.EndSoundRepository

object EndSoundRepositoryFactory {
    /**
     * Returns EndSoundRepository, with PreferencesStore as its only requested dependency.
     */
    fun create(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder) = EndSoundRepository(
        scope.get(PreferencesStore::class, null, null)
    )
}
