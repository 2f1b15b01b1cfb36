/*
 * Builds LaunchCounterProvider over the IntPrefReader binding that IntPrefReaderDefinition
 * constructs. ConsentManagerDefinition also requests this type.
 */
package app.di

import app.launch.LaunchCounterProvider
import app.prefs.IntPrefReader

object LaunchCounterProviderFactory {
    /**
     * LaunchCounterProvider built here fills InterstitialAdGate's launchCounterKeys argument.
     */
    fun create(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder) = LaunchCounterProvider(
        scope.get(IntPrefReader::class, null, null)
    )
}
