/*
 * Consent-result callback for AdsPreloader.preloadAds: it unboxes the Boolean from the
 * orchestrator and passes it to initAdmobIfConsented on the preloader held as receiver.
 */
package app.ads2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class PreloadConsentCallback extends FunctionReferenceImpl implements Function1 {
    PreloadConsentCallback(Object object) {
        // The AdsPreloader passed in becomes the bound receiver that onCanSeeAds casts back.
        super(1, object, AdsPreloader.class, "canSeeAds", "canSeeAds(Z)V", 0);
    }

    @Override
    public Object invoke(Object object) {
        // A non-Boolean argument throws ClassCastException.
        onCanSeeAds(((Boolean) object).booleanValue());
        return Unit.INSTANCE;
    }

    public final void onCanSeeAds(boolean z) {
        ((AdsPreloader) this.receiver).initAdmobIfConsented(z);
    }
}
