package app.ads5;

import com.google.android.gms.internal.ads.zzbtq;

/**
 * Runnable that destroys an ad view.
 */
public final class DestroyRunnable implements Runnable {
    public final AnalyticsTracker adView;

    public DestroyRunnable(AnalyticsTracker adView) {
        this.adView = adView;
    }

    /**
     * Destroys the ad view and reports an {@link IllegalStateException} instead of throwing it.
     */
    @Override
    public final void run() {
        try {
            // Only IllegalStateException is caught and reported, tagged "BaseAdView.destroy";
            // other exceptions still propagate.
            adView.delegate.n();
        } catch (IllegalStateException e) {
            zzbtq.zza(adView.getContext()).zzh(e, "BaseAdView.destroy");
        }
    }
}
