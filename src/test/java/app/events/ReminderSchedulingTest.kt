/*
 * Checks AlarmHelpers' next-trigger computation and two AlarmScheduler classes against the shadow
 * AlarmManager. Alarms are built at the current hour and minute, so today's slot counts as already
 * passed. Days are a comma-terminated list of Calendar DAY_OF_WEEK numbers. One scheduler sets the
 * PendingIntent for an alarm id and the other removes it. The daylight-saving test swaps the
 * default time zone and restores it in finally.
 */
package app.events

import android.app.AlarmManager
import android.content.Context
import app.common.AlarmScheduler
import app.alarm.AlarmScheduler as AlarmCanceller
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Alarm
import com.brasania.evolved_user.ballmovement.v2.framework.AlarmReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone

/** The reminder's next trigger (nearest listed weekday at hh:mm) and its one PendingIntent per alarm id. */
@RunWith(RobolectricTestRunner::class)
class ReminderSchedulingTest {
    private val app = RuntimeEnvironment.getApplication()
    private val alarmManager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    @After
    fun stopKoinOfTheApp() = stopKoin()

    /**
     * Hour and minute come from now, which makes today's slot one that has already passed.
     */
    private fun alarmAtThisMinute(id: Long, days: String, active: Boolean = true): Alarm {
        val now = Calendar.getInstance()
        return Alarm(alarmId = id, name = "r$id", isActive = active, hour = now.get(Calendar.HOUR_OF_DAY),
            minute = now.get(Calendar.MINUTE), days = days)
    }

    @Test
    fun aTimeAlreadyPassedTodayGoesToTheNextListedWeekday() {
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so today % 7 + 1 wraps Saturday's 7 to
        // Sunday's 1.
        val tomorrow = today % 7 + 1
        // Now with seconds and milliseconds cleared, one day on, at the alarm's own hour and
        // minute.
        val expected = Calendar.getInstance().apply {
            set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0); add(Calendar.DAY_OF_YEAR, 1)
        }.timeInMillis

        assertEquals(expected, AlarmHelpers.instance.nextTriggerTime(alarmAtThisMinute(1, "$today,$tomorrow,")))
        // With only today listed, the next trigger is a week away: the one-day value plus 6 *
        // 86,400,000 ms.
        assertEquals(expected + 6 * 86_400_000L, AlarmHelpers.instance.nextTriggerTime(alarmAtThisMinute(1, "$today,")))
        // An empty day list gives 0.
        assertEquals(0L, AlarmHelpers.instance.nextTriggerTime(alarmAtThisMinute(1, "")))
    }

    @Test
    fun anActiveAlarmIsSetForItsReceiverAndCancelledByItsId() {
        val tomorrow = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) % 7 + 1
        val scheduler = AlarmScheduler(app, alarmManager)
        // An inactive alarm schedules nothing.
        scheduler.scheduleNext(alarmAtThisMinute(7, "$tomorrow,", active = false))
        assertTrue(shadowOf(alarmManager).scheduledAlarms.isEmpty())

        val alarm = alarmAtThisMinute(7, "$tomorrow,")
        scheduler.scheduleNext(alarm)
        // A second call with the same id leaves a single alarm, because it replaces the earlier
        // PendingIntent instead of adding one.
        scheduler.scheduleNext(alarm)
        val scheduled = shadowOf(alarmManager).scheduledAlarms.single()
        assertEquals(AlarmHelpers.instance.nextTriggerTime(alarm), scheduled.triggerAtMs)
        val intent = shadowOf(scheduled.operation).savedIntent
        assertEquals(AlarmReceiver::class.java.name, intent.component!!.className)
        assertEquals(7L, intent.getLongExtra("alarmId", 0))

        // The other scheduler's schedule leaves no alarm set, so it cancels the PendingIntent
        // registered for id 7.
        AlarmCanceller(app).schedule(alarm)
        assertTrue(shadowOf(alarmManager).scheduledAlarms.isEmpty())
    }

    @Test
    fun aWeekAheadAcrossADaylightSavingChangeKeepsTheWallClockTime() {
        val original = TimeZone.getDefault()
        val start = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 3) }
        val end = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 180) }
        // The raw offset is one hour. Daylight saving starts at 02:00 on the date three days ahead
        // and ends at 02:00 on the date 180 days ahead, and a day-of-week of 0 means the exact day
        // of the month.
        TimeZone.setDefault(SimpleTimeZone(3_600_000, "DstIn3Days", start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH), 0,
            7_200_000, end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH), 0, 7_200_000))
        try {
            val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
            // Calendar.add keeps the wall-clock time across the change, so expected is 7 *
            // 86,400,000 ms minus the one-hour shift.
            val expected = Calendar.getInstance().apply {
                set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0); add(Calendar.DAY_OF_YEAR, 7)
            }.timeInMillis
            assertEquals(expected, AlarmHelpers.instance.nextTriggerTime(alarmAtThisMinute(1, "$today,")))
        } finally {
            // Restores the process-wide zone even when the assertion fails.
            TimeZone.setDefault(original)
        }
    }
}
