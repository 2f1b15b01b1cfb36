/*
 * Applies the wrapped comparator first and falls back to minutes only on a tie.
 */
package alarm.ui;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.Alarm;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class MinuteComparator implements Comparator<Alarm> {
    final Comparator comparator;

    public MinuteComparator(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(Alarm alarm, Alarm alarm2) {
        var result = comparator.compare(alarm, alarm2);
        // With HourComparator inside, 7:30 sorts before 8:05 on hours, and 8:05 before 8:40 on
        // minutes.
        if (result == 0)
            return ComparisonsKt.compareValues(Integer.valueOf(alarm.getMinute()), Integer.valueOf(alarm2.getMinute()));
        return result;
    }
}
