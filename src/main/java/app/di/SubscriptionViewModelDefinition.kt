/*
 * Builds a SubscriptionViewModel from a Koin scope, supplying pricing, the subscription facade and
 * a premium-availability check.
 */
package app.di

import app.billing.SubscriptionPricing
import app.prefs.FeatureAvailability
import app.subscription.SubscriptionViewModel
import com.brasania.evolved_user.ballmovement.v2.domain.monetisation.SubscriptionFacade
import org.koin.core.scope.Scope

object SubscriptionViewModelDefinition {

    fun create(scope: Scope, params: org.koin.core.parameter.ParametersHolder): SubscriptionViewModel {
        // Arguments are passed by name, so their order here need not match the constructor's.
        return SubscriptionViewModel(
            billingUtils                = scope.get(SubscriptionPricing::class),
            subscriptionOrchestrator = scope.get(SubscriptionFacade::class),
            userIsPremiumUseCase    = scope.get(FeatureAvailability::class),
        )
    }

}
