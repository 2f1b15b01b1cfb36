/*
 * Computes the length of a run of consecutive day numbers, measured against the day number fixed
 * at construction.
 */
package app.streak2;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StreakCalculator {
    private final long today;

    public StreakCalculator(long today) {
        this.today = today;
    }

    // Counts consecutive days from the most recent one; the streak only counts if it reaches at least yesterday.
    public final int currentStreak(List daysDesc) {
        Intrinsics.checkNotNullParameter(daysDesc, "daysDesc");
        // With today=10, a list starting at 8 returns 0, while a list starting at 9 or 10 goes on
        // to be counted.
        if (daysDesc.isEmpty() || ((Number) daysDesc.get(0)).longValue() < this.today - 1) {
            return 0;
        }
        long previousDay = ((Number) daysDesc.get(0)).longValue();
        Iterator it = CollectionsKt.drop(daysDesc, 1).iterator();
        int i = 1;
        while (it.hasNext()) {
            long day = ((Number) it.next()).longValue();
            // The list must be in descending order. With days [9, 8, 7, 5] the count climbs to 3
            // and stops at the gap; a repeated day gives a difference of 0 and also ends the run.
            if (previousDay - day != 1) {
                break;
            }
            i++;
            previousDay = day;
        }
        return i;
    }
}
