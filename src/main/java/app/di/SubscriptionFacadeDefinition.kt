package app.di

import com.brasania.evolved_user.ballmovement.v2.domain.monetisation.SubscriptionFacade
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SubscriptionFacadeDefinition {

    /**
     * Both arguments are resolved by parameter type; an unregistered type fails creation.
     */
    fun create(scope: Scope, params: ParametersHolder): SubscriptionFacade =
        SubscriptionFacade(scope.get(), scope.get())
}
