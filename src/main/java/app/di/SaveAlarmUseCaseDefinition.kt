package app.di

import alarm2.SaveAlarmUseCase
import org.koin.core.scope.Scope

/**
 * This takes the same single appDao dependency as GetAlarmUseCase, resolved by type.
 */
internal val SaveAlarmUseCaseDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, SaveAlarmUseCase> =
    { scope, _ ->
        SaveAlarmUseCase(scope.get())
    }
