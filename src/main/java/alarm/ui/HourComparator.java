/*
 * Orders alarms by hour alone, ascending. Alarms with equal hours compare as equal, which leaves
 * ties to a wrapping comparator.
 */
package alarm.ui;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.Alarm;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class HourComparator implements Comparator<Alarm> {
    @Override
    public final int compare(Alarm a, Alarm b) {
        return ComparisonsKt.compareValues(a.getHour(), b.getHour());
    }
}
