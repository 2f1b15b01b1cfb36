/*
 * Resolves the list of subscription plans to offer. getChosenPlan reads the current big group from
 * SubscriptionPricing, parses the pricing JSON into PremiumProduct entries and keeps those whose
 * group id contains that group, turning each into a ChosenPlan. When the group is blank, nothing
 * matches, or parsing fails, it falls back to a fixed monthly and annual pair and resets the
 * stored groups, so later calls look up group "E" instead.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.subscription.utils;

import app.analytics2.PeriodEventLogger;
import app.billing.SubscriptionPricing;
import app.events.AppUtils;
import app.data2.PreferencesStore;

import com.brasania.evolved_user.ballmovement.v2.ui.model.ChosenPlan;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class GetChosenPlanUseCase {
    private final SubscriptionPricing billingUtils;
    private final PreferencesStore sharedPreferencesRepository;

    public GetChosenPlanUseCase(PreferencesStore sharedPreferencesRepository, SubscriptionPricing billingUtils) {
        this.sharedPreferencesRepository = sharedPreferencesRepository;
        this.billingUtils = billingUtils;
    }

    public final List<ChosenPlan> getChosenPlan() {
        int installAppVersion = installAppVersion();
        isSmallEuropeCountryStored();
        String bigGroup = this.billingUtils.getBigGroup();
        // Evaluated before the blank check, so its logging and any group reset it performs happen
        // even when its result is then discarded.
        List groupPlans = groupPlans(bigGroup);
        AppUtils.helper.logDebug("group: " + bigGroup + " groupPlan: " + groupPlans, "Premium");
        // A group that is empty or only whitespace falls through to the defaults, whatever
        // groupPlans returned.
        if (!StringsKt.isBlank(bigGroup)) {
            return groupPlans;
        }
        // Logs with the default tag
        AppUtils.helper.logDebug("installAppVersion: " + installAppVersion, "");
        resetGroup();
        return defaultPlans();
    }

    /** Kotlin callers invoke the use case directly. */
    public final List<ChosenPlan> invoke() {
        return getChosenPlan();
    }

    private final List defaultPlans() {
        // Plan ids are fixed; each one-time flag comes from SubscriptionPricing.isCustomPlan for
        // that id.
        return CollectionsKt.listOf(new ChosenPlan[]{new ChosenPlan("monthly-plan-3", SubscriptionPricing.Companion.isCustomPlan("monthly-plan-3"), false, null, null), new ChosenPlan("annual", SubscriptionPricing.Companion.isCustomPlan("annual"), false, null, null)});
    }

    private final int installAppVersion() {
        return this.sharedPreferencesRepository.getInt("global", "asqd23D", -1);
    }

    private final List groupPlans(String bigGroup) {
        try {
            ArrayList arrayList = new ArrayList();
            Object parsed = new Gson().fromJson(this.billingUtils.getPricingJson(), new TypeToken<List<? extends PremiumProduct>>() {
            }.getType());
            Iterable<PremiumProduct> iterable = (List) parsed;
            ArrayList<PremiumProduct> arrayList2 = new ArrayList<>();
            for (PremiumProduct premiumProduct : iterable) {
                // Case-sensitive substring match: group "B" keeps products with group ids "B" and
                // "AB" but not "b", and an empty group matches every product.
                if (StringsKt.contains(premiumProduct.groupId(), bigGroup, false)) {
                    arrayList2.add(premiumProduct);
                }
            }
            for (PremiumProduct premiumProduct2 : arrayList2) {
                // Only the value 1 marks a one-time purchase; 0, 2 or any other number maps to
                // false.
                arrayList.add(new ChosenPlan(premiumProduct2.productId(), premiumProduct2.oneTimePurchase() == 1, false, null, null));
            }
            if (arrayList2.isEmpty()) {
                PeriodEventLogger.logPeriodEventDefault(new PeriodEventLogger(), "bug", "Premium", "no group in price list", null, null, 24, null);
                resetGroup();
                return defaultPlans();
            }
            return arrayList;
        } catch (Throwable th) {
            String str2 = "cant get chosen plan " + th.getMessage();
            PeriodEventLogger.logPeriodEventDefault(new PeriodEventLogger(), "bug", "Premium", str2, null, null, 24, null);
            resetGroup();
            return defaultPlans();
        }
    }

    private final boolean isSmallEuropeCountryStored() {
        return SubscriptionPricing.Companion.isSmallEuropeCountry(this.sharedPreferencesRepository.getString("global", "spdksco9ek", "null"));
    }

    private final void resetGroup() {
        // Both groups are overwritten together; since "E" is not blank, later calls take the group
        // path for it.
        this.billingUtils.setBigGroup("E");
        this.billingUtils.setLocaleGroup("default_group");
    }
}
