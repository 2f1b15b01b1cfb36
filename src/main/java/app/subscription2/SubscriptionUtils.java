/*
 * Static helper that reports whether a SubscriptionUIModel's screen type is
 * PROMOTION_WARNING_IF_QUIT.
 */
package app.subscription2;

import kotlin.jvm.internal.Intrinsics;

public abstract class SubscriptionUtils {
    public static final boolean isPromotionWarningIfQuit(SubscriptionUIModel subscriptionUIModel) {
        // A null model throws here rather than returning false.
        Intrinsics.checkNotNullParameter(subscriptionUIModel, "<this>");
        return subscriptionUIModel.getScreenType() == SubscriptionUIModel.Plan.ScreenType.PROMOTION_WARNING_IF_QUIT;
    }
}
