package alarm2

import app.common.AlarmScheduler

/**
 * Reads a stored alarm and sets it up in AlarmManager for its next trigger time; AlarmViewModel
 * calls it once the setup screen has saved the alarm.
 */
class AdsRepository(
    private val getAlarmUseCase: GetAlarmUseCase,
    private val alarmScheduler: AlarmScheduler,
) {

    /** An unknown id sets up nothing; the scheduler skips an inactive alarm. */
    suspend fun getAlarmFromDatabaseAndSetItUp(alarmId: Long) {
        val alarm = getAlarmUseCase.getAlarm(alarmId) ?: return
        alarmScheduler.scheduleNext(alarm)
    }
}
