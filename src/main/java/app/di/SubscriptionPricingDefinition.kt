package app.di

import app.billing.SubscriptionPricing
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Subscription pricing. */
internal val SubscriptionPricingDefinition: Scope.(ParametersHolder) -> SubscriptionPricing =
    {
        SubscriptionPricing(
            get(),
            get(),
        )
    }
