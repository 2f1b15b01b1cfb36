/*
 * Holds three immutable premium-page settings as a value type: two flags and a display maximum.
 * MonetizationFlagsMapper fills it from an MFDM, and MonetizationFlagsUIModel builds an
 * all-default instance through the mask constructor. equals, hashCode and toString cover all three
 * fields, though only showAtAppOpen and maxDisplay have getters.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.monetisation;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppOpenPremiumPageOpen {
    private final boolean showAtAppOpen;
    private final boolean showPostSession;
    private final int maxDisplay;

    public final int getMaxDisplay() {
        return this.maxDisplay;
    }

    public final boolean getShowAtAppOpen() {
        return this.showAtAppOpen;
    }

    public AppOpenPremiumPageOpen(boolean showAtAppOpen, boolean showPostSession, int maxDisplay) {
        this.showAtAppOpen = showAtAppOpen;
        this.showPostSession = showPostSession;
        this.maxDisplay = maxDisplay;
    }

    // Uses the default value for every argument whose bit is set in the mask.
    public AppOpenPremiumPageOpen(boolean showAtAppOpen, boolean showPostSession, int maxDisplay, int mask, DefaultConstructorMarker marker) {
        // Example: mask 7 yields (false, false, 100000) whatever was passed, and mask 4 keeps both
        // flags and replaces only maxDisplay with 100000.
        this((mask & 1) != 0 ? false : showAtAppOpen, (mask & 2) != 0 ? false : showPostSession, (mask & 4) != 0 ? 100000 : maxDisplay);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppOpenPremiumPageOpen)) {
            return false;
        }
        AppOpenPremiumPageOpen that = (AppOpenPremiumPageOpen) other;
        if (this.showAtAppOpen != that.showAtAppOpen) {
            return false;
        }
        if (this.showPostSession != that.showPostSession) {
            return false;
        }
        if (this.maxDisplay != that.maxDisplay) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: (true, false, 5) hashes to (1 * 31 + 0) * 31 + 5 = 966. Equal objects give
        // equal hashes because equals compares the same three fields.
        return ((((this.showAtAppOpen ? 1 : 0) * 31) + (this.showPostSession ? 1 : 0)) * 31) + Integer.hashCode(this.maxDisplay);
    }

    @Override
    public String toString() {
        return "AppOpenPremiumPageOpen(showAtAppOpen=" + this.showAtAppOpen + ", showPostSession=" + this.showPostSession + ", maxDisplay=" + this.maxDisplay + ")";
    }
}
