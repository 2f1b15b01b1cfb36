package app.di

import app.ads3.AdCoordinator
import org.koin.core.scope.Scope

/**
 * Rewarded loading, consent gating and interstitial management are each resolved by type.
 */
internal val AdCoordinatorDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, AdCoordinator> =
    { scope, _ ->
        AdCoordinator(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
