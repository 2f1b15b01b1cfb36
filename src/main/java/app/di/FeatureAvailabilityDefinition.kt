package app.di

import android.content.Context
import app.prefs.FeatureAvailability
import org.koin.core.scope.Scope

object FeatureAvailabilityDefinition {

    /**
     * This resolves the Context key, so a Context binding must exist in this scope.
     */
    fun create(scope: Scope, params: org.koin.core.parameter.ParametersHolder): FeatureAvailability {
        return FeatureAvailability(
            scope.get(Context::class)
        )
    }

}
