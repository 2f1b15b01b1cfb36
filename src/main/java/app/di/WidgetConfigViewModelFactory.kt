package app.di

import android.app.Application
import app.data2.AppDao
import app.data2.PreferencesStore
import app.image.ImageItemUiMapper
import app.image3.WidgetConfigViewModel
import app.widget.WidgetRepository
import background.images.ImageListLoader

object WidgetConfigViewModelFactory {
    /**
     * Builds WidgetConfigViewModel. The widgetInteractor argument is requested as
     * WidgetRepository, the class WidgetRepositoryFactory produces, so both must stay the same type.
     */
    fun create(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder) = WidgetConfigViewModel(
        roomDatabaseRepository = scope.get(AppDao::class, null, null),
        sharedPreferencesRepository = scope.get(PreferencesStore::class, null, null),
        application = scope.get(Application::class, null, null),
        widgetsRepository = scope.get(WidgetRepository::class, null, null),
        getImageItemsUseCase = scope.get(ImageListLoader::class, null, null),
        imageDialogPickerListInteractor = scope.get(ImageItemUiMapper::class, null, null)
    )
}
