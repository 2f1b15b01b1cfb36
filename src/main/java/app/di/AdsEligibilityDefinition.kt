package app.di

import app.events.AdsEligibility
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AdsEligibilityDefinition {

    /**
     * Five dependencies, each inferred from its constructor parameter's type; params are unused.
     */
    fun create(scope: Scope, params: ParametersHolder): AdsEligibility =
        AdsEligibility(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )

}
