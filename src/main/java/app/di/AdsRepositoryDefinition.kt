package app.di

import alarm2.AdsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AdsRepositoryDefinition {

    /**
     * All lookups resolve by constructor parameter type; runtime params are unused.
     */
    fun create(scope: Scope, params: ParametersHolder): AdsRepository =
        AdsRepository(
            scope.get(),
            scope.get(),
            scope.get(),
        )

}
