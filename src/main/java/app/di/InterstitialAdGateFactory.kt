/*
 * Koin definition that resolves six bindings by explicit class, each with a null qualifier and
 * null parameters, so the caller's params never reach InterstitialAdGate.
 */
package app.di

import android.app.Application
import app.ads.config.GlobalConfigStore
import app.ads2.InterstitialAdGate
import app.ads3.AdCountStore
import app.common.RemoteSettingsReader
import app.launch.LaunchCounterProvider
import app.prefs.FeatureAvailability

/**
 * The arguments are positional in constructor order. The lookups run left to right, so the first
 * unbound type throws before any later one is resolved.
 */
object InterstitialAdGateFactory {
    /**
     * Builds InterstitialAdGate. AdCountStore comes from AdCountStoreFactory and LaunchCounterProvider
     * from LaunchCounterProviderFactory. The context argument is requested as Application.
     */
    fun create(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder) = InterstitialAdGate(
        scope.get(RemoteSettingsReader::class, null, null),
        scope.get(FeatureAvailability::class, null, null),
        scope.get(GlobalConfigStore::class, null, null),
        scope.get(LaunchCounterProvider::class, null, null),
        scope.get(Application::class, null, null),
        scope.get(AdCountStore::class, null, null)
    )
}
