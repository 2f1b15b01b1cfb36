/*
 * Koin-style factory that assembles an OnboardingImageViewModel from five scope lookups and
 * ignores the parameters holder.
 */
package app.di

import app.data2.AppDao
import app.events.CustomerAnalytics
import app.imageonboarding.OnboardingImageViewModel
import app.media.FileStorage
import app.prefs.FeatureAvailability
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OnboardingImageViewModelDefinition: (Scope, ParametersHolder) -> OnboardingImageViewModel {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): OnboardingImageViewModel {
        // Customer analytics is resolved before the image mapper, although it is passed after it
        val appDao: AppDao = p1.get()
        val fileStorage: FileStorage = p1.get()
        val featureAvailability: FeatureAvailability = p1.get()
        val customerAnalytics: CustomerAnalytics = p1.get()
        // The fourth argument has no local variable, so the constructor's parameter type picks
        // what is fetched. The gets run in the order written, so a missing definition fails at the
        // first one it reaches.
        return (OnboardingImageViewModel(appDao, fileStorage, featureAvailability, p1.get(), customerAnalytics))
    }
}
