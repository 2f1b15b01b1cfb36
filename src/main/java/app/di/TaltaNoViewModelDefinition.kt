package app.di

import app.taltano.TaltaNoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Post-BW page view model; the session id is the first definition parameter. */
internal val TaltaNoViewModelDefinition: Scope.(ParametersHolder) -> TaltaNoViewModel =
    { (sessionId: String) ->
        TaltaNoViewModel(
            sessionId = sessionId,
            streakRepository = get(),
            preferencesInteractor = get(),
            application = get(),
            leaderboardClient = get(),
            screenFlagTracker = get(),
        )
    }
