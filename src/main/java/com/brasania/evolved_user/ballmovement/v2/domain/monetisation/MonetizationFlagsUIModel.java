/*
 * Bundles four monetisation value objects and one boolean flag into one immutable model.
 * MonetizationFlagsMapper fills every argument from data, while the no-argument constructor routes
 * through the mask constructor to build an instance made only of defaults. equals compares each
 * part through Intrinsics.areEqual, and hashCode combines the parts' own hashes.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.monetisation;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class MonetizationFlagsUIModel {

    /**
     * Kept as a reference, not copied; the mapper builds a new instance for each model it creates.
     */
    private final DailyBelreNiaLimit dailyBelreNiaLimit;
    private final PremiumPageDesign premiumPageDesign;
    private final AppOpenPremiumPageOpen appOpenPremiumPageOpen;
    private final BelreNiaCreationCount belreNiaCreationCount;
    /**
     * Passed straight through from the MFDM by the mapper, and false in the all-default model.
     */
    private final boolean postBelreNiaPremiumPage;

    public MonetizationFlagsUIModel(
            DailyBelreNiaLimit dailyBelreNiaLimit,
            PremiumPageDesign premiumPageDesign,
            AppOpenPremiumPageOpen appOpenPremiumPageOpen,
            BelreNiaCreationCount belreNiaCreationCount,
            boolean postBelreNiaPremiumPage) {

        // Stores the arguments as given, with no null checks; hashCode below depends on the four
        // nested objects being non-null.
        this.dailyBelreNiaLimit = dailyBelreNiaLimit;
        this.premiumPageDesign = premiumPageDesign;
        this.appOpenPremiumPageOpen = appOpenPremiumPageOpen;
        this.belreNiaCreationCount = belreNiaCreationCount;
        this.postBelreNiaPremiumPage = postBelreNiaPremiumPage;
    }

    // All defaults, as a call without arguments gives them.
    public MonetizationFlagsUIModel() {
        // Mask 31 is binary 11111, which sets all five bits, so the null and false values passed
        // here are each replaced by a default.
        this(null, null, null, null, false, 31, null);
    }

    // Uses the default value for every argument whose bit is set in the mask.
    public MonetizationFlagsUIModel(
            DailyBelreNiaLimit dailyBelreNiaLimit,
            PremiumPageDesign premiumPageDesign,
            AppOpenPremiumPageOpen appOpenPremiumPageOpen,
            BelreNiaCreationCount belreNiaCreationCount,
            boolean postBelreNiaPremiumPage,
            int mask,
            DefaultConstructorMarker defaultConstructorMarker) {
        // Each mask bit picks the default for one argument: 1, 2, 4, 8 and 0x10 in parameter
        // order. The nested defaults are built with their own all-ones masks, so the zeros passed
        // beside them are ignored. This gives the limit (false, 3, 3), the app-open page (false,
        // false, 100000) and the creation count (false, 0). postBelreNiaPremiumPage defaults to
        // false.
        this((mask & 1) != 0 ? new DailyBelreNiaLimit(false, 0L, 0L, 7, null) : dailyBelreNiaLimit, (mask & 2) != 0 ? new PremiumPageDesign(null, 1, null) : premiumPageDesign, (mask & 4) != 0 ? new AppOpenPremiumPageOpen(false, false, 0, 7, null) : appOpenPremiumPageOpen, (mask & 8) != 0 ? new BelreNiaCreationCount(false, 0, 3, null) : belreNiaCreationCount, (mask & 0x10) != 0 ? false : postBelreNiaPremiumPage);
    }

    public final AppOpenPremiumPageOpen getAppOpenPremiumPageOpen() {
        return this.appOpenPremiumPageOpen;
    }

    public final BelreNiaCreationCount getBelreNiaCreationCount() {
        return this.belreNiaCreationCount;
    }

    public final DailyBelreNiaLimit getDailyBelreNiaLimit() {
        return this.dailyBelreNiaLimit;
    }

    public final boolean getPostBelreNiaPremiumPage() {
        return this.postBelreNiaPremiumPage;
    }

    public final PremiumPageDesign getPremiumPageDesign() {
        return this.premiumPageDesign;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MonetizationFlagsUIModel)) {
            return false;
        }
        MonetizationFlagsUIModel that = (MonetizationFlagsUIModel) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so value equality of the nested objects decides the result.
        if (!Intrinsics.areEqual(this.dailyBelreNiaLimit, that.dailyBelreNiaLimit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.premiumPageDesign, that.premiumPageDesign)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appOpenPremiumPageOpen, that.appOpenPremiumPageOpen)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.belreNiaCreationCount, that.belreNiaCreationCount)) {
            return false;
        }
        if (this.postBelreNiaPremiumPage != that.postBelreNiaPremiumPage) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on each nested object directly, so any of the four being null throws
        // NullPointerException here even though equals accepts nulls; the boolean adds 1 or 0.
        return (((((((this.dailyBelreNiaLimit.hashCode() * 31) + this.premiumPageDesign.hashCode()) * 31) + this.appOpenPremiumPageOpen.hashCode()) * 31) + this.belreNiaCreationCount.hashCode()) * 31) + (this.postBelreNiaPremiumPage ? 1 : 0);
    }

    @Override
    public String toString() {
        // Prints nested objects through their own toString, and string concatenation shows a null
        // field as null.
        return "MonetizationFlagsUIModel(dailyBelreNiaLimit=" + this.dailyBelreNiaLimit + ", premiumPageDesign=" + this.premiumPageDesign + ", appOpenPremiumPageOpen=" + this.appOpenPremiumPageOpen + ", belreNiaCreationCount=" + this.belreNiaCreationCount + ", postBelreNiaPremiumPage=" + this.postBelreNiaPremiumPage + ")";
    }
}
