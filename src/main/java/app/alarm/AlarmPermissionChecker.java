/*
 * Wraps an AlarmManager and reports, through canScheduleExactAlarms, whether the system currently
 * allows this app to schedule exact alarms.
 */
package app.alarm;

import android.app.AlarmManager;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmPermissionChecker {
    private final AlarmManager alarmManager;

    public AlarmPermissionChecker(AlarmManager alarmManager) {
        Intrinsics.checkNotNullParameter(alarmManager, "alarmManager");
        this.alarmManager = alarmManager;
    }

    public final boolean canScheduleExact() {
        return this.alarmManager.canScheduleExactAlarms();
    }
}
