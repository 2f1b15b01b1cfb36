/*
 * Builds the promotions repository for Koin, handing it a store resolved from the scope by the
 * constructor's parameter type.
 */
package app.di

import com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium.PromotionsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PromotionsRepositoryDefinition {
    fun create(scope: Scope, parameters: ParametersHolder): PromotionsRepository {
        return PromotionsRepository(
            scope.get() // store
        )
    }
}
