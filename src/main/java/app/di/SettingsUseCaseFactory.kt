package app.di

import android.app.Application
import app.ads.config.GlobalConfigStore
import app.ads2.InterstitialAdGate
import app.ads3.AdCountStore
import app.common.RemoteSettingsReader
import app.launch.LaunchCounterProvider
import app.prefs.FeatureAvailability

object SettingsUseCaseFactory {
    /**
     * Builds InterstitialAdGate. AdCountStore comes from FeedbackFactory and LaunchCounterProvider
     * from KeyProviderFactory. The context argument is requested as Application.
     */
    fun create(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder) = InterstitialAdGate(
        configStore = scope.c(GlobalConfigStore::class, null, null),
        availability = scope.c(FeatureAvailability::class, null, null),
        remoteReader = scope.c(RemoteSettingsReader::class, null, null),
        launchCounterKeys = scope.c(LaunchCounterProvider::class, null, null),
        context = scope.c(Application::class, null, null),
        adCountStore = scope.c(AdCountStore::class, null, null)
    )
}
