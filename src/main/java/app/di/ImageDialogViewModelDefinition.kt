package app.di

import app.content.ScreenFlagTracker
import imagedialog.ImageDialogViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Image dialog view model. */
internal val ImageDialogViewModelDefinition: Scope.(ParametersHolder) -> ImageDialogViewModel =
    {
        ImageDialogViewModel(
            get(),
            get(),
            get(),
            get<ScreenFlagTracker>()
        )
    }
