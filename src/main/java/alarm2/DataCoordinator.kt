package alarm2

import app.common.AlarmScheduler
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Alarm

/**
 * Hands every stored alarm to the system: the scheduler sets each active one for its next trigger
 * time and skips disabled ones. AppStartup calls it on each launch, AlarmReceiver after a reboot.
 */
class DataCoordinator(
    private val getAllAlarmsUseCase: GetAllAlarmsUseCase,
    private val scheduler: AlarmScheduler,
) {

    /** Every caller passes true; all stored alarms are set up again either way. */
    suspend fun setupAlarms(reschedule: Boolean) {
        @Suppress("UNCHECKED_CAST")
        val alarms = getAllAlarmsUseCase.getAllAlarms() as List<Alarm>
        for (alarm in alarms) {
            scheduler.scheduleNext(alarm)
        }
    }

    suspend fun restoreAlarms() = setupAlarms(true)
}
