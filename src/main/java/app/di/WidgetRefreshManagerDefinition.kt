package app.di

import android.app.Application
import app.widget.WidgetRefreshManager
import org.koin.core.scope.Scope

/**
 * context is resolved as Application, which gives the manager an application-wide context.
 */
internal val WidgetRefreshManagerDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, WidgetRefreshManager> =
    { scope, _ ->
        WidgetRefreshManager(
            widgetsRepository = scope.get(),
            getImageItemsUseCase = scope.get(),
            imageDialogPickerListInteractor = scope.get(),
            roomDatabaseRepository = scope.get(),
            application = scope.get<Application>(),
            sharedPreferencesRepository = scope.get()
        )
    }
