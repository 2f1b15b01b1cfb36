package app.di

import com.brasania.evolved_user.ballmovement.v2.domain.monetisation.PremiumAnalytics
import org.koin.core.scope.Scope

/**
 * All five collaborators come from the same scope, so creation fails if any one is unbound.
 */
internal val PremiumAnalyticsDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, PremiumAnalytics> =
    { scope, _ ->
        PremiumAnalytics(
            application = scope.get(),
            tracking = scope.get(),
            billingUtils = scope.get(),
            getLaunchCount = scope.get(),
            monetizationFFOrchestrator = scope.get()
        )
    }
