/*
 * Hosts a Mobile Ads banner sized to this FrameLayout's own measured area. The constructor posts
 * loadAdWithSize. That method converts the measured pixels to density-independent units, builds an
 * AdView with the stored unit id, attaches a listener, makes the view the only child and then
 * calls requestAd. Impressions go to the host through onAdEvent. pauseAd, resumeAd and destroyAd
 * pass lifecycle calls on to the ad view once it exists.
 */
package app.ads2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.events.AppUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdBannerView extends FrameLayout {
    private final String adViewId;
    /**
     * Receives AdsEvent values; only impressions are sent from here.
     */
    private Function1 onAdEvent;
    private AdView adView;
    /**
     * Gate for requestAd: a new request is built only while this is false.
     */
    private boolean adLoaded;

    private static final void _init_$lambda$0(AdBannerView this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.loadAdWithSize();
    }

    /**
     * Static accessor that lets the anonymous AdListener in loadAdWithSize reach onAdEvent.
     */
    public static final Function1 getOnAdEvent(AdBannerView bannerView) {
        return bannerView.onAdEvent;
    }

    private final void loadAdWithSize() {
        int width = this.getMeasuredWidth();
        int height = this.getMeasuredHeight();
        // Before layout the measured size is 0, and then nothing is created. No other code here
        // calls this method again, so the banner stays empty in that case.
        if (width != 0 && height != 0) {
            float density = this.getContext().getResources().getDisplayMetrics().density;
            // AdSize takes dp, so pixels are divided by density and truncated: 1080 x 150 px at
            // density 2.75 gives 392 x 54.
            AdSize adSize = new AdSize((int) ((float) width / density), (int) ((float) height / density));
            AdView adView = new AdView(this.getContext());
            adView.setAdUnitId(this.adViewId);
            adView.setAdSize(adSize);
            // The layout params keep the full pixel size so the ad view fills the container
            // exactly.
            adView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
            AdListener listener = new AdListener() {
                public void onAdClicked() {
                    super.onAdClicked();
                }

                public void onAdFailedToLoad(LoadAdError adError) {
                    Intrinsics.checkNotNullParameter(adError, "adError");
                    AppUtils.helper.log("failed to load", "BannerAd");
                }

                public void onAdImpression() {
                    // Impressions are the only listener event passed to the host callback;
                    // failures and loads are only logged.
                    AdBannerView.getOnAdEvent(AdBannerView.this).invoke(AdsEvent.ImpressionEvent.INSTANCE);
                    super.onAdImpression();
                }

                public void onAdLoaded() {
                    AppUtils.helper.log("loaded", "BannerAd");
                }

                public void onAdOpened() {
                    super.onAdOpened();
                }
            };
            adView.setAdListener(listener);
            this.adView = adView;
            // Clearing the children first means a repeated call replaces the previous ad view
            // instead of stacking a second one.
            this.removeAllViews();
            this.addView(this.adView);
            this.requestAd();
        }
    }

    public final void requestAd() {
        // Does nothing before loadAdWithSize has created the ad view.
        if (!this.adLoaded && this.adView != null) {
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest request = builder.build();
            this.adView.loadAd(request);
        }

    }

    /**
     * Returns Unit when the call reached the ad view and null when none exists yet, so callers can
     * tell whether anything happened; resumeAd and destroyAd follow the same pattern.
     */
    public final Unit pauseAd() {
        Unit result;
        if (this.adView != null) {
            this.adView.pause();
            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        return result;
    }

    public final Unit resumeAd() {
        Unit result;
        if (this.adView != null) {
            this.adView.resume();
            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        return result;
    }

    public final Unit destroyAd() {
        Unit result;
        if (this.adView != null) {
            this.adView.destroy();
            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        return result;
    }

    public AdBannerView(Context context, AttributeSet attrs, String adViewId, Function1 onAdEvent) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adViewId, "adViewId");
        Intrinsics.checkNotNullParameter(onAdEvent, "onAdEvent");
        this.adViewId = adViewId;
        this.onAdEvent = onAdEvent;
        // Posting defers sizing until after the current UI-thread message, which gives layout a
        // chance to set the measured size first.
        post(new Runnable() {
            public final void run() {
                AdBannerView._init_$lambda$0(AdBannerView.this);
            }
        });
    }

    // Kotlin default-arguments constructor: attrs defaults to null, adViewId to ""
    public AdBannerView(Context context, AttributeSet attrs, String adViewId, Function1 onAdEvent, int mask, DefaultConstructorMarker marker) {
        // onAdEvent has no default and must always be passed.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? "" : adViewId, onAdEvent);
    }
}
