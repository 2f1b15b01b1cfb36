/*
 * Holds four immutable display flags (notes input, streak, regularity percentage, daily practice)
 * with value equality. New variants come only from copy, and copy$default uses a bitmask to
 * choose, per flag, between the supplied value and the current one. The extra constructor uses the
 * same bit order but falls back to false. equals, hashCode and toString all cover the four fields
 * in declaration order.
 */
package app.taltano;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PostBWUIPreferences {
    private final boolean showNotesInput;
    private final boolean showStreak;
    private final boolean showRegularityPercentage;
    private final boolean showDailyPractice;

    public PostBWUIPreferences(boolean showNotesInput, boolean showStreak, boolean showRegularityPercentage, boolean showDailyPractice) {
        this.showNotesInput = showNotesInput;
        this.showStreak = showStreak;
        this.showRegularityPercentage = showRegularityPercentage;
        this.showDailyPractice = showDailyPractice;
    }

    /**
     * Each set bit in mask forces its flag to false instead of the passed argument: 1 notes input,
     * 2 streak, 4 regularity percentage, 8 daily practice. For example, mask 6 (2|4) keeps the
     * notes and daily practice arguments but sets streak and percentage to false; marker is not
     * read.
     */
    public PostBWUIPreferences(boolean showNotesInput, boolean showStreak, boolean showRegularityPercentage, boolean showDailyPractice, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : showNotesInput, (mask & 2) != 0 ? false : showStreak, (mask & 4) != 0 ? false : showRegularityPercentage, (mask & 8) != 0 ? false : showDailyPractice);
    }

    /**
     * Here a set bit keeps the flag already in preferences rather than the argument, in the same
     * bit order. Mask 15 returns an equal copy and mask 0 uses all four arguments; the last
     * parameter is never read.
     */
    public static /* synthetic */ PostBWUIPreferences copy$default(PostBWUIPreferences preferences, boolean showNotesInput, boolean showStreak, boolean showRegularityPercentage, boolean showDailyPractice, int mask, Object unused) {
        if ((mask & 1) != 0) {
            showNotesInput = preferences.showNotesInput;
        }
        if ((mask & 2) != 0) {
            showStreak = preferences.showStreak;
        }
        if ((mask & 4) != 0) {
            showRegularityPercentage = preferences.showRegularityPercentage;
        }
        if ((mask & 8) != 0) {
            showDailyPractice = preferences.showDailyPractice;
        }
        return preferences.copy(showNotesInput, showStreak, showRegularityPercentage, showDailyPractice);
    }

    /**
     * Always returns a new instance, even when every argument matches this one.
     */
    public final PostBWUIPreferences copy(boolean showNotesInput, boolean showStreak, boolean showRegularityPercentage, boolean showDailyPractice) {
        return new PostBWUIPreferences(showNotesInput, showStreak, showRegularityPercentage, showDailyPractice);
    }

    public final boolean getShowDailyPractice() {
        return this.showDailyPractice;
    }

    public final boolean getShowNotesInput() {
        return this.showNotesInput;
    }

    public final boolean getShowRegularityPercentage() {
        return this.showRegularityPercentage;
    }

    /**
     * Checks the flags in declaration order and returns false at the first mismatch; only another
     * PostBWUIPreferences can be equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PostBWUIPreferences)) {
            return false;
        }
        PostBWUIPreferences that = (PostBWUIPreferences) other;
        if (this.showNotesInput != that.showNotesInput) {
            return false;
        }
        if (this.showStreak != that.showStreak) {
            return false;
        }
        if (this.showRegularityPercentage != that.showRegularityPercentage) {
            return false;
        }
        return this.showDailyPractice == that.showDailyPractice;
    }

    public final boolean getShowStreak() {
        return this.showStreak;
    }

    @Override
    public int hashCode() {
        // Treats the flags as base-31 digits 0 or 1 in declaration order, so equal objects hash
        // equally; all true gives ((1·31+1)·31+1)·31+1 = 30784, and all false gives 0.
        int result = this.showNotesInput ? 1 : 0;
        result = (result * 31) + (this.showStreak ? 1 : 0);
        result = (result * 31) + (this.showRegularityPercentage ? 1 : 0);
        return (result * 31) + (this.showDailyPractice ? 1 : 0);
    }

    @Override
    public String toString() {
        return "PostBWUIPreferences(showNotesInput=" + this.showNotesInput + ", showStreak=" + this.showStreak + ", showRegularityPercentage=" + this.showRegularityPercentage + ", showDailyPractice=" + this.showDailyPractice + ")";
    }
}
