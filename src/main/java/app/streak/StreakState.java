/*
 * Snapshot of streak bookkeeping: the current streak count, a regularity percentage, and the last
 * counted and last refresh epoch days. Only currentStreak can change after construction. equals
 * and hashCode cover all four fields, so calling setCurrentStreak changes both. An instance
 * mutated while stored in a hash-based collection would no longer be found there.
 */
package app.streak;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StreakState {

    private int currentStreak;
    private final int regularityPct;
    private final long lastCountedDayEpochDate;
    private final long lastStreakRefreshDayEpochDay;

    public StreakState(
        int currentStreak,
        int regularityPct,
        long lastCountedDist,
        long lastDr
    ) {
        this.currentStreak = currentStreak;
        this.regularityPct = regularityPct;
        this.lastCountedDayEpochDate = lastCountedDist;
        this.lastStreakRefreshDayEpochDay = lastDr;
    }

    // each mask bit replaces the matching argument with its default value
    public StreakState(
        int currentStreak,
        int regularityPct,
        long lastCountedDist,
        long lastDr,
        int mask,
        DefaultConstructorMarker defaultConstructorMarker
    ) {
        // The defaults are 0, 0, -1 and -1, matching the fallbacks in StreakRepository.loadState.
        // For example, mask 12 (4+8) sets both days to -1 and keeps the given streak and
        // percentage.
        this((mask & 1) != 0 ? 0 : currentStreak,
                (mask & 2) == 0 ? regularityPct : 0,
                (mask & 4) != 0 ? -1L : lastCountedDist,
                (mask & 8) != 0 ? -1L : lastDr);
    }

    public final int getCurrentStreak() {
        return this.currentStreak;
    }

    /**
     * Returns the value passed in as lastCountedDist.
     */
    public final long getLastCountedDayEpochDate() {
        return this.lastCountedDayEpochDate;
    }

    /**
     * Returns the value passed in as lastDr.
     */
    public final long getLastStreakRefreshDayEpochDay() {
        return this.lastStreakRefreshDayEpochDay;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof StreakState)) {
            return false;
        }

        StreakState streakState = (StreakState) other;
        if(this.currentStreak != streakState.currentStreak) {
            return false;
        }
        else if(this.regularityPct != streakState.regularityPct) {
            return false;
        }
        else if(this.lastCountedDayEpochDate != streakState.lastCountedDayEpochDate) {
            return false;
        }

        return this.lastStreakRefreshDayEpochDay == streakState.lastStreakRefreshDayEpochDay;
    }

    /**
     * This mutates a field that takes part in equals and hashCode.
     */
    public final void setCurrentStreak(int currentStreak) {
        this.currentStreak = currentStreak;
    }

    @Override
    public int hashCode() {
        // Combines the four fields in declaration order with the 31 multiplier, the same fields
        // that equals compares.
        return ((Integer.hashCode(currentStreak) * 31
                + Integer.hashCode(regularityPct)) * 31
                + Long.hashCode(lastCountedDayEpochDate)) * 31
                + Long.hashCode(lastStreakRefreshDayEpochDay);
    }

    @Override
    public String toString() {
        return "StreakState(currentStreak=" + currentStreak + ", regularityPct=" + regularityPct +
                ", lastCountedDayEpochDate=" + lastCountedDayEpochDate + ", lastStreakRefreshDayEpochDay=" + lastStreakRefreshDayEpochDay + ")";
    }
}
