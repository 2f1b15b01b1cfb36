package app.di

import com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium.PlanVariantResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Resolves the plan variant. */
internal val PlanVariantResolverDefinition: Scope.(ParametersHolder) -> PlanVariantResolver =
    {
        PlanVariantResolver(
            get(),
        )
    }
