package app.di

import app.data2.AddBelreNiaToBackendUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AddBelreNiaToBackendUseCaseDefinition {
    fun create(scope: Scope, parameters: ParametersHolder): AddBelreNiaToBackendUseCase {
        // The single argument is resolved by the constructor's declared parameter type.
        return AddBelreNiaToBackendUseCase(
            scope.get() // BelreNiaRepository
        )
    }
}
