/*
 * Converts store price phases into the ordered list of plan models for the subscription screen,
 * and reads and writes pricing strings in the preferences store under the "global" group.
 * buildPlans is the entry point: it pairs promotions with the phases they replace and converts
 * each phase through toPlan or toPromoPlan, which use the label and period helpers and, for free
 * trials, the price formatters. It then returns either a single promotion or the plans sorted by
 * PlanOrderComparator. The Companion holds stateless checks on plan ids and country codes.
 */
package app.billing;

import android.app.Application;

import app.analytics2.PeriodEventLogger;
import app.data2.PreferencesStore;
import app.events.AppUtils;
import app.events.LocalizedStrings;
import app.events.TextKey;
import app.subscription.SubscriptionViewModel;
import app.subscription2.SubscriptionUIModel;

import com.brasania.evolved_user.ballmovement.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SubscriptionPricing {
   public static final SubscriptionPricing.Companion Companion = new SubscriptionPricing.Companion((DefaultConstructorMarker)null);
   public static final int retryLimit = 8;
   /**
    * Exact, case-sensitive ids that count as trials, so "free-trial-2" is not one.
    */
   private static final List<String> trialPlanIds = CollectionsKt.listOf(new String[]{"free-trial-semi-annual", "free-trial"});
   private final Application application;
   private final PreferencesStore preferences;

   public SubscriptionPricing(Application application, PreferencesStore sharedPreferencesRepository) {
      this.application = application;
      this.preferences = sharedPreferencesRepository;
   }

   /** Static form of Companion.isTrialPlan, as Kotlin callers name it on the class. */
   public static final boolean isTrialPlan(String planId) {
      return Companion.isTrialPlan(planId);
   }

   public static final List<String> listTrialPlanIds() {
      return trialPlanIds;
   }

   /**
    * For a FREE_TRIAL phase, both price strings are derived from the micro-unit price; any other
    * phase gets no monthly string and keeps the store's formatted price.
    */
   private final SubscriptionUIModel.Plan toPlan(SubscriptionBilling.PricePhase phase) {
      String actualPeriodInfo = this.getBillingPeriodLabel(phase.getBillingPeriod(), phase.getBasePlan());
      return new SubscriptionUIModel.Plan(phase.getBasePlan(), phase.getInApp(), actualPeriodInfo, phase.getType() == SubscriptionBilling.PricePhase.PriceType.FREE_TRIAL ? this.formatMonthlyPrice(phase) : null, phase.getType() == SubscriptionBilling.PricePhase.PriceType.FREE_TRIAL ? this.formatAnnualPrice(phase) : phase.getFormattedPrice(), SubscriptionViewModel.Companion.toPlanType(phase.getType()), false, (SubscriptionUIModel.Plan)null, this.toBillingPeriod(phase.getBillingPeriod(), phase.getBasePlan()));
   }

   /**
    * Same as toPlan, but it passes true and the replaced plan where toPlan passes false and null;
    * buildPlans later finds these plans through isPromotion.
    */
   private final SubscriptionUIModel.Plan toPromoPlan(SubscriptionBilling.PricePhase phase, SubscriptionUIModel.Plan oldPlan) {
      String actualPeriodInfo = this.getBillingPeriodLabel(phase.getBillingPeriod(), phase.getBasePlan());
      return new SubscriptionUIModel.Plan(phase.getBasePlan(), phase.getInApp(), actualPeriodInfo, phase.getType() == SubscriptionBilling.PricePhase.PriceType.FREE_TRIAL ? this.formatMonthlyPrice(phase) : null, phase.getType() == SubscriptionBilling.PricePhase.PriceType.FREE_TRIAL ? this.formatAnnualPrice(phase) : phase.getFormattedPrice(), SubscriptionViewModel.Companion.toPlanType(phase.getType()), true, oldPlan, this.toBillingPeriod(phase.getBillingPeriod(), phase.getBasePlan()));
   }

   /**
    * Rounds to two decimals and drops a trailing ".00", so 4.999 becomes "5" while 4.5 stays
    * "4.50". Locale.US keeps the dot as the separator, so Double.parseDouble in the callers can
    * read the result back.
    */
   private final String formatAmount(double value) {
      Object[] args = new Object[]{value};
      String formatted = String.format(Locale.US, "%.2f", Arrays.copyOf(args, args.length));
      return StringsKt.removeSuffix(formatted, ".00");
   }

   private final String formatMonthlyPrice(SubscriptionBilling.PricePhase phase) {
      // The price is in millionths, so 59990000 becomes 59.99, and a twelfth of that, 4.99916,
      // rounds to "5".
      String amount = formatAmount((double)phase.getPriceInMillion() / 1000000 / 12);

      // The rounded amount is formatted again as currency for the device's default locale, so the
      // symbol comes from that locale.
      return this.application.getString(R.string.price_per_month, new Object[]{NumberFormat.getCurrencyInstance(Locale.getDefault()).format(Double.parseDouble(amount))});
   }

   private final String formatAnnualPrice(SubscriptionBilling.PricePhase phase) {
      String amount = formatAmount((double)phase.getPriceInMillion() / 1000000);

      return this.application.getString(R.string.formatted_pricing_annual, new Object[]{NumberFormat.getCurrencyInstance(Locale.getDefault()).format(Double.parseDouble(amount))});
   }

   private final void logError(String message) {
      // Reports the message as a "bug" event under "Premium" and also to the app log with the
      // "subscription" tag.
      PeriodEventLogger.logPeriodEventDefault(new PeriodEventLogger(), "bug", "Premium", message, null, null, 24, null);
      AppUtils.helper.log(message, "subscription");
   }

   /**
    * The result is a new list, and the stable sort keeps the input order within each rank.
    */
   private final List<SubscriptionUIModel.Plan> sortPlans(List<SubscriptionUIModel.Plan> plans) {
      boolean hasOneTime = false;
      for (SubscriptionUIModel.Plan plan : plans) {
         if (plan.getType() == SubscriptionUIModel.Plan.PlanType.ONE_TIME) {
            hasOneTime = true;
            break;
         }
      }

      return CollectionsKt.sortedWith(plans, new PlanOrderComparator(hasOneTime));
   }

   /**
    * Matches on the string's hash and then confirms with equals, because different strings can
    * share a hash. Any code that is not matched ends at UNDEF.
    */
   private final SubscriptionUIModel.Plan.BillingPeriod toBillingPeriod(String billingPeriod, String planId) {
      switch (billingPeriod.hashCode()) {
         case 78476:
            if (billingPeriod.equals("P1M")) {
               return SubscriptionUIModel.Plan.BillingPeriod.MONTHLY;
            }
            break;
         case 78486:
            // A one-week period on a trial id is the trial itself, so it is left UNDEF rather than
            // called WEEKLY.
            if (billingPeriod.equals("P1W") && !Companion.isTrialPlan(planId)) {
               return SubscriptionUIModel.Plan.BillingPeriod.WEEKLY;
            }
            break;
         case 78488:
            if (billingPeriod.equals("P1Y")) {
               return SubscriptionUIModel.Plan.BillingPeriod.ANNUAL;
            }
            break;
         case 78517:
            if (billingPeriod.equals("P2W")) {
            }
            break;
         case 78631:
            if (billingPeriod.equals("P6M")) {
               return SubscriptionUIModel.Plan.BillingPeriod.SEMI_ANNUAL;
            }
            break;
         case 1798270635:
            if (billingPeriod.equals("all_time")) {
               return SubscriptionUIModel.Plan.BillingPeriod.LIFETIME;
            }
      }

      return SubscriptionUIModel.Plan.BillingPeriod.UNDEF;
   }

   private final String getBillingPeriodLabel(String billingPeriod, String planId) {
      switch (billingPeriod) {
         case "P1M":
            return LocalizedStrings.instance.getText(TextKey.BILLING_PERIOD_MONTHLY);
         case "P1W":
            String label;
            // A one-week period on a trial id is labelled as a one-week free trial instead of a
            // weekly subscription.
            if (Companion.isTrialPlan(planId)) {
               label = this.application.getString(R.string.free_trial_1_week);
            } else {
               label = this.application.getString(R.string.subscription_duration_weekly);
            }

            return label;
         case "P1Y":
            return LocalizedStrings.instance.getText(TextKey.BILLING_PERIOD_ANNUAL);
         case "P6M":
            return this.application.getString(R.string.semi_annual_sub);
         case "P2W":
            return "todo 2 weeks";
         case "all_time":
            return this.application.getString(R.string.one_time_purchase);
         default:
            // The plan is still built, and it shows the literal "Error" label.
            this.logError("error billing period not found = " + billingPeriod);
            return "Error";
      }
   }

   public final String getBigGroup() {
      return this.preferences.getString("global", "big2", "");
   }

   public final String getLocaleGroup() {
      return this.preferences.getString("global", "r4bdgfr2", "");
   }

   /**
    * When unset, this returns the text "null", while the other getters fall back to an empty
    * string.
    */
   public final String getGlobalSetting() {
      return this.preferences.getString("global", "spdksco9ek", "null");
   }

   /** The billing country stored under "spdksco9ek", under the name the monetisation callers use. */
   public final String getSpdkSetting() {
      return getGlobalSetting();
   }

   public final String getPricingJson() {
      return this.preferences.getString("global", "pdrdkqldh04d", "");
   }

   /**
    * pricePhaseList must be mutable, because matched phases are removed from it, which also
    * changes the caller's list. An empty input returns null, not an empty list.
    */
   public final List<SubscriptionUIModel.Plan> buildPlans(List<SubscriptionBilling.PricePhase> pricePhaseList) {
      if (pricePhaseList.isEmpty()) {
         return null;
      } else {
         List<SubscriptionUIModel.Plan> plans = new ArrayList<>();
         List<SubscriptionBilling.PricePhase> replacedPhases = new ArrayList<>();
         List<SubscriptionBilling.PricePhase> promotions = new ArrayList<>();
         for (SubscriptionBilling.PricePhase phase : pricePhaseList) {
            if (phase.isPromotion()) {
               promotions.add(phase);
            }
         }

         // Each promotion replaces the plan it points to
         for (SubscriptionBilling.PricePhase promotion : promotions) {
            SubscriptionBilling.PricePhase planPhase = null;
            for (SubscriptionBilling.PricePhase candidate : pricePhaseList) {
               // Only the first phase whose id matches is used. A promotion with no match is
               // logged, stays in the list, and is later converted by toPlan like any other phase.
               if (Intrinsics.areEqual(candidate.getId(), promotion.getOldPlanToReplaceId())) {
                  planPhase = candidate;
                  break;
               }
            }

            AppUtils.helper.log("promo " + promotion.getId() + " - plan to replace: " + (planPhase != null ? planPhase.getId() : null) + " - plantoReplace originalId: " + promotion.getOldPlanToReplaceId(), "promo");
            if (planPhase != null) {
               // Both phases are queued for removal, so neither shows up again as a standalone
               // plan.
               plans.add(this.toPromoPlan(promotion, this.toPlan(planPhase)));
               replacedPhases.add(promotion);
               replacedPhases.add(planPhase);
            }
         }

         // removeAll drops every element equal to a queued phase, including duplicates.
         pricePhaseList.removeAll(replacedPhases);
         for (SubscriptionBilling.PricePhase phase : pricePhaseList) {
            plans.add(this.toPlan(phase));
         }

         List<SubscriptionUIModel.Plan> promotionPlans = new ArrayList<>();
         for (SubscriptionUIModel.Plan plan : plans) {
            if (plan.isPromotion()) {
               promotionPlans.add(plan);
            }
         }

         // A promotion, when present, is the only plan offered
         List<SubscriptionUIModel.Plan> result;
         if (!promotionPlans.isEmpty()) {
            // Only the first promotion, in input order, is returned, and this branch skips
            // sorting.
            result = (List)CollectionsKt.listOf(CollectionsKt.first(promotionPlans));
         } else {
            result = this.sortPlans(plans);
         }

         return result;
      }
   }

   /**
    * Each setter writes the same key that its matching getter reads.
    */
   public final void setLocaleGroup(String localeGroup) {
      this.preferences.putString("global", "r4bdgfr2", localeGroup);
   }

   public final void setBigGroup(String group) {
      this.preferences.putString("global", "big2", group);
   }

   public final void setPricingJson(String json) {
      this.preferences.putString("global", "pdrdkqldh04d", json);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }

      public final List<String> getTrialPlanIds() {
         return SubscriptionPricing.listTrialPlanIds();
      }

      public final boolean isSmallEuropeCountry(String countryCode) {
         // An exact, case-sensitive lookup in a fixed list, so "fr" returns false.
         return CollectionsKt.listOf(new String[]{"FR", "CH", "BE"}).contains(countryCode);
      }

      public final boolean isEuropeanUnionCountry(String countryCode) {
         return CollectionsKt.listOf(new String[]{"FR", "DE", "CH", "NL", "BE", "IT", "ES"}).contains(countryCode);
      }

      public final boolean isTrialPlan(String planId) {
         return this.getTrialPlanIds().contains(planId);
      }

      public final boolean isCustomPlan(String planId) {
         // True only when the id starts with none of the four case-sensitive prefixes and is not
         // one of the listed ids. For example, "free-trial" counts as custom, while "annual-2"
         // does not.
         return !StringsKt.startsWith(planId, "annual", false) && !StringsKt.startsWith(planId, "monthly", false) && !StringsKt.startsWith(planId, "semi-annual", false) && !StringsKt.startsWith(planId, "weekly", false) && !CollectionsKt.listOf(new String[]{"monthly-plan-id", "monthly-plan-2", "monthly-plan-3", "annual-1", "annual", "annual-promo", "annual-1-promo", "semi-annual"}).contains(planId);
      }
   }
}
