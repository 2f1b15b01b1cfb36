/*
 * Immutable settings for the audio reward: an on/off flag, a minimum install duration, min/max
 * pairs for install and launch counts, and a reward duration in days. All values are set once in
 * the constructor and read through getters. equals compares all seven fields in declared order and
 * stops at the first difference, and hashCode folds the same seven fields, so equal objects hash
 * alike.
 */
package app.ads.config;

public final class AudioRewarded {
    private final boolean active;
    /**
     * The only threshold named in milliseconds; the matching field in BelreNiaCountRewarded is in
     * days, and nothing here converts between them. As an int it cannot exceed 2147483647 ms,
     * about 24.8 days.
     */
    private final int minAppInstallDurationMs;
    private final int minAppInstall;
    private final int maxAppInstall;
    private final int minLaunchCount;
    private final int maxLaunchCount;
    private final int rewardDurationDays;

    /**
     * No validation is done, so negative or inverted ranges are stored as given.
     */
    public AudioRewarded(boolean isActive, int minAppInstallDurationMs, int minAppInstall, int maxAppInstall, int minLaunchCount, int maxLaunchCount, int rewardDurationDays) {
        super();
        this.active = isActive;
        this.minAppInstallDurationMs = minAppInstallDurationMs;
        this.minAppInstall = minAppInstall;
        this.maxAppInstall = maxAppInstall;
        this.minLaunchCount = minLaunchCount;
        this.maxLaunchCount = maxLaunchCount;
        this.rewardDurationDays = rewardDurationDays;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final int getMinAppInstallDurationMs() {
        return this.minAppInstallDurationMs;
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

    public final int getRewardDurationDays() {
        return this.rewardDurationDays;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AudioRewarded)) {
            return false;
        } else {
            AudioRewarded that = (AudioRewarded)other;
            if (this.active != that.active) {
                return false;
            } else if (this.minAppInstallDurationMs != that.minAppInstallDurationMs) {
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
                return this.rewardDurationDays == that.rewardDurationDays;
            }
        }
    }

    @Override
    public int hashCode() {
        // Same 31-fold as the other config models. With active true and all six ints 0, the result
        // is 31 to the sixth power, 887503681, which still fits in an int.
        int result = this.active ? 1 : 0;
        result = (((((result * 31 + Integer.hashCode(this.minAppInstallDurationMs)) * 31 + Integer.hashCode(this.minAppInstall)) * 31 + Integer.hashCode(this.maxAppInstall)) * 31 + Integer.hashCode(this.minLaunchCount)) * 31 + Integer.hashCode(this.maxLaunchCount)) * 31 + Integer.hashCode(this.rewardDurationDays);
        return result;
    }

    @Override
    public String toString() {
        // The output lists the fields in constructor order under their property names, which makes
        // it easy to match against a constructor call.
        boolean isActive = this.active;
        int installDurationMs = this.minAppInstallDurationMs;
        int minInstall = this.minAppInstall;
        int maxInstall = this.maxAppInstall;
        int minLaunch = this.minLaunchCount;
        int maxLaunch = this.maxLaunchCount;
        int rewardDays = this.rewardDurationDays;
        return "AudioRewarded(isActive=" + isActive + ", minAppInstallDurationMs=" + installDurationMs + ", minAppInstall=" + minInstall + ", maxAppInstall=" + maxInstall + ", minLaunchCount=" + minLaunch + ", maxLaunchCount=" + maxLaunch + ", rewardDurationDays=" + rewardDays + ")";
    }

}
