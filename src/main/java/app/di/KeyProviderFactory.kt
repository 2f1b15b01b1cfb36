package app.di

import app.launch.LaunchCounterProvider
import app.prefs.IntPrefReader

object KeyProviderFactory {
    /**
     * LaunchCounterProvider built here fills InterstitialAdGate's launchCounterKeys argument.
     */
    fun create(scope: fj.a_2, params: cj.a_2) = LaunchCounterProvider(
        reader = scope.c(IntPrefReader::class, null, null)
    )
}
