package app.di

import prompt.BreathingProgramRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Breathing program repository over the encrypted database DAO. */
internal val BreathingProgramRepositoryDefinition: Scope.(ParametersHolder) -> BreathingProgramRepository =
    {
        BreathingProgramRepository(
            get(), null, null, 6, null
        )
    }
