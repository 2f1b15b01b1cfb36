/*
 * Re-applies the remote on/off setting to one stored alarm, then re-runs setup for all alarms.
 * restoreAlarm reads the settings, and loadAlarm copies the flag onto the stored record along with
 * values from a newly built evening alarm. The record is saved before rescheduleAlarms runs, so
 * setup sees the updated row.
 */
package app.alarm

import android.app.Application
import alarm2.DataCoordinator
import alarm2.GetAlarmUseCase
import alarm2.SaveAlarmUseCase
import app.common.RemoteSettingsReader
import app.events.AppUtils
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Alarm

class AlarmRescheduler(
    private val getAppSettingsUseCase: RemoteSettingsReader,
    private val getAndSetupAllAlarmsUseCase: DataCoordinator,
    private val getAlarmFromDatabaseUseCase: GetAlarmUseCase,
    private val insertAlarmToDatabaseUseCase: SaveAlarmUseCase,
    private val application: Application,
) {
    private suspend fun rescheduleAlarms() {
        AppUtils.helper.log("re schedule", "Alarm")

        getAndSetupAllAlarmsUseCase.setupAlarms(false)
    }

    private suspend fun loadAlarm(enabled: Boolean): Alarm? {

        val alarm: Alarm = ReminderAlarms.Companion.createEveningAlarm(application)
        // The template only supplies these two values. When the alarm is disabled they become 2
        // and null instead.
        val postClickLogic = if (enabled)
            alarm.postClickLogic
        else
            2
        val expiration = if (enabled)
            alarm.expiration
        else
            null

        val databaseInitialAlarm = getAlarmFromDatabaseUseCase.getAlarm(100000L)

        val initialAlarm = databaseInitialAlarm?.copy(
            isActive = enabled,
            postClickLogic = postClickLogic,
            expiration = expiration
        ) ?: run {
            // With no stored alarm for this id there is nothing to update, so restoreAlarm neither
            // saves nor reschedules.
            return null
        }

        return initialAlarm
    }

    suspend fun restoreAlarm() {
        // Null settings end the call with nothing changed.
        val remoteSettings = getAppSettingsUseCase.getRemoteSettings() ?: return
        val enabled = remoteSettings.bre == 1
        val newAlarm = loadAlarm(enabled) ?: return
        insertAlarmToDatabaseUseCase.saveAlarm(newAlarm)
        rescheduleAlarms()
    }
}
