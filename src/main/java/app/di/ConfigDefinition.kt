package app.di

import consent.ConfigRepository
import consent.ConsentManager
import org.koin.core.scope.Scope

object ConfigDefinition {

    /**
     * ConsentManager is built from ConfigRepository alone; params is unused.
     */
    fun create(scope: Scope, params: org.koin.core.parameter.ParametersHolder): ConsentManager {
        return ConsentManager(
            configRepository = scope.get(ConfigRepository::class)
        )
    }

}
