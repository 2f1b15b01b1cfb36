/*
 * Constructs the image picker's view model from a Koin scope by resolving each of its thirteen
 * constructor arguments by class. These cover storage, preferences, the database, list loading and
 * mapping, remote settings, filters and the Application. The definition object is internal, so
 * only code in the same module can call create.
 */
package app.di

import android.app.Application
import app.common.RemoteSettingsReader
import app.content.ScreenFlagTracker
import app.data2.AppDao
import app.data2.PreferencesStore
import app.media.FileStorage
import app.prefs.FeatureAvailability
import app.image.ImageItemUiMapper
import app.refresh.BelreNiaMigrator
import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.ImageRepository
import filters.PopularFiltersLoader
import imagedialog.ImagePickerViewModel
import org.koin.core.scope.Scope

// ─── Image picker ───────────────────────────────────────────────────────────

internal object ImagePickerViewModelDefinition {

    /**
     * Every argument is passed by name, so the order here need not match the constructor's. Each
     * scope.get throws at call time if its class has no binding. The two ImageListLoader lookups
     * return whatever the scope holds for that class, which is one shared instance when it is
     * bound as a single.
     */
    fun create(scope: Scope, params: org.koin.core.parameter.ParametersHolder): ImagePickerViewModel {
        // The view model declares both its image list and its backend image use case as the
        // app.refresh ImageListLoader, so both take that binding.
        return ImagePickerViewModel(
            storageRepository            = scope.get(FileStorage::class),
            sharedPreferencesRepository                  = scope.get(PreferencesStore::class),
            track                = scope.get(ScreenFlagTracker::class),
            roomDatabaseRepository                 = scope.get(AppDao::class),
            isPremiumUseCase    = scope.get(FeatureAvailability::class),
            getImageItemsUseCase       = scope.get(app.refresh.ImageListLoader::class),
            imageDialogPickerListInteractor        = scope.get(ImageItemUiMapper::class),
            deleteImageUsageInApp          = scope.get(BelreNiaMigrator::class),
            backendImageBackendUseCase             = scope.get(app.refresh.ImageListLoader::class),
            backendImageRepository  = scope.get(ImageRepository::class),
            getAppSettingsUseCase           = scope.get(RemoteSettingsReader::class),
            appFiltersOrchestrator         = scope.get(PopularFiltersLoader::class),
            application                    = scope.get(Application::class),
        )
    }

}
