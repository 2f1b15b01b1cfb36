/*
 * Immutable value pairing a session count with a total duration in seconds that may be null;
 * equality and hashing use both fields.
 */
package affirmation.dao;

import kotlin.jvm.internal.Intrinsics;

public final class DailySessionStatsSingle {
    private final int sessionCount;
    private final Integer totalDurationSec;

    public DailySessionStatsSingle(int sessionCount, Integer totalDurationSec) {
        this.sessionCount = sessionCount;
        this.totalDurationSec = totalDurationSec;
    }

    public final Integer getTotalDurationSec() {
        return this.totalDurationSec;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DailySessionStatsSingle)) {
            return false;
        }
        DailySessionStatsSingle other = (DailySessionStatsSingle) obj;
        // Intrinsics.areEqual treats two null totals as equal, so (2, null) equals (2, null).
        return this.sessionCount == other.sessionCount && Intrinsics.areEqual(this.totalDurationSec, other.totalDurationSec);
    }

    public int hashCode() {
        // The hash is 31 times the count plus the total's hash, with null counting as 0: count 2
        // and total null give 62.
        int result = Integer.hashCode(this.sessionCount) * 31;
        Integer total = this.totalDurationSec;
        return result + (total == null ? 0 : total.hashCode());
    }

    public String toString() {
        return "DailySessionStatsSingle(sessionCount=" + this.sessionCount + ", totalDurationSec=" + this.totalDurationSec + ")";
    }
}
