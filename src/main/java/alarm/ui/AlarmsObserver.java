/*
 * Receives each emitted alarm list, sorts it by hour and then by minute, and installs a fresh
 * AlarmAdapter on the recycler view with the fragment as listener. A null list is ignored, leaving
 * the current adapter in place.
 */
package alarm.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.events.AppUtils;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.Alarm;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AlarmsObserver extends Lambda<Unit> implements Function1<List<Alarm>, Unit> {
    final RecyclerView recyclerView;
    final AlarmFragment fragment;

    AlarmsObserver(RecyclerView recyclerView, AlarmFragment fragment) {
        super(1);
        this.recyclerView = recyclerView;
        this.fragment = fragment;
    }

    public final void submitAlarms(List<Alarm> alarms) {
        if (alarms != null) {
            // sortedWith returns a new list, so the adapter's holders index this sorted copy while
            // still sharing the same Alarm objects.
            List<Alarm> ordered = CollectionsKt.sortedWith((Iterable<Alarm>) alarms, new MinuteComparator(new HourComparator()));
            AppUtils.helper.log("ici, " + alarms, "");
            recyclerView.setAdapter(new AlarmAdapter(ordered, fragment));
        }
    }

    @Override
    public Unit invoke(List<Alarm> list) {
        submitAlarms(list);
        return Unit.INSTANCE;
    }
}
