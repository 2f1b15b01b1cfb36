/*
 * Matches the user's chosen plans against the available promotions, builds a plan list with
 * promotion replacements first, and schedules the session at which the next promotion is due.
 * setupNextPromo pulls the chosen plans and promotions and pairs them by purchase id. It then
 * hands the result to applyPromotionPlans, which gets a target session number from
 * calculateSessionCount and saves it with the plan list in PromotionDataSource, where
 * PromotionVisibilityUseCase reads them.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium

import app.billing.SubscriptionPricing
import app.events.AppUtils
import com.brasania.evolved_user.ballmovement.v2.ui.model.ChosenPlan
import com.brasania.evolved_user.ballmovement.v2.ui.model.Promotion
import com.brasania.evolved_user.ballmovement.v2.ui.subscription.utils.GetChosenPlanUseCase

class PromotionSetupUseCase(
    private val getChosenPlanUseCase: GetChosenPlanUseCase,
    private val promotionDataSource: PromotionDataSource,
    private val promotionsOrchestrator: GetPromotionsUseCase,
) {


    companion object {}

    /**
     * Returns true only when at least one chosen plan matched a promotion and applyPromotionPlans
     * was called; e.g. plans [A, B] with a promotion tied to B give [promo-B, A].
     */
    suspend fun setupNextPromo(): Boolean {
        val originalPlans = getChosenPlanUseCase.getChosenPlan().toMutableList()
        val promoPlans = mutableListOf<ChosenPlan>()
        var selectedPromotion: Promotion? = null

        promotionsExcludingInAppPlan(originalPlans).apply {
            val promotionsToRemove = mutableListOf<ChosenPlan>()
            originalPlans.forEach { chosenPlan ->
                val promotion = find { it.associatedPurchaseId == chosenPlan.id }
                promotion?.let {
                    // Overwritten on each match, so when several plans match, the last one decides
                    // the session scheduling.
                    selectedPromotion = it
                    val promoPlan = ChosenPlan(
                        id = it.id,
                        isInApp = SubscriptionPricing.isTrialPlan(it.id),
                        isPromotion = true,
                        oldPlanToReplace = chosenPlan,
                        promotionPercentage = it.percentage
                    )
                    promotionsToRemove.add(chosenPlan)
                    promoPlans.add(promoPlan)
                }
            }

            // Remove processed ChosenPlans, then append the remaining ones after the promo plans
            originalPlans.removeAll(promotionsToRemove)
            promoPlans.addAll(originalPlans)
        }

        AppUtils.log("setupNextPromo plans: $promoPlans", "promoSetup")

        val promotion = selectedPromotion
        return if (promoPlans.any { it.isPromotion } && promotion != null) {
            applyPromotionPlans(promotion, promoPlans)
            true
        } else {
            AppUtils.log("no promotion available for this plan", "promoSetup")
            false
        }
    }

    private fun promotionsExcludingInAppPlan(
        plans: List<ChosenPlan>
    ): MutableList<Promotion> {
        // When any chosen plan is in-app, only promotions tied to the first such plan's id are
        // kept; otherwise the full list is returned.
        return promotionsOrchestrator.getPromotions().toMutableList().apply {
            plans.find { it.isInApp }?.let { inAppPlan ->
                removeAll { it.associatedPurchaseId != inAppPlan.id }
            }
        }
    }

    private suspend fun applyPromotionPlans(
        promotion: Promotion,
        plans: List<ChosenPlan>
    ): List<ChosenPlan> {
        AppUtils.log("setupNextPromo 3 save plans", "promoSetup")
        val nextSession = calculateSessionCount(promotion)
        if (nextSession != null) {
            promotionDataSource.setNextPromoSessionCount(nextSession)
            promotionDataSource.setNextChosenPlanList(plans)
        }
        return plans.toMutableList()
    }


    /**
     * Adds an increment to the current session count. The increment is startInterval before any
     * promotion has been seen. After that it is a random value from the inclusive range
     * minInterval..maxInterval until the seen count reaches pageSeenMoveToInterval2, then from
     * minInterval2..maxInterval2. E.g. session 10, seen count 2, threshold 3 and range 4..6 give
     * 14 to 16.
     */
    private suspend fun calculateSessionCount(promotion: Promotion): Int? {
        return try {
            val sessionPerNumbers = promotionDataSource.getPromoSeenCount()
            AppUtils.log("tmp: start ${promotion.startInterval}", "ballon")
            val randomSessionIncrement = if (sessionPerNumbers <= 0) {
                promotion.startInterval
            } else {
                if (sessionPerNumbers < promotion.pageSeenMoveToInterval2) {
                    (promotion.minInterval .. promotion.maxInterval)
                } else {
                    (promotion.minInterval2..promotion.maxInterval2)
                }.random()
            }
            val sessionCount = promotionDataSource.getSessionCount()
            val nextSessionCount = sessionCount + randomSessionIncrement
            AppUtils.log(
                "sessionCount setup: $sessionCount - nextSessionCount: $nextSessionCount",
                "promoSetup"
            )
            nextSessionCount
        } catch (e: Exception) {
            // Any exception, such as random() on an empty range, is logged and yields 0 instead of
            // propagating.
            AppUtils.log("Promo ${promotion.id} ignorée : ${e.message}", "promoSetup")
            0
        }
    }
}
