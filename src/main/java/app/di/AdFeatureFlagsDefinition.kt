package app.di

import app.ads2.AdFeatureFlags
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Composite ad-flag service built from remote settings, config and the ad gates. */
internal val AdFeatureFlagsDefinition: Scope.(ParametersHolder) -> AdFeatureFlags =
    {
        AdFeatureFlags(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
