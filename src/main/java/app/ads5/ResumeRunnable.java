package app.ads5;

import com.google.android.gms.internal.ads.zzbtq;

/**
* Runnable that resumes an ad view.
*/
public final class ResumeRunnable implements Runnable {
    public final AnalyticsTracker adView;

    public ResumeRunnable(AnalyticsTracker adView) {
        this.adView = adView;
    }

    /**
     * Resumes the ad view and reports an {@link IllegalStateException} instead of throwing it.
     */
    @Override
    public final void run() {
        try {
            // Only IllegalStateException is caught and reported, tagged "BaseAdView.resume"; other
            // exceptions still propagate.
            adView.delegate.r();
        } catch (IllegalStateException e) {
            zzbtq.zza(adView.getContext()).zzh(e, "BaseAdView.resume");
        }
    }
}
