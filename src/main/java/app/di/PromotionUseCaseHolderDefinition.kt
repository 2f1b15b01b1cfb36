package app.di

import com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium.PromotionUseCaseHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PromotionUseCaseHolderDefinition {

    /**
     * Two lookups, each typed by its constructor parameter; runtime params ignored.
     */
    fun create(scope: Scope, params: ParametersHolder): PromotionUseCaseHolder =
        PromotionUseCaseHolder(
            scope.get(),
            scope.get(),
        )

}
