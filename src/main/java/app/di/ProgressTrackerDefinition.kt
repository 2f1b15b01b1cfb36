package app.di

import app.ads2.AudioRewardedGate
import org.koin.core.scope.Scope

/**
 * Five dependencies are resolved by type, and creation fails if any is unbound.
 */
internal val ProgressTrackerDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, AudioRewardedGate> =
    { scope, _ ->
        AudioRewardedGate(
            globalConfigStore = scope.get(),
            launchCounterProvider = scope.get(),
            remoteSettingsReader = scope.get(),
            application = scope.get(),
            featureAvailability = scope.get()
        )
    }
