/*
 * Value objects describing a subscription screen. SubscriptionUIModel bundles a title, lists of
 * benefits, plans and chosen plans, a padding flag, a screen type and a nullable Integer
 * illustration. The nested Plan describes one plan entry. Both classes reject null for required
 * constructor parameters, compare every field in equals, and fold the same fields into hashCode,
 * so equal objects produce equal hashes.
 */
package app.subscription2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionUIModel {
    private final String title;
    /**
     * These are raw List types. equals compares the lists with List.equals, so element order and
     * element equality both matter.
     */
    private final List benefits;
    private final List plans;
    private final List chosenPlans;
    private final boolean extraPadding;
    private Plan.ScreenType screenType;
    /**
     * This is the one nullable reference field; equals and hashCode handle null for it explicitly.
     */
    private final Integer illustration;

    /**
     * checkNotNullParameter throws when any of the five named parameters is null; illustration may
     * be null. The lists are stored as given, not copied, so later changes the caller makes to
     * them show through the getters and through equality.
     */
    public SubscriptionUIModel(String title, List benefits, List plans, List chosenPlans, boolean extraPadding, Plan.ScreenType screenType, Integer illustration) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(benefits, "benefits");
        Intrinsics.checkNotNullParameter(plans, "plans");
        Intrinsics.checkNotNullParameter(chosenPlans, "chosenPlans");
        Intrinsics.checkNotNullParameter(screenType, "screenType");
        this.title = title;
        this.benefits = benefits;
        this.plans = plans;
        this.chosenPlans = chosenPlans;
        this.extraPadding = extraPadding;
        this.screenType = screenType;
        this.illustration = illustration;
    }

    public final List getBenefits() {
        return this.benefits;
    }

    public final List getChosenPlans() {
        return this.chosenPlans;
    }

    public final boolean getExtraPadding() {
        return this.extraPadding;
    }

    public final Integer getIllustration() {
        return this.illustration;
    }

    public final List getPlans() {
        return this.plans;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity returns true at once. Otherwise the other object must be a SubscriptionUIModel
        // and all seven fields must match: screenType is compared by identity and the rest through
        // areEqual, which treats two null illustrations as equal.
        if (this != obj) {
            if (!(obj instanceof SubscriptionUIModel)) {
                return false;
            }
            SubscriptionUIModel subscriptionUIModel = (SubscriptionUIModel) obj;
            if (!Intrinsics.areEqual(this.title, subscriptionUIModel.title) || !Intrinsics.areEqual(this.benefits, subscriptionUIModel.benefits) || !Intrinsics.areEqual(this.plans, subscriptionUIModel.plans) || !Intrinsics.areEqual(this.chosenPlans, subscriptionUIModel.chosenPlans) || this.extraPadding != subscriptionUIModel.extraPadding || this.screenType != subscriptionUIModel.screenType || !Intrinsics.areEqual(this.illustration, subscriptionUIModel.illustration)) {
                return false;
            }
            return true;
        }
        return true;
    }

    public final Plan.ScreenType getScreenType() {
        return this.screenType;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier chain over the fields in declaration order, with the boolean
        // adding 1 or 0. Example: if every field hash is 0 and extraPadding is true,
        // ((0+1)*31+0)*31 = 961, plus 0 for a null illustration. The enum contributes Object's
        // identity hash, so results vary between process runs and should not be persisted.
        int hashCode = ((((((this.title.hashCode() * 31) + this.benefits.hashCode()) * 31) + this.plans.hashCode()) * 31) + this.chosenPlans.hashCode()) * 31;
        int i = this.extraPadding ? 1 : 0;
        int hashCode2 = (((hashCode + i) * 31) + this.screenType.hashCode()) * 31;
        Integer illustration = this.illustration;
        return hashCode2 + (illustration == null ? 0 : illustration.hashCode());
    }

    @Override
    public String toString() {
        String str = this.title;
        // extraPadding is printed under the label extraPaddingToPreventAccidentalClick, which
        // differs from the field and getter names.
        return "SubscriptionUIModel(title=" + str + ", benefits=" + this.benefits + ", plans=" + this.plans + ", chosenPlans=" + this.chosenPlans + ", extraPaddingToPreventAccidentalClick=" + this.extraPadding + ", screenType=" + this.screenType + ", illustration=" + this.illustration + ")";
    }

    /**
     * A single plan entry. oldPlan may point to another Plan, and equals, hashCode and toString
     * all recurse into it, so a chain of old plans is walked to its end.
     */
    public static final class Plan {
        private final String basePlanId;
        private final BillingPeriod billingPeriod;
        private final String desc1;
        private final boolean inApp;
        private Plan oldPlan;
        private boolean promotion;
        private final String title1;
        private final String title2;
        private final PlanType type;

        /**
         * BillingPeriod and PlanType both include UNDEF, a non-null value for when no named kind
         * fits, since the constructor rejects null for both.
         */
        public enum BillingPeriod {
            ANNUAL,
            SEMI_ANNUAL,
            MONTHLY,
            WEEKLY,
            LIFETIME,
            UNDEF
        }

        /**
         * SubscriptionUtils.isPromotionWarningIfQuit tests this enum for
         * PROMOTION_WARNING_IF_QUIT.
         */
        public enum ScreenType {
            NORMAL,
            PROMOTION_LIGHT,
            PROMOTION_WARNING_IF_QUIT
        }

        public enum PlanType {
            NORMAL,
            FREE_TRIAL,
            ONE_TIME,
            UNDEF
        }

        /**
         * basePlanId, title1, title2, planType and billingPeriod must be non-null, while desc1 and
         * oldPlan may be null. planType is checked under the name "type", which is the name any
         * exception message shows.
         */
        public Plan(String basePlanId, boolean inApp, String title1, String desc1, String title2, PlanType planType, boolean promotion, Plan oldPlan, BillingPeriod billingPeriod) {
            Intrinsics.checkNotNullParameter(basePlanId, "basePlanId");
            Intrinsics.checkNotNullParameter(title1, "title1");
            Intrinsics.checkNotNullParameter(title2, "title2");
            Intrinsics.checkNotNullParameter(planType, "type");
            Intrinsics.checkNotNullParameter(billingPeriod, "billingPeriod");
            this.basePlanId = basePlanId;
            this.inApp = inApp;
            this.title1 = title1;
            this.desc1 = desc1;
            this.title2 = title2;
            this.type = planType;
            this.promotion = promotion;
            this.oldPlan = oldPlan;
            this.billingPeriod = billingPeriod;
        }

        public final String getBasePlanId() {
            return this.basePlanId;
        }

        public final BillingPeriod getBillingPeriod() {
            return this.billingPeriod;
        }

        public final String getDesc1() {
            return this.desc1;
        }

        public final Plan getOldPlan() {
            return this.oldPlan;
        }

        public final String getTitle1() {
            return this.title1;
        }

        public final String getTitle2() {
            return this.title2;
        }

        public final PlanType getType() {
            return this.type;
        }

        public final boolean isInApp() {
            return this.inApp;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof Plan)) {
                    return false;
                }
                Plan plan = (Plan) obj;
                // Compares all nine fields. desc1 and oldPlan go through areEqual, so two nulls
                // match and two non-null old plans are compared recursively.
                if (!Intrinsics.areEqual(this.basePlanId, plan.basePlanId) || this.inApp != plan.inApp || !Intrinsics.areEqual(this.title1, plan.title1) || !Intrinsics.areEqual(this.desc1, plan.desc1) || !Intrinsics.areEqual(this.title2, plan.title2) || this.type != plan.type || this.promotion != plan.promotion || !Intrinsics.areEqual(this.oldPlan, plan.oldPlan) || this.billingPeriod != plan.billingPeriod) {
                    return false;
                }
                return true;
            }
            return true;
        }

        public final boolean isPromotion() {
            return this.promotion;
        }

        @Override
        public int hashCode() {
            // Uses the same 31-multiplier chain as the outer class, in constructor order. A null
            // desc1 or oldPlan contributes 0, so a plan without an old plan finishes as (hashCode4
            // + 0) * 31 + billingPeriod.hashCode().
            int hashCode = this.basePlanId.hashCode() * 31;
            int i = this.inApp ? 1 : 0;
            int hashCode2 = (((hashCode + i) * 31) + this.title1.hashCode()) * 31;
            String str = this.desc1;
            int hashCode3 = (((((hashCode2 + (str == null ? 0 : str.hashCode())) * 31) + this.title2.hashCode()) * 31) + this.type.hashCode()) * 31;
            int i2 = this.promotion ? 1 : 0;
            int hashCode4 = (hashCode3 + i2) * 31;
            Plan plan = this.oldPlan;
            return ((hashCode4 + (plan != null ? plan.hashCode() : 0)) * 31) + this.billingPeriod.hashCode();
        }

        @Override
        public String toString() {
            String str = this.basePlanId;
            // oldPlan is printed through its own toString, which nests the whole chain of earlier
            // plans in the output.
            return "Plan(basePlanId=" + str + ", isInApp=" + this.inApp + ", title1=" + this.title1 + ", desc1=" + this.desc1 + ", title2=" + this.title2 + ", type=" + this.type + ", isPromotion=" + this.promotion + ", oldPlan=" + this.oldPlan + ", billingPeriod=" + this.billingPeriod + ")";
        }
    }
}
