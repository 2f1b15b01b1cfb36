package alarm2

import app.common.AlarmScheduler
import app.alarm.AlarmScheduler as AlarmCanceller

/**
 * Reads a stored alarm and sets it up in AlarmManager for its next trigger time; AlarmViewModel
 * calls it once the setup screen has saved the alarm.
 */
class AdsRepository(
    private val getAlarmUseCase: GetAlarmUseCase,
    private val alarmScheduler: AlarmScheduler,
    private val alarmCanceller: AlarmCanceller,
) {

    /** An unknown id sets up nothing; an inactive alarm is cancelled in AlarmManager. */
    suspend fun getAlarmFromDatabaseAndSetItUp(alarmId: Long) {
        val alarm = getAlarmUseCase.getAlarm(alarmId) ?: return
        if (alarm.isActive) alarmScheduler.scheduleNext(alarm) else alarmCanceller.schedule(alarm)
    }
}
