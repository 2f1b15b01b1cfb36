package app.di

import consent.ConfigRepository
import consent.ConsentManager
import org.koin.core.scope.Scope

private object ConfigDefinition {

    /**
     * ConsentManager is built from ConfigRepository alone; params is unused.
     */
    fun create(scope: Scope, params: cj.a_2): ConsentManager {
        return ConsentManager(
            configRepository = scope.get(ConfigRepository::class)
        )
    }

}
