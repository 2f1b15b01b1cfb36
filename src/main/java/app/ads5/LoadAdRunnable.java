package app.ads5;

import com.google.android.gms.internal.ads.zzbtq;

/**
* Runnable that loads an ad request into an ad view.
*/
public final class LoadAdRunnable implements Runnable {
    public final AnalyticsTracker adView;
    public final AdConfig request;

    public LoadAdRunnable(AnalyticsTracker adView, AdConfig request) {
        this.adView = adView;
        this.request = request;
    }

    /**
     * Loads the request and reports an {@link IllegalStateException} instead of throwing it.
     */
    @Override
    public final void run() {
        AdConfig request = this.request;

        try {
            // Passes the request's config unchanged; an IllegalStateException is reported under
            // "BaseAdView.loadAd" instead of thrown, and other exceptions propagate.
            adView.delegate.p(request.config);
        } catch (IllegalStateException e) {
            zzbtq.zza(adView.getContext()).zzh(e, "BaseAdView.loadAd");
        }
    }
}
