/*
 * Immutable pair of a period-start marker and the count for that period; equality, hashing and
 * text use both fields.
 */
package app.ads3;

public final class DisplayState {
    private final int count;
    private final long periodKey;

    public static DisplayState copyOrKeep$default(
            DisplayState displayState,
            long periodKey,
            int count,
            int mask,
            Object marker) {
        // Bit 1 of mask keeps the old periodKey and bit 2 keeps the old count in place of the
        // given argument; marker is never read. Example: mask 1 with count 5 gives (old periodKey,
        // 5).
        if ((mask & 1) != 0) {
            periodKey = displayState.periodKey;
        }
        if ((mask & 2) != 0) {
            count = displayState.count;
        }
        return displayState.copyOrKeep(periodKey, count);
    }

    public final DisplayState copyOrKeep(long periodKey, int count) {
        return new DisplayState(periodKey, count);
    }

    public DisplayState(long periodKey, int count) {
        this.periodKey = periodKey;
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    public final long getPeriodKey() {
        return this.periodKey;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof DisplayState)) {
                return false;
            }
            DisplayState other = (DisplayState) obj;
            if (this.periodKey != other.periodKey) {
                return false;
            }
            if (this.count != other.count) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (Long.hashCode(this.periodKey) * 31) + Integer.hashCode(this.count);
    }

    @Override
    public String toString() {
        return "DisplayState(periodKey=" + this.periodKey + ", count=" + this.count + ')';
    }
}
