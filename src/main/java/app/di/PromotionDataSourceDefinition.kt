/*
 * Builds the promotion data source by resolving its three positional constructor arguments from
 * the Koin scope by their inferred types; the parameters are not used.
 */
package app.di

import com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium.PromotionDataSource
import org.koin.core.scope.Scope

internal val PromotionDataSourceDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, PromotionDataSource> =
    { scope, _ ->
        PromotionDataSource(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
