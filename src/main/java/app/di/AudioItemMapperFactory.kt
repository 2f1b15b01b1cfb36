/*
 * Tells Koin how to build AudioItemMapper from two bindings looked up by class; the call-site
 * parameters are never read.
 */
package app.di

import app.ads2.AdsOrchestrator
import app.prefs.FeatureAvailability
import audio.choice.AudioItemMapper

object AudioItemMapperFactory {
    /**
     * Returns AudioItemMapper, requesting AdsOrchestrator first and FeatureAvailability second.
     */
    fun create(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder) = AudioItemMapper(
        adsOrchestrator = scope.get(AdsOrchestrator::class, null, null),
        isPremiumUseCase = scope.get(FeatureAvailability::class, null, null)
    )
}
