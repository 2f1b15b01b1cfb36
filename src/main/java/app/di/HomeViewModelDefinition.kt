package app.di

import app.onboarding.TalvaTorViewModel
import org.koin.core.scope.Scope

/**
 * All four constructor arguments come from the scope, and none are taken from the parameters.
 */
internal val HomeViewModelDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, TalvaTorViewModel> =
    { scope, _ ->
        TalvaTorViewModel(
            appDao = scope.get(),
            application = scope.get(),
            customerAnalytics = scope.get(),
            remoteSettingsReader = scope.get()
        )
    }
