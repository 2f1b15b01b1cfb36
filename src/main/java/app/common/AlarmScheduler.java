/*
 * Schedules the next firing of one alarm. scheduleNext logs the request, and if the alarm is
 * inactive it logs that and returns. Otherwise it asks the shared AlarmHelpers scheduler for the
 * next trigger time. A time of 0 means there is no next occurrence, and only a log line is
 * written. Any other value is handed, with the stored context and AlarmManager, to
 * scheduleWithLog.
 */
package app.common;

import android.app.AlarmManager;
import android.content.Context;

import app.events.AlarmHelpers;
import app.events.AppUtils;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.Alarm;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmScheduler {

    private final Context context;
    private final AlarmManager alarmManager;

    public AlarmScheduler(Context context2, AlarmManager alarmManager2) {
        Intrinsics.checkNotNullParameter(context2, "context");
        this.context = context2;
        this.alarmManager = alarmManager2;
    }

    public final void scheduleNext(Alarm alarm) {
        Intrinsics.checkNotNullParameter(alarm, "alarm");

        AppUtils.AppHelper logger = AppUtils.helper;
        logger.log("set next alarm useCase", "");
        if (!alarm.isActive()) {
            AppUtils.AppHelper logger2 = AppUtils.helper;
            logger2.log("alarm disabled: id:" + alarm.getAlarmId() + ", " + alarm.getName(), "");
            return;
        }

        AlarmHelpers.Scheduler scheduler = AlarmHelpers.instance;
        long nextTime = scheduler.nextTriggerTime(alarm);


        if (nextTime != 0L) {
            scheduler.scheduleWithLog(context, alarm, nextTime, alarmManager);
        } else {
            AppUtils.AppHelper logger3 = AppUtils.helper;
            logger3.log("next alarm not found ", "");
        }
    }
}
