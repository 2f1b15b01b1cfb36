/*
 * Computes a score clamped to 0–100 from day statistics ordered by epoch day. For each day, the
 * score grows by a multiplier based on the current score, plus a bonus for extra sessions that
 * day. Gaps between days, and between the last day and today, subtract a penalty that grows with
 * the gap length. The zone and today's epoch day come from the constructor, or from defaults
 * chosen by the flag constructor. startTimeMillis is written at the start of each calculatePercent
 * call and is used only to time that call for the debug log.
 */
package app.streak;

import app.events.AppUtils;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;

public final class StreakPercentCalculator {

    private final ZoneId zoneId;
    /**
     * Returns today's epoch day as a Number. It is read once, after the loop, to measure the gap
     * from the last listed day.
     */
    private final Function0 todayEpochProvider;
    private long startTimeMillis;

    public StreakPercentCalculator(ZoneId zoneId, Function0 todayEpochProvider) {
        Intrinsics.checkNotNullParameter(zoneId, "zoneId");
        Intrinsics.checkNotNullParameter(todayEpochProvider, "todayEpochProvider");
        this.zoneId = zoneId;
        this.todayEpochProvider = todayEpochProvider;
    }

    // bit 1 falls back to the system zone, bit 2 to today's epoch day in that zone
    public StreakPercentCalculator(ZoneId zoneId, Function0 todayEpochProvider, int flags, DefaultConstructorMarker marker) {
        // The assignment inside the first argument runs before the second argument is built. The
        // default provider therefore uses the resolved zone, which is the system zone when bit 1
        // is set.
        this(zoneId = (flags & 1) != 0 ? ZoneId.systemDefault() : zoneId,
                (flags & 2) != 0 ? new TodayEpochProvider(zoneId) : todayEpochProvider);
    }

    /**
     * Expects days in ascending epoch-day order. Worked example: days 100 (count 1), 101 (count 3)
     * and 104 (count 1), with today 106. Day 100 gives 0+1=1. Day 101 gives 1+2=3, plus 2*2 for
     * the two extra sessions, making 7. The gap of 2 before day 104 costs 3, leaving 4, then
     * 4+5=9. The one-day gap to today costs 1, so the result is 8.0.
     */
    public final double calculatePercent(List dayStats) {
        Intrinsics.checkNotNullParameter(dayStats, "days");

        this.startTimeMillis = System.currentTimeMillis();

        double score = 0.0;
        if(dayStats.isEmpty()) return 0.0;

        // Seeding with the first day makes that day's gap -1, so no decay applies before it. A
        // repeated day likewise gives -1 and is counted again without decay.
        long lastEpochDay = ((DayStat) CollectionsKt.first(dayStats)).getEpochDay();
        Iterator iterator = dayStats.iterator();

        while(iterator.hasNext()) {
            DayStat obj = (DayStat) iterator.next();
            long epochDay = obj.getDayEpoch();
            int count = obj.getCount();
            // days skipped since the previous counted day
            int gap = (int) (epochDay - lastEpochDay - 1L);
            if(gap > 0) {
                score = decayScore(score, gap);
            }
            double next = score + StreakMultiplier.instance.multiplierFor(score);
            if(count > 1) {
                count -= 1;
                // extra sessions on the same day add up to two bonuses
                next += Math.min(count, 2) * 2.0;
            }
            // Clamping keeps the score, and therefore the multiplier bracket for the next day,
            // within 0–100.
            score = RangesKt.coerceIn(next, 0.0, 100.0);
            lastEpochDay = epochDay;
        }
        int gap = (int) (((Number) this.todayEpochProvider.invoke()).longValue() - lastEpochDay - 1L);
        // The final decay is applied only to the returned value; no stored state changes.
        double result = gap > 0 ? decayScore(score, gap) : score;
        this.logElapsed();
        return result;
    }

    /**
     * Subtracts the gap penalty but never goes below zero.
     */
    private final double decayScore(double d, int n) {
        return Math.max(0.0, d - streakBonus(n));
    }

    // triangular penalty for the first five missed days, then five per day
    private final int streakBonus(int n) {
        // For example, n=3 gives 6, n=5 gives 15 and n=7 gives 2*5+15=25. The two branches meet at
        // n=5, so the penalty rises without a jump.
        int result = (n <= 0) ? 0: (n <= 5) ? (n * (n + 1) / 2): ((n - 5) * 5 + 15);
        return result;
    }

    private final void logElapsed() {
        AppUtils.helper.logDebug(
            "calculatePercent executed in " + (System.currentTimeMillis() - this.startTimeMillis) + " ms",
            "Streak"
        );
    }

    /**
     * Each invoke calls LocalDate.now again, so the value changes once midnight passes in the
     * given zone.
     */
    private static final class TodayEpochProvider extends Lambda implements Function0 {
        private final ZoneId zoneId;

        TodayEpochProvider(ZoneId zoneId) {
            super(0);
            this.zoneId = zoneId;
        }

        @Override
        public final Long invoke() {
            return LocalDate.now(zoneId).toEpochDay();
        }
    }
}
