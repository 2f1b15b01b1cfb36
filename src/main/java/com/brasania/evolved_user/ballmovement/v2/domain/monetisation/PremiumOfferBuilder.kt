/*
 * Builds the SubscriptionUIModel shown on the premium screen. The promo placement string sets the
 * screen type, hero image and onboarding flag. The loadPromos flag decides whether plans come from
 * PremiumPromotionUseCase or from GetChosenPlanUseCase. Loaded promotions are written back under
 * the placement, and an empty promotion result falls back to the chosen plan. Empty results are
 * reported to PeriodEventLogger but still returned.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.monetisation

import android.app.Application
import app.analytics2.PeriodEventLogger
import app.events.LocalizedStrings
import app.events.TextKey
import app.subscription2.SubscriptionUIModel
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium.PremiumPromotionUseCase
import com.brasania.evolved_user.ballmovement.v2.ui.model.ChosenPlan
import com.brasania.evolved_user.ballmovement.v2.ui.subscription.utils.GetChosenPlanUseCase

class PremiumOfferBuilder(
    private val application: Application,
    private val promotionRepository: PremiumPromotionUseCase,
    private val getChosenPlanUseCase: GetChosenPlanUseCase,
    private val monetizationFFOrchestrator: MonetizationDisplayController,
) {

    /**
     * availablePlans is always empty in the built model; plans reach the screen only through
     * chosenPlan.
     */
    private fun emptyOffers() = listOf<SubscriptionUIModel.Plan>()

    /**
     * A null promo is in neither list, so both checks return false for it.
     */
    fun isMainPromo(promo: String?): Boolean =
        promo in listOf("mainActivityPromo", "main2ActivityPromo", "mainActivityPostBWPromo")

    fun isLightPromo(promo: String?) =
        promo in listOf("mainActivityPostBwLightPromo", "mainActivityDailyBwLimitLightPromo")

    fun isAnyPromo(promo: String?): Boolean = isMainPromo(promo) || isLightPromo(promo)

    /**
     * Matching is case-sensitive, so "mainActivityPostBwLightPromo" maps to PROMOTION_LIGHT and
     * does not collide with "mainActivityPostBWPromo". An unknown or null promo gives NORMAL.
     */
    private fun promotionType(promo: String?) =
        when {
            isMainPromo(promo) -> SubscriptionUIModel.Plan.ScreenType.PROMOTION_WARNING_IF_QUIT
            isLightPromo(promo) -> SubscriptionUIModel.Plan.ScreenType.PROMOTION_LIGHT
            else -> SubscriptionUIModel.Plan.ScreenType.NORMAL
        }

    /**
     * Reads the current display logic; an unrecognised illustration name yields null, meaning no
     * image.
     */
    fun meditationIllustration(): Int? = when (monetizationFFOrchestrator.getLogic().premiumPageDesign.illustration) {
        "meditation_1" -> R.drawable.illustration_meditation
        "meditation_2" -> R.drawable.illustration_meditation_2
        else -> null
    }

    private fun isOnBoarding(promo: String?): Boolean = promo == "on_boarding"

    suspend fun buildPremiumOffer(loadPromos: Boolean, promo: String?): SubscriptionUIModel {
        val chosenPlan: List<ChosenPlan> = when {
            loadPromos -> loadPromotions(promo)
            else -> getChosenPlanOrLog()
        }

        // Only main promos replace the illustration with the gift icon. Light promos and plain
        // pages use the configured illustration.
        val heroImage: Int? = when {
            isMainPromo(promo) -> R.drawable.icon_gift_96_96
            else -> meditationIllustration()
        }

        val localizedStrings = LocalizedStrings.instance
        // The first two feature texts come from app resources and the other three from
        // LocalizedStrings, in this display order.
        val features = listOf(
            application.getString(R.string.unlimited_custom_belrenia_program),
            application.getString(R.string.no_ads_benefits),
            localizedStrings.getText(TextKey.IMAGE_UNLOCK),
            localizedStrings.getText(TextKey.MUSIC_UNLOCK),
            localizedStrings.getText(TextKey.UNLIMITED_REMINDERS),
        )

        return SubscriptionUIModel(
            title = localizedStrings.getText(TextKey.PREMIUM_TITLE),
            points = features,
            availablePlans = emptyOffers(),
            chosenPlan = chosenPlan,
            isOnboarding = isOnBoarding(promo),
            promotionType = promotionType(promo),
            iconBackgroundResId = heroImage,
        )
    }

    suspend fun loadPromotions(promo: String?): List<ChosenPlan> {
        val loadedPromotions: List<ChosenPlan>? = promotionRepository.getPromotions()
        // A null or empty list is logged and replaced by the chosen plan, and nothing is saved in
        // that case.
        if (loadedPromotions.isNullOrEmpty()) {
            PeriodEventLogger().logPeriodEvent(
                documentID = "bug",
                collectionID = "Premium",
                extraMessage = "Wow no promo"
            )
            return getChosenPlanOrLog()
        }
        // Only a non-empty promotion list is stored against the placement.
        savePromotion(promo = promo, promotions = loadedPromotions)
        return loadedPromotions
    }

    fun getChosenPlanOrLog(): List<ChosenPlan> {
        val validPlan = getChosenPlanUseCase()
        // An empty plan is reported but still returned, so callers must handle an empty list.
        if (validPlan.isEmpty()) {
            PeriodEventLogger().logPeriodEvent(
                documentID = "bug",
                collectionID = "Premium",
                extraMessage = "empty chosenPlan !"
            )
        }
        return validPlan
    }

    private suspend fun savePromotion(promo: String?, promotions: List<ChosenPlan>) {
        // promo.toString() stores a null placement under the text "null".
        promotionRepository.updatePromotionState(placement = promo.toString(), chosenPlans = promotions)
    }
}

// The named form of the period logger call above: collection ("bug"), document, key.
private fun PeriodEventLogger.logPeriodEvent(documentID: String, collectionID: String, extraMessage: String) =
    logPeriodEvent(documentID, collectionID, extraMessage)
