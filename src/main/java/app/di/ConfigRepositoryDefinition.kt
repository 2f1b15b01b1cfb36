package app.di

import app.events.OneTimeEventGate
import consent.ConfigRepository
import org.koin.core.scope.Scope

object ConfigRepositoryDefinition {

    /**
     * ConfigRepository is built from OneTimeEventGate alone; params is ignored.
     */
    fun create(scope: Scope, params: org.koin.core.parameter.ParametersHolder): ConfigRepository {
        return ConfigRepository(
            oneTime = scope.get(OneTimeEventGate::class)
        )
    }

}
