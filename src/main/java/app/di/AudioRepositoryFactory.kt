/*
 * Builds an AudioRepository from three dependencies, each resolved from the given Koin scope by
 * type alone, with no qualifier and no parameters.
 */
package app.di

import app.data2.PreferencesStore
import app.data2.SyncStatus
import audio.choice.ReminderScheduler
import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.AudioRepository

object AudioRepositoryFactory {
    /**
     * The params holder is never read; the ReminderScheduler instance is passed as
     * getAudioListUseCase and the SyncStatus instance as belreNiaManager.
     */
    fun create(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder) = AudioRepository(
        sharedPreferencesRepository = scope.get(PreferencesStore::class, null, null),
        getAudioListUseCase = scope.get(ReminderScheduler::class, null, null),
        belreNiaManager = scope.get(SyncStatus::class, null, null)
    )
}
