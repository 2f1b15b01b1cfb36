package app.ads5;

import com.google.android.gms.internal.ads.zzbtq;

/**
* Runnable that pauses an ad view.
*/
public final class PauseRunnable implements Runnable {
    public final AnalyticsTracker adView;

    public PauseRunnable(AnalyticsTracker adView) {
        this.adView = adView;
    }

    /**
     * Pauses the ad view and reports an {@link IllegalStateException} instead of throwing it.
     */
    @Override
    public final void run() {
        try {
            // Only IllegalStateException is caught and reported, tagged "BaseAdView.pause"; other
            // exceptions still propagate.
            adView.delegate.q();
        } catch (IllegalStateException e) {
            zzbtq.zza(adView.getContext()).zzh(e, "BaseAdView.pause");
        }
    }
}
