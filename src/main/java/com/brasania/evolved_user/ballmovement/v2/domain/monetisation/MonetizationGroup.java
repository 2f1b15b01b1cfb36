/*
 * Describes one monetisation group: an id, an app-version range, a target percentage and a locale.
 * MonetizationGroupMapper builds it from an MGDataModel, and MonetizationGroupPicker filters on
 * the range and locale and compares counted assignments against the percentage. It is an immutable
 * value type whose equals, hashCode and toString cover all five fields.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.monetisation;

import kotlin.jvm.internal.Intrinsics;

public final class MonetizationGroup {
    private final String groupId;
    private final int minAppVersion;
    private final int maxAppVersion;
    private final int percentage;
    private final String locale;

    /**
     * Nothing here checks the values. The picker treats both version bounds as inclusive, so min 5
     * with max 3 matches no version, and a percentage of 0 never counts as open once any
     * assignment exists.
     */
    public MonetizationGroup(String groupId, int minAppVersion, int maxAppVersion, int percentage, String locale) {
        this.groupId = groupId;
        this.minAppVersion = minAppVersion;
        this.maxAppVersion = maxAppVersion;
        this.percentage = percentage;
        this.locale = locale;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final String getLocale() {
        return this.locale;
    }

    public final int getMaxAppVersion() {
        return this.maxAppVersion;
    }

    public final int getMinAppVersion() {
        return this.minAppVersion;
    }

    public final int getPercentage() {
        return this.percentage;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MonetizationGroup)) {
            return false;
        }
        MonetizationGroup that = (MonetizationGroup) other;
        if (!Intrinsics.areEqual(this.groupId, that.groupId)) {
            return false;
        }
        if (this.minAppVersion != that.minAppVersion) {
            return false;
        }
        if (this.maxAppVersion != that.maxAppVersion) {
            return false;
        }
        if (this.percentage != that.percentage) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locale, that.locale)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Dereferences groupId and locale, so a null in either throws here, although equals
        // handles nulls through Intrinsics.areEqual.
        return (((((((this.groupId.hashCode() * 31) + Integer.hashCode(this.minAppVersion)) * 31) + Integer.hashCode(this.maxAppVersion)) * 31) + Integer.hashCode(this.percentage)) * 31) + this.locale.hashCode();
    }

    @Override
    public String toString() {
        return "MonetizationGroup(groupId=" + this.groupId + ", minAppVersion=" + this.minAppVersion + ", maxAppVersion=" + this.maxAppVersion + ", percentage=" + this.percentage + ", locale=" + this.locale + ")";
    }
}
