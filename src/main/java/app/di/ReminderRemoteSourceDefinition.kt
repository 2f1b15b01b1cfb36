package app.di

import filters.ReminderRemoteSource
import filters.FiltersRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReminderRemoteSourceDefinition {

    /**
     * Resolves FiltersRepository from the scope; runtime params are ignored here.
     */
    fun create(scope: Scope, params: ParametersHolder): ReminderRemoteSource {
        val repo: FiltersRepository = scope.get()
        return ReminderRemoteSource(repo)
    }
}
