/*
 * Decides whether the user may create another custom BelreNia item. Premium users pass at once;
 * for others, the stored item count must stay below a free allowance plus one slot per reward held
 * by RewardAdsBelreNiaCount. The free allowance is the launch threshold from the monetization
 * controller when its group is enabled, and otherwise the plan variant.
 */
package com.brasania.evolved_user.ballmovement.v2.utils2.ads.breathworkcountrewarded

import app.data2.AppDao
import app.events.AppUtils
import app.prefs.FeatureAvailability
import com.brasania.evolved_user.ballmovement.v2.domain.monetisation.MonetizationDisplayController
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium.PlanVariantResolver

class BelreNiaRewardEligibility(
    private val roomDatabaseRepository : AppDao,
    private val userIsPremiumUseCase: FeatureAvailability,
    private val getFreeCustomBelreNiaCount: PlanVariantResolver,
    private val rewardAdsBelreNiaCount: RewardAdsBelreNiaCount,
    private val monetizationFFOrchestrator: MonetizationDisplayController,
) {

    private suspend fun getFreeCount(): Int {
        return if(monetizationFFOrchestrator.isGroupEnabled()) {
            monetizationFFOrchestrator.getLaunchThreshold()
        } else {
            getFreeCustomBelreNiaCount.getPlanVariant()
        }
    }

    suspend fun isEligible(): Boolean {
        if(userIsPremiumUseCase.isAvailable()) {
            return true
        }
        val count = roomDatabaseRepository.getCustomBelreNiaCount()
        val free = getFreeCount()
        val additional = rewardAdsBelreNiaCount.getRewards().size
        // The check is strict: with count 3, free 2 and one reward, 3 < 3 is false, so reaching
        // the total blocks any further item.
        val eligible = count < (additional + free)
        AppUtils.helper.log("count: $count - free [$free - additional [$additional]", "bwCountRewarded")
        return eligible
    }
}
