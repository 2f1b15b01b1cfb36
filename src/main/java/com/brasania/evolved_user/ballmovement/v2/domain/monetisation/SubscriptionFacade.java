package com.brasania.evolved_user.ballmovement.v2.domain.monetisation;

import ch.c0_2;
import app.dialog2.PromptDialog;
import gh.d_2;
import hh.b_2;
import ph.p_2;

/**
 * Facade for subscription and premium page related operations.
 * Combines the subscription tracker and premium page repositories.
 */
public final class SubscriptionFacade {
   private final PremiumAnalytics subscriptionTrackerRepository;
   private final PremiumOfferBuilder premiumPageRepository;

   public SubscriptionFacade(PremiumAnalytics subscriptionTrackerRepository, PremiumOfferBuilder premiumPageRepository) {
      p_2.f(subscriptionTrackerRepository, "subscriptionTrackerRepository");
      p_2.f(premiumPageRepository, "premiumPageRepository");
      this.subscriptionTrackerRepository = subscriptionTrackerRepository;
      this.premiumPageRepository = premiumPageRepository;
   }

   // =====================
   // Premium page related
   // =====================
   public final boolean isPremiumPage(String promo) {
      return premiumPageRepository.isAnyPromo(promo);
   }

   public final Object updatePremiumPage(boolean isPremiumUser, String promo, d_2 cont) {
      // Returns whatever buildPremiumOffer returns, with cont passed through unchanged.
      return premiumPageRepository.buildPremiumOffer(isPremiumUser, promo, cont);
   }

   // =====================
   // Subscription tracker
   // =====================
   public final void trackClick(PromptDialog.PromptType clickType) {
      p_2.f(clickType, "clickType");
      this.subscriptionTrackerRepository.trackPromoWarningClick(clickType);
   }

   public final Object recordSubscription(String variantId, String promo, d_2 cont) {
      Object result = this.subscriptionTrackerRepository.trackPremiumEntry(variantId, promo, cont);
      // The tracker's result is passed back only when it equals b_2.c(). Any other result is
      // replaced by c0_2.a, so callers never see the tracker's own value in that case.
      return result == b_2.c() ? result : c0_2.a;
   }

   public final void trackEvent(String eventType, String event) {
      p_2.f(eventType, "eventType");
      this.subscriptionTrackerRepository.trackEvent(eventType, event);
   }
}
