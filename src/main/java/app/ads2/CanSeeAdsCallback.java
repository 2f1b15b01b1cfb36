/*
 * Consent-result callback for checkCanSeeAds. It receives the consent manager's int status,
 * ignores its value and asks the orchestrator to report canRequestAds to the stored canSeeAds
 * function.
 */
package app.ads2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class CanSeeAdsCallback extends FunctionReferenceImpl implements Function1 {
    final Function1 canSeeAds;
    final AdsOrchestrator orchestrator;

    CanSeeAdsCallback(Function1 canSeeAds, AdsOrchestrator orchestrator) {
        // Arity 1 and the name and signature strings are only reference metadata; the work is done
        // in invoke.
        super(1, Intrinsics.Kotlin.class, "onConsentUpdated", "canSeeAds$onConsentUpdated(Lkotlin/jvm/functions/Function1;Lcom/brasania/evolved_user/ballmovement/v2/utils2/ads/AdsOrchestrator;I)V", 0);
        this.canSeeAds = canSeeAds;
        this.orchestrator = orchestrator;
    }

    @Override
    public Object invoke(Object object) {
        // The argument must be a Number; anything else throws ClassCastException.
        onConsentUpdated(((Number) object).intValue());
        return Unit.INSTANCE;
    }

    public final void onConsentUpdated(int consentStatus) {
        AdsOrchestrator.invokeWithConsent(this.canSeeAds, this.orchestrator, consentStatus);
    }
}
