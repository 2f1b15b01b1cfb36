package app.di

import app.data2.PreferencesStore
import app.events.AdConfig
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates AdConfig from the bound PreferencesStore; parameters passed at resolution are ignored.
 */
object AdConfigFactory : Function2<Scope, ParametersHolder, AdConfig> {
    override fun invoke(scope: Scope, params: ParametersHolder): AdConfig =
        AdConfig(scope.get<PreferencesStore>())
}
