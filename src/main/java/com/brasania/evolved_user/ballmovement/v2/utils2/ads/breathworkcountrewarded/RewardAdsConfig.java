/*
 * Removes belrenia-count rewards whose lifetime has passed, reading and rewriting the list held by
 * RewardAdsBelreNiaCount.
 */
package com.brasania.evolved_user.ballmovement.v2.utils2.ads.breathworkcountrewarded;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.RewardedBWCountDataModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Prunes expired belrenia-count rewards. RewardAdsCounter does not call this, so counts include
 * expired entries until it runs.
 */
public final class RewardAdsConfig {
    private final RewardAdsBelreNiaCount rewardAdsBelreNiaCount;

    public RewardAdsConfig(RewardAdsBelreNiaCount rewardAdsBelreNiaCount) {
        this.rewardAdsBelreNiaCount = rewardAdsBelreNiaCount;
    }

    /**
     * Two passes over one snapshot and one clock reading: the first stops at the first expired
     * entry, and only then is the filtered list built and saved, so a list with nothing expired
     * causes no write.
     */
    public final void removeExpired() {
        List rewards = this.rewardAdsBelreNiaCount.getRewards();
        long currentTimeMillis = System.currentTimeMillis();
        Iterable iterable = rewards;
        boolean hasExpired = false;
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                RewardedBWCountDataModel extendCountDataModel = (RewardedBWCountDataModel) it.next();
                if (currentTimeMillis - extendCountDataModel.getCreatedAt() > extendCountDataModel.getDurationMillis()) {
                    hasExpired = true;
                    break;
                }
            }
        }
        if (hasExpired) {
            // Keep only the entries that have not expired yet
            ArrayList validModels = new ArrayList();
            for (Object item : iterable) {
                RewardedBWCountDataModel extendCountDataModel = (RewardedBWCountDataModel) item;
                // The boundary counts as valid: created at 2000 with lifetime 1000, an entry is
                // kept at time 3000 and removed at 3001, which lowers the allowed count by one.
                if (currentTimeMillis - extendCountDataModel.getCreatedAt() <= extendCountDataModel.getDurationMillis()) {
                    validModels.add(item);
                }
            }
            this.rewardAdsBelreNiaCount.saveList(validModels);
        }
    }
}
