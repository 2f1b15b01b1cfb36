package app.di

import app.bralador.TalvaTorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Breath work choice view model. */
internal val BraladorTalvaTorViewModelDefinition: Scope.(ParametersHolder) -> TalvaTorViewModel =
    {
        TalvaTorViewModel(
            roomDatabaseRepository = get(),
            onBoardingTracking = get(),
        )
    }
