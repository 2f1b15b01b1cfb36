package app.subscription2

import com.brasania.evolved_user.ballmovement.v2.ui.model.ChosenPlan

// The class's own constructor, named apart from the function below so the call can't pick the function.
private typealias PageModel = SubscriptionUIModel

/**
 * The named-argument form in which PremiumOfferBuilder builds the page model: points are the
 * benefits, availablePlans the plans, chosenPlan the products to price, isOnboarding the extra
 * padding, promotionType the screen type and iconBackgroundResId the illustration.
 */
fun SubscriptionUIModel(
    title: String,
    points: List<String>,
    availablePlans: List<SubscriptionUIModel.Plan>,
    chosenPlan: List<ChosenPlan>,
    isOnboarding: Boolean,
    promotionType: SubscriptionUIModel.Plan.ScreenType,
    iconBackgroundResId: Int?,
): SubscriptionUIModel =
    PageModel(title, points, availablePlans, chosenPlan, isOnboarding, promotionType, iconBackgroundResId)
