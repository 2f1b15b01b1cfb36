package app.di

import app.analytics.AppLaunchTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppLaunchTrackerDefinition {

    /**
     * One dependency resolved by the constructor parameter's type; params unused.
     */
    fun create(scope: Scope, params: ParametersHolder): AppLaunchTracker =
        AppLaunchTracker(scope.get())
}
