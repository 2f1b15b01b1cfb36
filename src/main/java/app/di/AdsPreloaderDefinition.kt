package app.di

import app.ads2.AdsPreloader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Ads preloader. */
internal val AdsPreloaderDefinition: Scope.(ParametersHolder) -> AdsPreloader =
    {
        AdsPreloader(
            get(),
            get(),
            get(),
        )
    }
