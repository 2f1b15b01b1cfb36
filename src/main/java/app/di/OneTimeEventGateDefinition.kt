package app.di

import app.events.OneTimeEventGate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OneTimeEventGateDefinition {
    fun create(scope: Scope, parameters: ParametersHolder): OneTimeEventGate {
        // Koin resolves the store argument from the parameter type of OneTimeEventGate.
        return OneTimeEventGate(
            scope.get() // store
        )
    }
}
