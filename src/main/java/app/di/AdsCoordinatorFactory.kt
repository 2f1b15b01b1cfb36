package app.di

import app.ads2.AdsOrchestrator
import app.prefs.FeatureAvailability
import audio.choice.AudioItemMapper

object AdsCoordinatorFactory {
    /**
     * Returns AudioItemMapper, requesting AdsOrchestrator first and FeatureAvailability second.
     */
    fun create(scope: fj.a_2, params: cj.a_2) = AudioItemMapper(
        adOrchestrator = scope.c(AdsOrchestrator::class, null, null),
        availability = scope.c(FeatureAvailability::class, null, null)
    )
}
