package app.di

import homebanner.CanSeeHomeBannerUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Home banner visibility use case. */
internal val CanSeeHomeBannerUseCaseDefinition: Scope.(ParametersHolder) -> CanSeeHomeBannerUseCase =
    {
        CanSeeHomeBannerUseCase(
            settingsProvider = get(),
            featureAvailability = get(),
            globalConfigStore = get(),
            launchCounterProvider = get(),
            adCountStore = get(),
        )
    }
