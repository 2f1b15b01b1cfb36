package app.di

import com.brasania.evolved_user.ballmovement.v2.domain.monetisation.MonetizationGroupResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Monetisation group resolver. */
internal val MonetizationGroupResolverDefinition: Scope.(ParametersHolder) -> MonetizationGroupResolver =
    {
        MonetizationGroupResolver(
            get(),
        )
    }
