/*
 * Looks up the system AlarmManager from the stored context and builds a PendingIntent for the
 * given alarm through the shared AlarmHelpers scheduler. It then hands both to that scheduler's
 * cancelAlarm, so each call of schedule goes through cancelAlarm.
 */
package app.alarm;

import android.app.AlarmManager;
import android.content.Context;

import app.events.AlarmHelpers;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.Alarm;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmScheduler {
    private final Context context;

    public AlarmScheduler(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final void schedule(Alarm alarm) {
        Intrinsics.checkNotNullParameter(alarm, "alarm");
        Object systemService = this.context.getSystemService(Context.ALARM_SERVICE);
        // The system service is cast only when it really is an AlarmManager; otherwise null is
        // what cancelAlarm receives.
        AlarmManager alarmManager = systemService instanceof AlarmManager ? (AlarmManager) systemService : null;
        AlarmHelpers.Scheduler scheduler = AlarmHelpers.instance;
        scheduler.cancelAlarm(alarmManager, scheduler.createPendingIntent(this.context, alarm));
    }
}
