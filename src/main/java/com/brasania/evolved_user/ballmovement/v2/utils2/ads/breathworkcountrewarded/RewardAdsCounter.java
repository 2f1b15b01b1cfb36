/*
 * Computes the allowed belrenia count as the resolver's plan variant value plus the number of
 * stored reward entries.
 */
package com.brasania.evolved_user.ballmovement.v2.utils2.ads.breathworkcountrewarded;

import app.events.AppUtils;

import com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium.PlanVariantResolver;

public final class RewardAdsCounter {
    private final PlanVariantResolver freeCustomBelreNiaCount;
    private final RewardAdsBelreNiaCount rewardAdsBelreNiaCount;

    public RewardAdsCounter(PlanVariantResolver getFreeCustomBelreNiaCount, RewardAdsBelreNiaCount rewardAdsBelreNiaCount) {
        this.freeCustomBelreNiaCount = getFreeCustomBelreNiaCount;
        this.rewardAdsBelreNiaCount = rewardAdsBelreNiaCount;
    }

    public final int getTotalAllowedCount() {
        int planVariant = this.freeCustomBelreNiaCount.getPlanVariant();
        int size = this.rewardAdsBelreNiaCount.getRewards().size();
        AppUtils.helper.logDebug("bw allowed count: " + planVariant + " - additionalcount:" + size, "rewardedCount");
        // For example a plan variant of 3 with 2 stored rewards gives 5; with no rewards the
        // variant alone is returned.
        return planVariant + size;
    }
}
