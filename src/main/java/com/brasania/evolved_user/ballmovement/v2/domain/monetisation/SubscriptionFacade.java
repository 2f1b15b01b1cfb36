package com.brasania.evolved_user.ballmovement.v2.domain.monetisation;

import kotlin.Unit;
import app.dialog2.PromptDialog;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Facade for subscription and premium page related operations.
 * Combines the subscription tracker and premium page repositories.
 */
public final class SubscriptionFacade {
   private final PremiumAnalytics subscriptionTrackerRepository;
   private final PremiumOfferBuilder premiumPageRepository;

   public SubscriptionFacade(PremiumAnalytics subscriptionTrackerRepository, PremiumOfferBuilder premiumPageRepository) {
      Intrinsics.checkNotNullParameter(subscriptionTrackerRepository, "subscriptionTrackerRepository");
      Intrinsics.checkNotNullParameter(premiumPageRepository, "premiumPageRepository");
      this.subscriptionTrackerRepository = subscriptionTrackerRepository;
      this.premiumPageRepository = premiumPageRepository;
   }

   // =====================
   // Premium page related
   // =====================
   public final boolean isPremiumPage(String promo) {
      return premiumPageRepository.isAnyPromo(promo);
   }

   public final Object updatePremiumPage(boolean isPremiumUser, String promo, Continuation cont) {
      // Returns whatever buildPremiumOffer returns, with cont passed through unchanged.
      return premiumPageRepository.buildPremiumOffer(isPremiumUser, promo, cont);
   }

   // =====================
   // Subscription tracker
   // =====================
   public final void trackClick(PromptDialog.PromptClickType clickType) {
      Intrinsics.checkNotNullParameter(clickType, "clickType");
      this.subscriptionTrackerRepository.trackPromoWarningClick(clickType);
   }

   public final Object recordSubscription(String variantId, String promo, Continuation cont) {
      Object result = this.subscriptionTrackerRepository.trackPremiumEntry(variantId, promo, cont);
      // The tracker's result is passed back only when it equals IntrinsicsKt.getCOROUTINE_SUSPENDED(). Any other result is
      // replaced by Unit.INSTANCE, so callers never see the tracker's own value in that case.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }

   public final void trackEvent(String eventType, String event) {
      Intrinsics.checkNotNullParameter(eventType, "eventType");
      this.subscriptionTrackerRepository.trackEvent(eventType, event);
   }
}
