package app.di

import android.app.Application
import app.events.CustomerAnalytics
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that builds CustomerAnalytics from the Application; the ParametersHolder is
 * ignored.
 */
object CustomerAnalyticsFactory : Function2<Scope, ParametersHolder, CustomerAnalytics> {
    override fun invoke(scope: Scope, params: ParametersHolder): CustomerAnalytics =
        CustomerAnalytics(scope.get<Application>())
}
