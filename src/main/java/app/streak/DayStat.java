/*
 * Immutable value pairing an epoch day with a count. StreakPercentCalculator reads it in list
 * order. equals, hashCode and toString are built from both fields, so two stats match only when
 * day and count both match.
 */
package app.streak;

public final class DayStat {

    private final long dayEpoch;
    private final int count;

    public DayStat(long dayEpoch, int count) {
        this.dayEpoch = dayEpoch;
        this.count = count;
    }

    public final long getDayEpoch() {
        return dayEpoch;
    }

    public final int getCount() {
        return count;
    }

    /**
     * Returns the same field as getDayEpoch. calculatePercent calls both, and they stay
     * interchangeable only while they read the same field.
     */
    public final long getEpochDay() {
        return dayEpoch;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DayStat)) {
            return false;
        }

        DayStat dayStat = (DayStat) other;
        if (this.dayEpoch != dayStat.dayEpoch) {
            return false;
        }
        return this.count == dayStat.count;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination. Changing it does not affect equality, only hash
        // distribution.
        return Long.hashCode(dayEpoch) * 31
                + Integer.hashCode(count);
    }

    @Override
    public String toString() {
        return "DayStat(dayEpoch=" + dayEpoch + ", count=" + count + ")";
    }
}
