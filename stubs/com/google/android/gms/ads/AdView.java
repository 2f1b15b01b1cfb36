// Stands for Google Mobile Ads' banner AdView (plain stand-in, no network, shows nothing): loadAd succeeds,
// then the banner counts as shown (onAdLoaded, onAdImpression).
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private AdListener adListener;
    private String adUnitId;
    private AdSize adSize;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        StandIn.post(() -> {
            if (destroyed || adListener == null) return;
            adListener.onAdLoaded();
            adListener.onAdImpression();
        });
    }

    public void pause() {}

    public void resume() {}

    public void destroy() {
        destroyed = true;
    }
}
