package app.di

import statistics.StreakViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Streak view model. */
internal val StreakViewModelDefinition: Scope.(ParametersHolder) -> StreakViewModel =
    {
        StreakViewModel(
            streakOrchestrator = get(),
            track = get(),
        )
    }
