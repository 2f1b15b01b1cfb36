package app.di

import app.ads2.AdFeatureFlags
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Composite ad-flag service built from remote settings, config and the ad gates. */
internal val CompositeServiceDefinition2: Scope.(ParametersHolder) -> AdFeatureFlags =
    {
        AdFeatureFlags(
            remoteSettingsReader = get(),
            settingsProvider = get(),
            featureAvailability = get(),
            globalConfigStore = get(),
            launchCounterProvider = get(),
            audioRewardedGate = get(),
            adsEligibility = get(),
            interstitialGate = get(),
            canSeeHomeBannerUseCase = get(),
        )
    }
