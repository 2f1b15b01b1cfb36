package app.di

import com.brasania.evolved_user.ballmovement.v2.ui.subscription.utils.GetChosenPlanUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Resolves the currently chosen plan. */
internal val GetChosenPlanUseCaseDefinition: Scope.(ParametersHolder) -> GetChosenPlanUseCase =
    {
        GetChosenPlanUseCase(
            get(),
            get(),
        )
    }
