/*
 * Immutable settings for the interstitial ad: an on/off flag, min/max install and launch counts, a
 * delay between ads in days, and two LimitsUiModel sets, one for the range and one default.
 * AdsUiModel nests it, so equality and hashing descend from there through this class into both
 * limit sets and their banners. Values are fixed at construction. equals compares the six
 * primitives first and then both limit sets null-safely, and hashCode folds the same eight fields
 * in the same order.
 */
package app.ads.config;

import kotlin.jvm.internal.Intrinsics;

public final class Main2ActivityInterstitial {
    private final boolean active;
    private final int minAppInstall;
    private final int maxAppInstall;
    private final int minLaunchCount;
    private final int maxLaunchCount;
    private final int delayBetweenAdsInDays;
    /**
     * Two separate objects of the same type. The class only stores and returns them, leaving the
     * choice between them to callers.
     */
    private final LimitsUiModel rangeLimits;
    private final LimitsUiModel defaultRangeLimits;

    /**
     * Stores the arguments unchecked; both LimitsUiModel references are kept as passed.
     */
    public Main2ActivityInterstitial(boolean isActive, int minAppInstall, int maxAppInstall, int minLaunchCount, int maxLaunchCount, int delayBetweenAdsInDays, LimitsUiModel rangeLimits, LimitsUiModel defaultRangeLimits) {
        super();
        this.active = isActive;
        this.minAppInstall = minAppInstall;
        this.maxAppInstall = maxAppInstall;
        this.minLaunchCount = minLaunchCount;
        this.maxLaunchCount = maxLaunchCount;
        this.delayBetweenAdsInDays = delayBetweenAdsInDays;
        this.rangeLimits = rangeLimits;
        this.defaultRangeLimits = defaultRangeLimits;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final int getMaxAppInstall() {
        return this.maxAppInstall;
    }

    public final int getMinLaunchCount() {
        return this.minLaunchCount;
    }

    public final int getMaxLaunchCount() {
        return this.maxLaunchCount;
    }

    public final LimitsUiModel getRangeLimits() {
        return this.rangeLimits;
    }

    public final LimitsUiModel getDefaultRangeLimits() {
        return this.defaultRangeLimits;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Main2ActivityInterstitial)) {
            return false;
        } else {
            Main2ActivityInterstitial that = (Main2ActivityInterstitial)other;
            // The primitive checks come before the nested limit comparisons, each of which walks
            // twelve fields plus a banner.
            if (this.active != that.active) {
                return false;
            } else if (this.minAppInstall != that.minAppInstall) {
                return false;
            } else if (this.maxAppInstall != that.maxAppInstall) {
                return false;
            } else if (this.minLaunchCount != that.minLaunchCount) {
                return false;
            } else if (this.maxLaunchCount != that.maxLaunchCount) {
                return false;
            } else if (this.delayBetweenAdsInDays != that.delayBetweenAdsInDays) {
                return false;
            } else if (!Intrinsics.areEqual(this.rangeLimits, that.rangeLimits)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.defaultRangeLimits, that.defaultRangeLimits);
            }
        }
    }

    @Override
    public int hashCode() {
        // The two LimitsUiModel hashes are added last. Either one being null makes this throw
        // NullPointerException, whereas equals accepts nulls.
        int result = this.active ? 1 : 0;
        result = ((((((result * 31 + Integer.hashCode(this.minAppInstall)) * 31 + Integer.hashCode(this.maxAppInstall)) * 31 + Integer.hashCode(this.minLaunchCount)) * 31 + Integer.hashCode(this.maxLaunchCount)) * 31 + Integer.hashCode(this.delayBetweenAdsInDays)) * 31 + this.rangeLimits.hashCode()) * 31 + this.defaultRangeLimits.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The output nests both limit sets and their banners, so it can run long.
        boolean isActive = this.active;
        int minInstall = this.minAppInstall;
        int maxInstall = this.maxAppInstall;
        int minLaunch = this.minLaunchCount;
        int maxLaunch = this.maxLaunchCount;
        int delayDays = this.delayBetweenAdsInDays;
        LimitsUiModel range = this.rangeLimits;
        LimitsUiModel defaultRange = this.defaultRangeLimits;
        return "Main2ActivityInterstitial(isActive=" + isActive + ", minAppInstall=" + minInstall + ", maxAppInstall=" + maxInstall + ", minLaunchCount=" + minLaunch + ", maxLaunchCount=" + maxLaunch + ", delayBetweenAdsInDays=" + delayDays + ", rangeLimits=" + range + ", defaultRangeLimits=" + defaultRange + ")";
    }

}
