package app.di

import com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium.GetPromotionsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetPromotionsUseCaseDefinition {
    fun create(scope: Scope, parameters: ParametersHolder): GetPromotionsUseCase {
        // Both types are inferred from the parameters of GetPromotionsUseCase, so same-typed ones
        // would swap unnoticed.
        return GetPromotionsUseCase(
           scope.get(),
           scope.get()
        )
    }
}
