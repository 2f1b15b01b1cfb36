// Stands for Google Mobile Ads' RewardedAd (plain stand-in, no network): load succeeds; show calls what a
// watched rewarded ad calls (shown, impression, reward of 1 "reward", dismissed).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandIn;

public class RewardedAd {
    private static final RewardItem REWARD = new RewardItem() {
        @Override
        public int getAmount() {
            return 1;
        }

        @Override
        public String getType() {
            return "reward";
        }
    };
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        StandIn.post(() -> loadCallback.onAdLoaded(new RewardedAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        FullScreenContentCallback shown = callback;
        StandIn.post(() -> {
            if (shown != null) {
                shown.onAdShowedFullScreenContent();
                shown.onAdImpression();
            }
            rewardListener.onUserEarnedReward(REWARD);
            if (shown != null) shown.onAdDismissedFullScreenContent();
        });
    }
}
