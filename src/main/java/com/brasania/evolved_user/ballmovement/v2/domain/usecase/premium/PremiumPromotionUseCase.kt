/*
 * Decides whether promotions may be shown and records each showing. The decision combines feature
 * availability, the display controller, stored promo state and the remote prPos setting.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium

import app.common.RemoteSettingsReader
import app.prefs.FeatureAvailability
import com.brasania.evolved_user.ballmovement.v2.domain.monetisation.MonetizationDisplayController
import com.brasania.evolved_user.ballmovement.v2.ui.model.ChosenPlan

class PremiumPromotionUseCase(
    private val userIsPremiumUseCase: FeatureAvailability,
    private val promotionDataSource: PromotionDataSource,
    private val setNextPromotionUseCase: PromotionSetupUseCase,
    private val setupPromotionVisibilityUseCase: PromotionVisibilityUseCase,
    private val getAppSettingsUseCase: RemoteSettingsReader,
    private val monetizationFFOrchestrator: MonetizationDisplayController
) {

    companion object

    private fun isPostBwPromoPlacement(placement: String) =
        placement == "mainActivityPostBWPromo"

    private fun hasPromotionsEnabled() = promotionDataSource.isPromoVisible()

    private fun recordShownTime() {
        val now = System.currentTimeMillis()
        promotionDataSource.setLastPromoTimestamp(now)
    }

    private fun incrementShownCount() {
        val current = promotionDataSource.getPromoSeenCount()
        // A count of -1 is treated as unset, so the first showing stores 1 rather than 0.
        if (current == -1) promotionDataSource.setPromoSeenCount(1)
        else promotionDataSource.setPromoSeenCount(current + 1)
    }

    private fun shouldShowPromotion(): Boolean {
        // Passes only when a plan is active and the feature is unavailable, and then only if the
        // promo is not already visible.
        if (promotionDataSource.isPlanActive() && !userIsPremiumUseCase.isAvailable()) {
            return !promotionDataSource.isPromoVisible()
        }

        // Refusing also writes visibility status 2 as a side effect.
        promotionDataSource.setPromoVisibilityStatus(2)
        return false
    }


    /**
     * Records a click for each plan flagged as a promotion, by id. Other plans are skipped, and an
     * empty list records nothing.
     */
    private fun clearPromotionPlans(chosenPlans: List<ChosenPlan>) {
        chosenPlans
            .filter { it.isPromotion }
            .forEach { plan ->
                promotionDataSource.trackPromoClicked(plan.id)
            }
    }

    // ── Public API ───────────────────────────────────────────────────

    fun getPromotions(): List<ChosenPlan>? {
        return promotionDataSource.getNextChosenPlanList()
    }

    suspend fun prepareNextPromotion() {
        // The session count is read before shouldShowPromotion, which may write the visibility
        // status.
        val promoServedTimes = promotionDataSource.getNextPromoSessionCount()
        if (!shouldShowPromotion()) return
        // Setup runs only while the session count is unset (-1). The visibility update runs
        // whenever the check passes.
        if (promoServedTimes == -1) setNextPromotionUseCase.setupNextPromo()
        setupPromotionVisibilityUseCase.updateVisibility()
    }

    suspend fun updatePromotionState(placement: String, chosenPlans: List<ChosenPlan>) {
        // Order: reset status, bump count, stamp time, set up the next promo, then emit the seen,
        // opened and click events.
        promotionDataSource.setPromoVisibilityStatus(2)
        incrementShownCount()
        recordShownTime()
        setNextPromotionUseCase.setupNextPromo()
        promotionDataSource.trackPromoSeen()
        promotionDataSource.trackPromoOpened(placement)
        clearPromotionPlans(chosenPlans)
    }

    suspend fun canShowPromotion(placement: String, promotionReplacementDenied: Boolean): Boolean {
        if (userIsPremiumUseCase.isAvailable()) return false

        // For the three listed placements, a true from the display controller returns early and
        // skips the enabled and prPos checks. A false falls through to them.
        when (placement) {
            "mainActivityPostBwLightPromo", "mainActivityDailyBwLimitLightPromo", "mainActivityPostBWPromo" -> {
                val premiumDisplayAllowed =
                    monetizationFFOrchestrator.getPremiumDisplayCount()
                if (premiumDisplayAllowed) return true
            }
        }

        if (!hasPromotionsEnabled()) return false
        val isPostBw = isPostBwPromoPlacement(placement)

        // prPos defaults to 1 when remote settings are null. 0 blocks every placement, 1 allows
        // any non-post-belrenia placement, and post-belrenia shows for any nonzero value
        // unless replacement was denied.
        val prPos = getAppSettingsUseCase.getRemoteSettings()?.prPos ?: 1

        // Example: prPos 2 with a light placement gives false. prPos 2 with
        // "mainActivityPostBWPromo" and replacement not denied gives true.
        return when {
            prPos == 0 -> false

            prPos == 1 && !isPostBw -> true

            isPostBw && !promotionReplacementDenied -> true

            else -> false
        }
    }
}
