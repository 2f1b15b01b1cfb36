package app.di

import com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium.PromotionSetupUseCase
import org.koin.core.scope.Scope

/**
 * Resolving promotionDataSource also pulls in its appDao, preferences and pricing dependencies.
 */
internal val PromotionSetupUseCaseDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, PromotionSetupUseCase> =
    { scope, _ ->
        PromotionSetupUseCase(
            getChosenPlanUseCase = scope.get(),
            promotionDataSource = scope.get(),
            promotionsOrchestrator = scope.get()
        )
    }
