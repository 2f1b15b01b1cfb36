/*
 * Decides, asynchronously, whether the user may see each of the two rewarded ad kinds. Each public
 * check first asks AdFeatureFlags, and when the flag is off the callback gets false at once.
 * Otherwise ConsentManager.requestConsent is started with a function-reference callback object.
 * When consent is updated, that object calls back into the static notify methods, which answer
 * with consentManager.hasConsent(). The caller's canSeeAds callback therefore runs either
 * synchronously or later, from the consent flow.
 */
package app.ads2;

import android.app.Activity;

import consent.ConsentManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AdConsentGate {
    private final ConsentManager consentManager;
    private final AdFeatureFlags adsFeatureFlag;

    public AdConsentGate(ConsentManager consentManager, AdFeatureFlags adsFeatureFlag) {
        Intrinsics.checkNotNullParameter(consentManager, "consentManager");
        Intrinsics.checkNotNullParameter(adsFeatureFlag, "adsFeatureFlag");

        this.consentManager = consentManager;
        this.adsFeatureFlag = adsFeatureFlag;
    }

    /**
     * Static entry used by AudioRewardedConsentCallback, which cannot reach the private handler.
     */
    public static final void notifyAudioRewarded(
            Function1 canSeeRewardedCallback,
            AdConsentGate feature,
            int consentStatus
    ) {
        canSeeAudioRewarded$onConsentUpdated(canSeeRewardedCallback, feature, consentStatus);
    }

    public static final void notifyBelreNiaRewarded(
            Function1 canSeeRewardedCallback,
            AdConsentGate feature,
            int consentStatus
    ) {
        canSeeBelreNiaRewarded$onConsentUpdated(canSeeRewardedCallback, feature, consentStatus);
    }

    /**
     * The boolean passed on comes from hasConsent() read at this moment, not from consentStatus.
     */
    private static final void canSeeAudioRewarded$onConsentUpdated(
            Function1 canSeeRewardedCallback,
            AdConsentGate feature,
            int consentStatus
    ) {
        boolean canSeeAud = feature.consentManager.hasConsent();
        canSeeRewardedCallback.invoke(canSeeAud);
    }

    public final void canSeeAudioRewarded(
            Activity activity, final Function1 canSeeAds
    ) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(canSeeAds, "canSeeAds");

        // check if we have feature flag
        boolean canSeeAudRewardedAd = this.adsFeatureFlag.canSeeAudioRewarded();
        // Returning early skips the consent request entirely, so users without the flag never go
        // through the consent flow here.
        if (!canSeeAudRewardedAd) {
            canSeeAds.invoke(false);
            return;
        }

        // check if we have consent
        consentManager.requestConsent(
                activity,
                false,
                false,
                new AudioRewardedConsentCallback(canSeeAds, this)
        );
    }

    /**
     * Same rule as the audio handler: the answer is whatever hasConsent() reports when the update
     * arrives.
     */
    private static final void canSeeBelreNiaRewarded$onConsentUpdated(
            Function1 canSeeRewardedCallback,
            AdConsentGate feature,
            int consentStatus
    ) {
        boolean canSeeRewardedAd = feature.consentManager.hasConsent();
        canSeeRewardedCallback.invoke(canSeeRewardedAd);
    }

    public final void canSeeBelreNiaRewarded(
            Activity activity, final Function1 canSeeAds
    ) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(canSeeAds, "canSeeAds");

        // check if we have feature flag
        boolean canSeeBelreNiaRewardedAd = this.adsFeatureFlag.canSeeBelreNiaRewarded();
        if (!canSeeBelreNiaRewardedAd) {
            canSeeAds.invoke(false);
            return;
        }

        // check if we have consent
        consentManager.requestConsent(
                activity,
                false,
                false,
                new BelreNiaConsentCallback(canSeeAds, this)
        );
    }
}
