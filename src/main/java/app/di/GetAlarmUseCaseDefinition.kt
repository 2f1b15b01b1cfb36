package app.di

import alarm2.GetAlarmUseCase
import org.koin.core.scope.Scope

/**
 * appDao is resolved by type and is the use case's only dependency.
 */
internal val GetAlarmUseCaseDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, GetAlarmUseCase> =
    { scope, _ ->
        GetAlarmUseCase(scope.get())
    }
