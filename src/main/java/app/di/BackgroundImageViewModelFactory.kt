/*
 * Builds a BackgroundImageViewModel from file storage, preferences and a ScreenFlagTracker, each
 * resolved from the given Koin scope by type alone.
 */
package app.di

import app.content.ScreenFlagTracker
import app.data2.PreferencesStore
import app.media.FileStorage
import background.images.BackgroundImageViewModel

object BackgroundImageViewModelFactory {
    /**
     * The params holder goes unused, and named arguments bind each lookup to its constructor
     * parameter.
     */
    fun create(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder) = BackgroundImageViewModel(
        storageRepository = scope.get(FileStorage::class, null, null),
        sharedPreferencesRepository = scope.get(PreferencesStore::class, null, null),
        track = scope.get(ScreenFlagTracker::class, null, null)
    )
}
