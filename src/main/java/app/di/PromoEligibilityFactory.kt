package app.di

import app.data2.PreferencesStore
import app.launch.LaunchCounterProvider
import app.promo.PromoEligibility
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Produces PromoEligibility; PreferencesStore and LaunchCounterProvider must both be bound and are
 * passed in constructor order.
 */
object PromoEligibilityFactory : Function2<Scope, ParametersHolder, PromoEligibility> {
    override fun invoke(scope: Scope, params: ParametersHolder): PromoEligibility =
        PromoEligibility(scope.get<PreferencesStore>(), scope.get<LaunchCounterProvider>())
}
