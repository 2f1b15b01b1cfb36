/*
 * Orders plan models into two ranks for display, and a flag fixed at construction decides whether
 * one-time or annual plans take the first rank.
 */
package app.billing;

import app.subscription2.SubscriptionUIModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PlanOrderComparator implements Comparator {
   /**
    * sortPlans sets this when any plan in its list is one-time, and it picks which rule gives rank
    * 0.
    */
   final boolean hasOneTime;

   public PlanOrderComparator(boolean hasOneTime) {
      this.hasOneTime = hasOneTime;
   }

   // One-time plans come first when there are any, otherwise annual plans do
   @Override
   public final int compare(Object first, Object second) {
      SubscriptionUIModel.Plan firstPlan = (SubscriptionUIModel.Plan)first;
      Integer firstRank = this.hasOneTime && firstPlan.getType() == SubscriptionUIModel.Plan.PlanType.ONE_TIME || !this.hasOneTime && firstPlan.getBillingPeriod() == SubscriptionUIModel.Plan.BillingPeriod.ANNUAL ? 0 : 1;
      SubscriptionUIModel.Plan secondPlan = (SubscriptionUIModel.Plan)second;
      Integer secondRank = this.hasOneTime && secondPlan.getType() == SubscriptionUIModel.Plan.PlanType.ONE_TIME || !this.hasOneTime && secondPlan.getBillingPeriod() == SubscriptionUIModel.Plan.BillingPeriod.ANNUAL ? 0 : 1;
      // Gives -1, 0 or 1. For example, with no one-time plans, an annual plan (rank 0) compared
      // with a monthly one (rank 1) gives -1.
      return ComparisonsKt.compareValues(firstRank, secondRank);
   }
}
