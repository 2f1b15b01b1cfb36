/*
 * Adapts the consent manager's one-argument callback to AdConsentGate. invoke unboxes the status
 * to an int and passes it, with the stored canSeeAds callback and gate, to
 * AdConsentGate.notifyAudioRewarded.
 */
package app.ads2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Reference to the local consent handler of AdConsentGate.canSeeAudioRewarded
final class AudioRewardedConsentCallback extends FunctionReferenceImpl implements Function1 {
    final Function1 canSeeAds;
    final AdConsentGate gate;

    AudioRewardedConsentCallback(Function1 canSeeAds, AdConsentGate gate) {
        // These arguments are only metadata describing the referenced function; the real call path
        // is invoke.
        super(1, Intrinsics.Kotlin.class, "onConsentUpdated", "canSeeAudioRewarded$onConsentUpdated(Lkotlin/jvm/functions/Function1;Lcom/samplevendor/sampleapp/ballmovement/v2/utils2/ads/AdManager;I)V", 0);
        this.canSeeAds = canSeeAds;
        this.gate = gate;
    }

    public Object invoke(Object p1) {
        // The argument must be a Number: anything else fails with a ClassCastException, and null
        // fails with a NullPointerException.
        this.onConsentUpdated(((Number)p1).intValue());
        return Unit.INSTANCE;
    }

    public final void onConsentUpdated(int consentStatus) {
        AdConsentGate.notifyAudioRewarded(this.canSeeAds, this.gate, consentStatus);
    }
}
