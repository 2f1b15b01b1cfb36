package app.di

import app.ads2.AudioRewardedGate
import org.koin.core.scope.Scope

/**
 * Five dependencies are resolved by type, and creation fails if any is unbound.
 */
internal val AudioRewardedGateDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, AudioRewardedGate> =
    { scope, _ ->
        AudioRewardedGate(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
