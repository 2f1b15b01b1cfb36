package app.di

import alarm2.GetAllAlarmsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetAllAlarmsUseCaseDefinition {

    /**
     * A single lookup typed by the constructor parameter; params ignored.
     */
    fun create(scope: Scope, params: ParametersHolder): GetAllAlarmsUseCase =
        GetAllAlarmsUseCase(scope.get())
}
