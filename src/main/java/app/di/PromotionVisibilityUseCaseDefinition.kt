package app.di

import com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium.PromotionVisibilityUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PromotionVisibilityUseCaseDefinition {
    fun create(scope: Scope, parameters: ParametersHolder): PromotionVisibilityUseCase {
        // parameters is unused, and the only input is resolved from the scope by type.
        return PromotionVisibilityUseCase(
            scope.get() // PromotionDataSource
        )
    }
}
