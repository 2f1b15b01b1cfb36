package app.di

import app.data2.GetBreathWorksUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetBreathWorksUseCaseDefinition {

    /**
     * The named argument ties the lookup to the repository parameter.
     */
    fun create(scope: Scope, params: ParametersHolder): GetBreathWorksUseCase =
        GetBreathWorksUseCase(
            scope.get(),
        )
}
