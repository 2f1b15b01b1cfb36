/*
 * Gives Koin a create function that builds AffirmationViewModel by looking up each dependency by
 * class in the given scope. Every argument is named, so the lookups can be listed in any order. A
 * missing binding makes Koin throw before the view model is created.
 */
package app.di

import app.affirmations.AffirmationReminderStore
import app.data2.AppDao
import app.data2.PreferencesStore
import app.launch.VideoListLoader
import app.media.FileStorage
import app.prefs.FeatureAvailability
import app.refresh.AffirmationsLoader
import affirmations.AffirmationViewModel
import android.app.Application
import background.images.ImageListLoader
import org.koin.core.scope.Scope

/**
 * A stateless object, so each create call makes fresh lookups. Whether the built view model is
 * shared depends on how this definition is registered.
 */
object AffirmationViewModelDefinition {

    /**
     * Builds AffirmationViewModel from ten arguments; params is not read.
     */
    fun create(scope: Scope, params: org.koin.core.parameter.ParametersHolder): AffirmationViewModel {
        // featureAvailabilityChecker and availabilityChecker both resolve the FeatureAvailability
        // key, so both get whatever that one binding yields. imageListManager comes from the
        // background.images loader.
        return AffirmationViewModel(
            roomDatabaseRepository                    = scope.get(AppDao::class),
            storageRepository               = scope.get(FileStorage::class),
            userIsPremiumUseCase = scope.get(FeatureAvailability::class),
            getImageItemsUseCase          = scope.get(ImageListLoader::class),
            sharedPreferencesRepository                     = scope.get(PreferencesStore::class),
            affirmationsCategoryRepository  = scope.get(AffirmationReminderStore::class),
            refreshAffirmationsUseCase        = scope.get(AffirmationsLoader::class),
            isPremiumUseCase       = scope.get(FeatureAvailability::class),
            application               = scope.get(Application::class),
            getVideoUIModelsUseCase           = scope.get(VideoListLoader::class),
        )
    }

}
