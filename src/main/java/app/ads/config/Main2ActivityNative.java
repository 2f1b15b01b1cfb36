/*
 * Immutable settings for the native ad: an on/off flag plus min/max install and launch counts.
 * AdsUiModel nests one instance, and its equals, hashCode and toString reach into this class's
 * versions, which cover all five fields in declared order.
 */
package app.ads.config;

public final class Main2ActivityNative {
    private final boolean active;
    private final int minAppInstall;
    private final int maxAppInstall;
    private final int minLaunchCount;
    private final int maxLaunchCount;

    /**
     * Stores the arguments as given; the min/max pairs are not checked against each other.
     */
    public Main2ActivityNative(boolean isActive, int minAppInstall, int maxAppInstall, int minLaunchCount, int maxLaunchCount) {
        super();
        this.active = isActive;
        this.minAppInstall = minAppInstall;
        this.maxAppInstall = maxAppInstall;
        this.minLaunchCount = minLaunchCount;
        this.maxLaunchCount = maxLaunchCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Main2ActivityNative)) {
            return false;
        } else {
            Main2ActivityNative that = (Main2ActivityNative)other;
            // All five fields are primitives, so the checks are plain != with no null handling.
            if (this.active != that.active) {
                return false;
            } else if (this.minAppInstall != that.minAppInstall) {
                return false;
            } else if (this.maxAppInstall != that.maxAppInstall) {
                return false;
            } else if (this.minLaunchCount != that.minLaunchCount) {
                return false;
            } else {
                return this.maxLaunchCount == that.maxLaunchCount;
            }
        }
    }

    @Override
    public int hashCode() {
        // Example: active true, install bounds 0 and 0, launch bounds 1 and 3. The steps give 1,
        // 31, 961, 29792, then 29792*31+3=923555.
        int result = this.active ? 1 : 0;
        result = (((result * 31 + Integer.hashCode(this.minAppInstall)) * 31 + Integer.hashCode(this.maxAppInstall)) * 31 + Integer.hashCode(this.minLaunchCount)) * 31 + Integer.hashCode(this.maxLaunchCount);
        return result;
    }

    @Override
    public String toString() {
        boolean isActive = this.active;
        int minInstall = this.minAppInstall;
        int maxInstall = this.maxAppInstall;
        int minLaunch = this.minLaunchCount;
        int maxLaunch = this.maxLaunchCount;
        return "Main2ActivityNative(isActive=" + isActive + ", minAppInstall=" + minInstall + ", maxAppInstall=" + maxInstall + ", minLaunchCount=" + minLaunch + ", maxLaunchCount=" + maxLaunch + ")";
    }

}
