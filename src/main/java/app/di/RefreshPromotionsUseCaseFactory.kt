package app.di

import com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium.PromotionsRepository
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium.RefreshPromotionsUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Wraps whichever PromotionsRepository is bound in the scope; Koin fails the lookup if none is
 * registered.
 */
object RefreshPromotionsUseCaseFactory : Function2<Scope, ParametersHolder, RefreshPromotionsUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): RefreshPromotionsUseCase =
        RefreshPromotionsUseCase(scope.get<PromotionsRepository>())
}
