/*
 * Immutable ad-limit settings: min/max install counts, caps per day, week and month, a minimum
 * interval in minutes, five boolean switches named after app events, and a nested HomePageBanner.
 * Main2ActivityInterstitial holds two of these, a range set and a default set, and its equals and
 * hashCode call into this class's. All values are fixed in the constructor and exposed through
 * getters. equals checks the primitives first and the banner last with a null-safe comparison, and
 * hashCode folds the same twelve fields in the same order.
 */
package app.ads.config;

import kotlin.jvm.internal.Intrinsics;

public final class LimitsUiModel {
    private final int minAppInstall;
    private final int maxAppInstall;
    private final int limitPerDay;
    private final int limitPerWeek;
    private final int limitPerMonth;
    /**
     * An int number of minutes with no lower bound enforced, so zero or negative values pass
     * through.
     */
    private final int intervalBetweenAdsInMinutes;
    /**
     * The five post flags are independent switches; the class imposes no rule among them.
     */
    private final boolean postBwSession;
    private final boolean postImageSelection;
    private final boolean postEditBwActivityComeBack;
    private final boolean postAudioSelection;
    private final boolean postReminderUpdate;
    /**
     * equals tolerates a null banner, but hashCode calls its hashCode, so it must be non-null for
     * hashing.
     */
    private final HomePageBanner homePageBanner;

    /**
     * Twelve positional arguments, five of them consecutive booleans, so a swapped pair still
     * compiles. Check the order against the field declarations when building one.
     */
    public LimitsUiModel(int minAppInstall, int maxAppInstall, int limitPerDay, int limitPerWeek, int limitPerMonth, int intervalBetweenAdsInMinutes, boolean postBwSession, boolean postImageSelection, boolean postEditBwActivityComeBack, boolean postAudioSelection, boolean postReminderUpdate, HomePageBanner homePageBanner) {
        super();
        this.minAppInstall = minAppInstall;
        this.maxAppInstall = maxAppInstall;
        this.limitPerDay = limitPerDay;
        this.limitPerWeek = limitPerWeek;
        this.limitPerMonth = limitPerMonth;
        this.intervalBetweenAdsInMinutes = intervalBetweenAdsInMinutes;
        this.postBwSession = postBwSession;
        this.postImageSelection = postImageSelection;
        this.postEditBwActivityComeBack = postEditBwActivityComeBack;
        this.postAudioSelection = postAudioSelection;
        this.postReminderUpdate = postReminderUpdate;
        this.homePageBanner = homePageBanner;
    }

    public final int getMinAppInstall() {
        return this.minAppInstall;
    }

    public final int getMaxAppInstall() {
        return this.maxAppInstall;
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

    public final int getIntervalBetweenAdsInMinutes() {
        return this.intervalBetweenAdsInMinutes;
    }

    public final boolean isPostBwSession() {
        return this.postBwSession;
    }

    public final boolean isPostImageSelection() {
        return this.postImageSelection;
    }

    public final boolean isPostEditBwActivityComeBack() {
        return this.postEditBwActivityComeBack;
    }

    public final boolean isPostAudioSelection() {
        return this.postAudioSelection;
    }

    public final boolean isPostReminderUpdate() {
        return this.postReminderUpdate;
    }

    public final HomePageBanner getHomePageBanner() {
        return this.homePageBanner;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LimitsUiModel)) {
            return false;
        } else {
            LimitsUiModel that = (LimitsUiModel)other;
            // The ints are compared first, then the flags, and the nested banner last, since it is
            // the only check that walks another object.
            if (this.minAppInstall != that.minAppInstall) {
                return false;
            } else if (this.maxAppInstall != that.maxAppInstall) {
                return false;
            } else if (this.limitPerDay != that.limitPerDay) {
                return false;
            } else if (this.limitPerWeek != that.limitPerWeek) {
                return false;
            } else if (this.limitPerMonth != that.limitPerMonth) {
                return false;
            } else if (this.intervalBetweenAdsInMinutes != that.intervalBetweenAdsInMinutes) {
                return false;
            } else if (this.postBwSession != that.postBwSession) {
                return false;
            } else if (this.postImageSelection != that.postImageSelection) {
                return false;
            } else if (this.postEditBwActivityComeBack != that.postEditBwActivityComeBack) {
                return false;
            } else if (this.postAudioSelection != that.postAudioSelection) {
                return false;
            } else if (this.postReminderUpdate != that.postReminderUpdate) {
                return false;
            } else {
                return Intrinsics.areEqual(this.homePageBanner, that.homePageBanner);
            }
        }
    }

    @Override
    public int hashCode() {
        // The six ints fold first. Each flag is then added as 1 or 0 before the next multiply by
        // 31, and the banner hash is added last. Example with all ints zero, only
        // postReminderUpdate true and a banner hash h: the result stays 0 through the first four
        // flags, then becomes (0+1)*31+h = 31+h.
        int result = (((((Integer.hashCode(this.minAppInstall) * 31 + Integer.hashCode(this.maxAppInstall)) * 31 + Integer.hashCode(this.limitPerDay)) * 31 + Integer.hashCode(this.limitPerWeek)) * 31 + Integer.hashCode(this.limitPerMonth)) * 31 + Integer.hashCode(this.intervalBetweenAdsInMinutes)) * 31;
        int flag = this.postBwSession ? 1 : 0;
        result = (result + flag) * 31;
        flag = this.postImageSelection ? 1 : 0;
        result = (result + flag) * 31;
        flag = this.postEditBwActivityComeBack ? 1 : 0;
        result = (result + flag) * 31;
        flag = this.postAudioSelection ? 1 : 0;
        result = (result + flag) * 31;
        flag = this.postReminderUpdate ? 1 : 0;
        return (result + flag) * 31 + this.homePageBanner.hashCode();
    }

    @Override
    public String toString() {
        // The banner is rendered through HomePageBanner.toString, so the text also includes its
        // eight fields.
        int minInstall = this.minAppInstall;
        int maxInstall = this.maxAppInstall;
        int perDay = this.limitPerDay;
        int perWeek = this.limitPerWeek;
        int perMonth = this.limitPerMonth;
        int interval = this.intervalBetweenAdsInMinutes;
        boolean bwSession = this.postBwSession;
        boolean imageSelection = this.postImageSelection;
        boolean editComeBack = this.postEditBwActivityComeBack;
        boolean audioSelection = this.postAudioSelection;
        boolean reminderUpdate = this.postReminderUpdate;
        HomePageBanner banner = this.homePageBanner;
        return "LimitsUiModel(minAppInstall=" + minInstall + ", maxAppInstall=" + maxInstall + ", limitPerDay=" + perDay + ", limitPerWeek=" + perWeek + ", limitPerMonth=" + perMonth + ", intervalBetweenAdsInMinutes=" + interval + ", postBwSession=" + bwSession + ", postImageSelection=" + imageSelection + ", postEditBwActivityComeBack=" + editComeBack + ", postAudioSelection=" + audioSelection + ", postReminderUpdate=" + reminderUpdate + ", homePageBanner=" + banner + ")";
    }

}
