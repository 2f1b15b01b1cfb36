package app.di

import app.launch.LaunchCounterProvider
import consent.ConsentManager
import org.koin.core.scope.Scope

object ConsentManagerDefinition {

    /**
     * ConsentManager is built from LaunchCounterProvider alone; params is unused.
     */
    fun create(scope: Scope, params: org.koin.core.parameter.ParametersHolder): ConsentManager {
        return ConsentManager(
            launchCounterProvider = scope.get(LaunchCounterProvider::class)
        )
    }

}
