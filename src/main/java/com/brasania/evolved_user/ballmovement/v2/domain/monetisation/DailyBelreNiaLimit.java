/*
 * Holds an immutable feature flag and two long limits as a value type, filled by
 * MonetizationFlagsMapper or defaulted by MonetizationFlagsUIModel. starterLimit has no getter
 * here but takes part in equals, hashCode and toString, so two instances that differ only there
 * are unequal.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.monetisation;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DailyBelreNiaLimit {
    private final boolean featureIsEnabled;
    private final long limitPerDay;
    private final long starterLimit;

    public final boolean getFeatureIsEnabled() {
        return this.featureIsEnabled;
    }

    public final long getLimitPerDay() {
        return this.limitPerDay;
    }

    public DailyBelreNiaLimit(boolean featureIsEnabled, long limitPerDay, long starterLimit) {
        this.featureIsEnabled = featureIsEnabled;
        this.limitPerDay = limitPerDay;
        this.starterLimit = starterLimit;
    }

    // Uses the default value for every argument whose bit is set in the mask.
    public DailyBelreNiaLimit(boolean featureIsEnabled, long limitPerDay, long starterLimit, int mask, DefaultConstructorMarker marker) {
        // Example: mask 7 yields (false, 3, 3), and mask 6 keeps the passed flag and sets both
        // limits to 3.
        this((mask & 1) != 0 ? false : featureIsEnabled, (mask & 2) != 0 ? 3L : limitPerDay, (mask & 4) != 0 ? 3L : starterLimit);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DailyBelreNiaLimit)) {
            return false;
        }
        DailyBelreNiaLimit that = (DailyBelreNiaLimit) other;
        if (this.featureIsEnabled != that.featureIsEnabled) {
            return false;
        }
        if (this.limitPerDay != that.limitPerDay) {
            return false;
        }
        if (this.starterLimit != that.starterLimit) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high 32 bits into the low ones, so small non-negative values
        // hash to themselves: (false, 3, 3) gives (0 * 31 + 3) * 31 + 3 = 96.
        return ((((this.featureIsEnabled ? 1 : 0) * 31) + Long.hashCode(this.limitPerDay)) * 31) + Long.hashCode(this.starterLimit);
    }

    @Override
    public String toString() {
        return "DailyBelreNiaLimitConfig(featureIsEnabled=" + this.featureIsEnabled + ", limitPerDay=" + this.limitPerDay + ", starterLimit=" + this.starterLimit + ")";
    }
}
