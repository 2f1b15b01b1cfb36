package app.alarm;

import android.app.AlarmManager;

import ph.p_2;

public final class AlarmPermissionChecker {
    private final AlarmManager alarmManager;

    public AlarmPermissionChecker(AlarmManager alarmManager) {
        p_2.f(alarmManager, "alarmManager");
        this.alarmManager = alarmManager;
    }

    /**
     * AlarmManager.canScheduleExactAlarms exists only from API 31, so callers must guard older
     * devices.
     */
    public final boolean canScheduleExact() {
        return this.alarmManager.canScheduleExactAlarms();
    }
}
