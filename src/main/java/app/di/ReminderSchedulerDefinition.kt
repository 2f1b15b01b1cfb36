package app.di

import filters.PopularFiltersLoader
import org.koin.core.scope.Scope

/**
 * A filters repository and a reminder remote source must be bound in this scope.
 */
internal val ReminderSchedulerDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, PopularFiltersLoader> =
    { scope, _ ->
        PopularFiltersLoader(
            filtersRepository = scope.get(),
            reminderRemoteSource = scope.get()
        )
    }
