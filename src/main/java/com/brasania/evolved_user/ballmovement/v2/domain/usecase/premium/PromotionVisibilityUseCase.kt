/*
 * Decides whether a promotion should be shown and stores the result as a visibility status in
 * PromotionDataSource: 1 when shown, 2 otherwise.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium

import app.events.AppUtils

class PromotionVisibilityUseCase(
    private val promotionDataSource: PromotionDataSource,
) {

    companion object {}

    suspend fun updateVisibility() {
        val sessionCount = promotionDataSource.getSessionCount()
        val nextPromoSessionCount = promotionDataSource.getNextPromoSessionCount()
        // All three checks must pass: the session count has reached the saved target, the delay
        // since the last promotion has passed, and a non-empty plan list was saved. && stops at
        // the first failing check, e.g. count 12 with target 13 gives status 2.
        if (hasReachedSessionCount(sessionCount, nextPromoSessionCount)
            && isTimeWindowOpen() && hasPromotionsAvailable()
        ) {
            promotionDataSource.setPromoVisibilityStatus(1)
            AppUtils.log("Should see! : $sessionCount - $nextPromoSessionCount", "promoVisibility")
        } else {
            promotionDataSource.setPromoVisibilityStatus(2)
            AppUtils.log(
                "should not see -  count : [$sessionCount] - next: [$nextPromoSessionCount] - [${hasPromotionsAvailable()}]",
                "promoVisibility"
            )
        }
    }

    private fun isTimeWindowOpen(): Boolean {
        val promoSeenCount = promotionDataSource.getPromoSeenCount()
        val lastPromoTimestamp = promotionDataSource.getLastPromoTimestamp()
        val promotionShowUseCase = PromotionDelayChecker()
        return promotionShowUseCase.isDelayReached(promoSeenCount, lastPromoTimestamp)
    }

    private fun hasReachedSessionCount(count: Int, nextPromoSessionCount: Int): Boolean {
        return count >= nextPromoSessionCount
    }

    private fun hasPromotionsAvailable(): Boolean {
        // A missing list counts as no promotions.
        return promotionDataSource.getNextChosenPlanList()?.isNotEmpty() == true
    }
}
