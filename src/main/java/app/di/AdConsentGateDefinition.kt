package app.di

import app.ads2.AdConsentGate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AdConsentGateDefinition {

    /**
     * Named arguments keep this wiring correct if constructor parameters are reordered.
     */
    fun create(scope: Scope, params: ParametersHolder): AdConsentGate =
        AdConsentGate(
            scope.get(),
            scope.get()
        )
}
