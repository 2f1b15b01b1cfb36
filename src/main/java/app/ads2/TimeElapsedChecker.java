package app.ads2;

/**
 * Checks if a given timestamp has exceeded a certain interval.
 */
public final class TimeElapsedChecker {
    /**
     * Inclusive: returns true once exactly intervalMillis has passed. A zero interval passes for
     * any start time not in the future.
     */
    public final boolean hasIntervalElapsed(long startTimeMillis, int intervalMillis) {
        long currentTime = System.currentTimeMillis();
        long duration = currentTime - startTimeMillis;
        return duration >= intervalMillis;
    }
}
