package app.di

import android.app.Application
import com.brasania.evolved_user.ballmovement.v2.domain.monetisation.PremiumOfferBuilder
import org.koin.core.scope.Scope

/**
 * context explicitly asks for Application, and the other three arguments resolve by their declared
 * types.
 */
internal val PremiumOfferBuilderDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, PremiumOfferBuilder> =
    { scope, _ ->
        PremiumOfferBuilder(
            application = scope.get<Application>(),
            promotionRepository = scope.get(),
            getChosenPlanUseCase = scope.get(),
            monetizationFFOrchestrator = scope.get()
        )
    }
