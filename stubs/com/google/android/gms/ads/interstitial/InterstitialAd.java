// Stands for Google Mobile Ads' InterstitialAd (plain stand-in, no network): load succeeds; show calls what a
// shown ad calls (shown, impression, dismissed).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.StandIn;

public class InterstitialAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        StandIn.post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback shown = callback;
        if (shown == null) return;
        StandIn.post(() -> {
            shown.onAdShowedFullScreenContent();
            shown.onAdImpression();
            shown.onAdDismissedFullScreenContent();
        });
    }
}
