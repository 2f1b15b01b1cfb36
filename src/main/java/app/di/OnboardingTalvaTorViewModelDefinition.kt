/*
 * Builds the onboarding view model for a Koin scope: each of its four named constructor arguments
 * is resolved from the scope by type, and the parameters holder is ignored.
 */
package app.di

import app.onboarding.TalvaTorViewModel
import org.koin.core.scope.Scope

internal val OnboardingTalvaTorViewModelDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, TalvaTorViewModel> =
    { scope, _ ->
        TalvaTorViewModel(
            roomDatabaseRepository = scope.get(),
            application = scope.get(),
            onBoardingTracking = scope.get(),
            getAppSettingsUseCase = scope.get()
        )
    }
