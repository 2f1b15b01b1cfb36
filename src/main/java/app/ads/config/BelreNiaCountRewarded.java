/*
 * Immutable BelreNiaCountRewarded settings: an on/off flag, a minimum install duration in days,
 * min/max pairs for install and launch counts, and a rewarded-count duration in days. It mirrors
 * AudioRewarded field for field, except that the install-duration threshold is held in days rather
 * than milliseconds. The constructor sets everything once and the getters expose each value.
 * equals and hashCode both cover all seven fields in declared order, so equal objects hash alike.
 */
package app.ads.config;

public final class BelreNiaCountRewarded {
    private final boolean active;
    /**
     * Day-based counterpart of AudioRewarded's millisecond threshold. Code that compares the two
     * must convert units, since neither class does.
     */
    private final int minAppInstallDurationDays;
    private final int minAppInstall;
    private final int maxAppInstall;
    private final int minLaunchCount;
    private final int maxLaunchCount;
    private final int rewardedCountDurationDays;

    /**
     * Stores the seven arguments verbatim with no range or sign checks, so a zero or negative day
     * count is kept.
     */
    public BelreNiaCountRewarded(boolean isActive, int minAppInstallDurationDays, int minAppInstall, int maxAppInstall, int minLaunchCount, int maxLaunchCount, int rewardedCountDurationDays) {
        super();
        this.active = isActive;
        this.minAppInstallDurationDays = minAppInstallDurationDays;
        this.minAppInstall = minAppInstall;
        this.maxAppInstall = maxAppInstall;
        this.minLaunchCount = minLaunchCount;
        this.maxLaunchCount = maxLaunchCount;
        this.rewardedCountDurationDays = rewardedCountDurationDays;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final int getMinAppInstallDurationDays() {
        return this.minAppInstallDurationDays;
    }

    public final int getMinAppInstall() {
        return this.minAppInstall;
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

    public final int getRewardedCountDurationDays() {
        return this.rewardedCountDurationDays;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BelreNiaCountRewarded)) {
            return false;
        } else {
            BelreNiaCountRewarded that = (BelreNiaCountRewarded)other;
            // Fields are compared in declared order, returning false at the first difference. All
            // of them are primitives, so no null handling is needed.
            if (this.active != that.active) {
                return false;
            } else if (this.minAppInstallDurationDays != that.minAppInstallDurationDays) {
                return false;
            } else if (this.minAppInstall != that.minAppInstall) {
                return false;
            } else if (this.maxAppInstall != that.maxAppInstall) {
                return false;
            } else if (this.minLaunchCount != that.minLaunchCount) {
                return false;
            } else if (this.maxLaunchCount != that.maxLaunchCount) {
                return false;
            } else {
                return this.rewardedCountDurationDays == that.rewardedCountDurationDays;
            }
        }
    }

    @Override
    public int hashCode() {
        // Example: active true, minAppInstallDurationDays 1, everything else zero gives 1*31+1=32.
        // Five more multiplications by 31 then give 32*28629151=916132832.
        int result = this.active ? 1 : 0;
        result = (((((result * 31 + Integer.hashCode(this.minAppInstallDurationDays)) * 31 + Integer.hashCode(this.minAppInstall)) * 31 + Integer.hashCode(this.maxAppInstall)) * 31 + Integer.hashCode(this.minLaunchCount)) * 31 + Integer.hashCode(this.maxLaunchCount)) * 31 + Integer.hashCode(this.rewardedCountDurationDays);
        return result;
    }

    @Override
    public String toString() {
        // The output lists all seven fields in declared order, nothing nested.
        boolean isActive = this.active;
        int installDurationDays = this.minAppInstallDurationDays;
        int minInstall = this.minAppInstall;
        int maxInstall = this.maxAppInstall;
        int minLaunch = this.minLaunchCount;
        int maxLaunch = this.maxLaunchCount;
        int rewardedDays = this.rewardedCountDurationDays;
        return "BelreNiaCountRewarded(isActive=" + isActive + ", minAppInstallDurationDays=" + installDurationDays + ", minAppInstall=" + minInstall + ", maxAppInstall=" + maxInstall + ", minLaunchCount=" + minLaunch + ", maxLaunchCount=" + maxLaunch + ", rewardedCountDurationDays=" + rewardedDays + ")";
    }

}
