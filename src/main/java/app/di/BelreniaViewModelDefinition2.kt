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

private object BelreniaViewModelDefinition2 {

    /**
     * Builds AffirmationViewModel from ten arguments; params is not read.
     */
    fun create(scope: Scope, params: org.koin.core.parameter.ParametersHolder): AffirmationViewModel {
        // featureAvailabilityChecker and availabilityChecker both resolve the FeatureAvailability
        // key, so both get whatever that one binding yields. imageListManager comes from the
        // background.images loader.
        return AffirmationViewModel(
            appDao                    = scope.get(AppDao::class),
            fileStorage               = scope.get(FileStorage::class),
            featureAvailabilityChecker = scope.get(FeatureAvailability::class),
            imageListManager          = scope.get(ImageListLoader::class),
            prefs                     = scope.get(PreferencesStore::class),
            affirmationReminderStore  = scope.get(AffirmationReminderStore::class),
            affirmationsLoader        = scope.get(AffirmationsLoader::class),
            availabilityChecker       = scope.get(FeatureAvailability::class),
            application               = scope.get(Application::class),
            videoListLoader           = scope.get(VideoListLoader::class),
        )
    }

}
