package app.di

import android.app.Application
import app.data2.AppDao
import app.data2.PreferencesStore
import app.image.ImageItemUiMapper
import app.image3.WidgetConfigViewModel
import app.widget.WidgetRepository
import background.images.ImageListLoader

object HomeViewModelFactory {
    /**
     * Builds WidgetConfigViewModel. The widgetInteractor argument is requested as
     * WidgetRepository, the class AudioManagerFactory produces, so both must stay the same type.
     */
    fun create(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder) = WidgetConfigViewModel(
        appDao = scope.c(AppDao::class, null, null),
        preferencesStore = scope.c(PreferencesStore::class, null, null),
        application = scope.c(Application::class, null, null),
        widgetInteractor = scope.c(WidgetRepository::class, null, null),
        imageListLoader = scope.c(ImageListLoader::class, null, null),
        imageItemUiMapper = scope.c(ImageItemUiMapper::class, null, null)
    )
}
