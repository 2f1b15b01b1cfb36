/*
 * Immutable settings for the home page banner: an on/off flag, min/max install and launch counts,
 * and caps per day, week and month. It is nested inside LimitsUiModel, whose equals and hashCode
 * call into this class's. Values are fixed at construction. equals checks all eight fields in
 * declared order, and hashCode folds the same fields, so equal banners hash alike.
 */
package app.ads.config;

public final class HomePageBanner {
    private final boolean active;
    private final int minAppInstall;
    private final int maxAppInstall;
    private final int minLaunchCount;
    private final int maxLaunchCount;
    /**
     * The three caps are independent ints. The class does not relate them, so a daily cap above
     * the weekly or monthly one is stored as is.
     */
    private final int limitPerDay;
    private final int limitPerWeek;
    private final int limitPerMonth;

    /**
     * Stores the arguments as given; min/max pairs are not checked against each other.
     */
    public HomePageBanner(boolean isActive, int minAppInstall, int maxAppInstall, int minLaunchCount, int maxLaunchCount, int limitPerDay, int limitPerWeek, int limitPerMonth) {
        super();
        this.active = isActive;
        this.minAppInstall = minAppInstall;
        this.maxAppInstall = maxAppInstall;
        this.minLaunchCount = minLaunchCount;
        this.maxLaunchCount = maxLaunchCount;
        this.limitPerDay = limitPerDay;
        this.limitPerWeek = limitPerWeek;
        this.limitPerMonth = limitPerMonth;
    }

    public final boolean isActive() {
        return this.active;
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

    public final int getLimitPerDay() {
        return this.limitPerDay;
    }

    public final int getLimitPerWeek() {
        return this.limitPerWeek;
    }

    public final int getLimitPerMonth() {
        return this.limitPerMonth;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HomePageBanner)) {
            return false;
        } else {
            HomePageBanner that = (HomePageBanner)other;
            // All eight fields are primitives compared with !=, returning false at the first
            // mismatch.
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
            } else if (this.limitPerDay != that.limitPerDay) {
                return false;
            } else if (this.limitPerWeek != that.limitPerWeek) {
                return false;
            } else {
                return this.limitPerMonth == that.limitPerMonth;
            }
        }
    }

    @Override
    public int hashCode() {
        // Seven multiplications by 31 follow the flag. So active true with every int zero gives 31
        // to the seventh power, 27512614111, which wraps in int arithmetic to 1742810335.
        int result = this.active ? 1 : 0;
        result = ((((((result * 31 + Integer.hashCode(this.minAppInstall)) * 31 + Integer.hashCode(this.maxAppInstall)) * 31 + Integer.hashCode(this.minLaunchCount)) * 31 + Integer.hashCode(this.maxLaunchCount)) * 31 + Integer.hashCode(this.limitPerDay)) * 31 + Integer.hashCode(this.limitPerWeek)) * 31 + Integer.hashCode(this.limitPerMonth);
        return result;
    }

    @Override
    public String toString() {
        // The output lists all eight fields in declared order.
        boolean isActive = this.active;
        int minInstall = this.minAppInstall;
        int maxInstall = this.maxAppInstall;
        int minLaunch = this.minLaunchCount;
        int maxLaunch = this.maxLaunchCount;
        int perDay = this.limitPerDay;
        int perWeek = this.limitPerWeek;
        int perMonth = this.limitPerMonth;
        return "HomePageBanner(isActive=" + isActive + ", minAppInstall=" + minInstall + ", maxAppInstall=" + maxInstall + ", minLaunchCount=" + minLaunch + ", maxLaunchCount=" + maxLaunch + ", limitPerDay=" + perDay + ", limitPerWeek=" + perWeek + ", limitPerMonth=" + perMonth + ")";
    }

}
