package app.di

import alarm2.DeleteAlarmUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeleteAlarmUseCaseDefinition {
    fun create(scope: Scope, parameters: ParametersHolder): DeleteAlarmUseCase {
        // The use case receives only the AppDao resolved from this scope.
        return DeleteAlarmUseCase(
            scope.get() // AppDao
        )
    }
}
