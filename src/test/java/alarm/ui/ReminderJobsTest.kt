/*
 * Drives reminders under Robolectric from the launcher, in two ways: through home's alarm tab and
 * the setup screen, and by inserting alarms straight into the DAO and broadcasting a boot. The
 * shadow AlarmManager is the shared record checked throughout. scheduledFor finds an alarm by the
 * alarmId extra its pending intent carries, and a delivery is simulated by sending that pending
 * intent. Waits go through eventually, which advances frames and the main looper so the app's
 * queued work completes. Koin, started by the app, is stopped after each test.
 */
package alarm.ui

import android.app.AlarmManager
import android.app.AlertDialog
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.data2.AppDao
import app.events.AlarmHelpers
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.start.assertScreenReadable
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Alarm
import com.brasania.evolved_user.ballmovement.v2.ui.activity.alarmactivity.AlarmSetupActivity
import com.brasania.evolved_user.ballmovement.v2.ui.activity.launcheractivity.LauncherActivity
import com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity.MainActivity
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.Main2Activity
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration
import java.util.Calendar

/** Reminders from the app's start: set up in the alarm tab, switched, deleted, delivered, re-armed after a boot. */
@RunWith(RobolectricTestRunner::class)
class ReminderJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read uses the Koin container of the app started for this test.
     */
    private val dao get() = GlobalContext.get().get<AppDao>()
    private val alarmManager = app.getSystemService(AlarmManager::class.java)

    @After
    fun stopKoinOfTheApp() = stopKoin()

    /** Runs the host loop (frames and the main looper) until check gives a value. */
    private fun <T : Any> eventually(activity: android.app.Activity? = null, check: () -> T?): T {
        // Each pass checks first, then sleeps 50 ms, dispatches a pre-draw on the given activity
        // and advances the main looper by 50 ms. It stops when check gives a value, or fails after
        // 15 seconds of wall time.
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            check()?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("it did not happen")
            Thread.sleep(50)
            activity?.window?.decorView?.viewTreeObserver?.dispatchOnPreDraw()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /** Opens the app from its launcher and returns the screen it routes to, once the defaults are stored. */
    private fun start(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): Intent {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get()
        val next = eventually(launcher) { shadowOf(launcher).nextStartedActivity }
        // Knowing the launcher's next activity is not enough. The wait goes on until the database
        // holds breath works and alarms, read on the IO dispatcher. takeIf turns false into null
        // so that eventually keeps polling.
        eventually { runBlocking(Dispatchers.IO) { dao.getAllBreathWorks().isNotEmpty() && dao.getAllAlarms().isNotEmpty() }.takeIf { it } }
        return next
    }

    /**
     * Matched by the alarmId extra of each pending intent's saved intent; null when no scheduled
     * alarm carries the id.
     */
    private fun scheduledFor(id: Long): ScheduledAlarm? = shadowOf(alarmManager).scheduledAlarms
        .firstOrNull { shadowOf(it.operation).savedIntent.getLongExtra("alarmId", 0) == id }

    private fun stored(name: String): Alarm? = runBlocking(Dispatchers.IO) { dao.getAllAlarms().firstOrNull { it.name == name } }

    /**
     * Home's alarm tab, +, a reminder named "Evening" for tomorrow saved from the setup screen (checked stored and
     * scheduled for its next time); gives home back on the tab, the reminder and its row in the list.
     */
    private fun setUpEveningFromTheAlarmTab(): Triple<ActivityController<Main2Activity>, Alarm, View> {
        val home = Robolectric.buildActivity(Main2Activity::class.java, start()).setup()
        home.get().findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.nav_alarm
        eventually(home.get()) { home.get().findViewById<RecyclerView>(R.id.frag_alarm_rv)?.adapter?.itemCount?.takeIf { it > 0 } }
        assertScreenReadable(home.get().findViewById(R.id.frameLayout))
        home.get().findViewById<android.view.View>(R.id.frag_alarm_fab).performClick()
        val setupIntent = eventually(home.get()) { shadowOf(home.get()).nextStartedActivity }
        // The + button passes -42 as the alarm id, whereas a row passes the reminder's own id.
        assertEquals(-42L, setupIntent.getLongExtra("alarmId", 0))

        val setup = Robolectric.buildActivity(AlarmSetupActivity::class.java, setupIntent).setup().get()
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so today % 7 + 1 is tomorrow. For example,
        // Saturday 7 gives 1 and Tuesday 3 gives 4.
        val tomorrow = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) % 7 + 1
        // Waits for the screen to fill in its name before replacing it, so the typed name is not
        // overwritten.
        eventually(setup) { setup.findViewById<EditText>(R.id.alarm_setup_name).takeIf { it.text.isNotEmpty() } }
        assertScreenReadable(setup.findViewById(android.R.id.content))
        setup.findViewById<EditText>(R.id.alarm_setup_name).setText("Evening")
        (0 until 7).forEach { (setup.findViewById<LinearLayout>(R.id.alarm_setup_days).getChildAt(it) as CheckBox).isChecked = it + 1 == tomorrow }
        setup.findViewById<Button>(R.id.alarm_setup_save).performClick()
        val alarm = eventually { stored("Evening") }
        // Checkbox i stands for day i + 1, and only tomorrow's box was checked, so days reads as
        // that number and a comma, for example 4, for Wednesday.
        assertEquals("$tomorrow,", alarm.days)
        // The scheduled alarm must fire at the time AlarmHelpers computes for the stored reminder.
        assertEquals(AlarmHelpers.instance.nextTriggerTime(alarm), eventually { scheduledFor(alarm.alarmId) }.triggerAtMs)

        // Home is paused and resumed, as after returning from the setup screen, before its list is
        // searched for the new row.
        home.pause().resume()
        val list = home.get().findViewById<RecyclerView>(R.id.frag_alarm_rv)
        // Each position is scrolled to, and the list is measured and laid out at a fixed size, so
        // its holder gets bound and can be matched by its label.
        val row = eventually(home.get()) {
            (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
                list.scrollToPosition(position); list.measure(0, 0); list.layout(0, 0, 1000, 4000)
                list.findViewHolderForAdapterPosition(position)?.itemView
                    ?.takeIf { it.findViewById<android.widget.TextView>(R.id.ar_label).text.toString() == "Evening" }
            }
        }
        return Triple(home, alarm, row)
    }

    @Test
    fun aReminderSetUpFromTheAlarmTabIsScheduledSwitchedOffAndDeleted() {
        val (_, alarm, row) = setUpEveningFromTheAlarmTab()
        // The first click switches the reminder off, which must store it as inactive and cancel
        // its alarm. The second click switches it on and schedules it again.
        row.findViewById<SwitchCompat>(R.id.switch1).performClick()
        eventually { stored("Evening")!!.takeIf { !it.isActive } }
        assertNull(scheduledFor(alarm.alarmId))
        row.findViewById<SwitchCompat>(R.id.switch1).performClick()
        eventually { scheduledFor(alarm.alarmId) }

        row.performLongClick()
        // The long click asks for confirmation, and confirming must remove both the stored
        // reminder and its alarm.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        eventually { (stored("Evening") == null && scheduledFor(alarm.alarmId) == null).takeIf { it } }
    }

    @Test
    fun aReminderSwitchedOffInItsSetupScreenIsCancelledAndSwitchedOnThereScheduledAgain() {
        val (home, alarm, row) = setUpEveningFromTheAlarmTab()
        fun saveFromItsRowWithActive(active: Boolean) {
            row.performClick()
            val intent = eventually(home.get()) { shadowOf(home.get()).nextStartedActivity }
            assertEquals(alarm.alarmId, intent.getLongExtra("alarmId", 0))
            val setup = Robolectric.buildActivity(AlarmSetupActivity::class.java, intent).setup().get()
            eventually(setup) { setup.findViewById<EditText>(R.id.alarm_setup_name).takeIf { it.text.toString() == "Evening" } }
            setup.findViewById<SwitchCompat>(R.id.alarm_setup_active).isChecked = active
            setup.findViewById<Button>(R.id.alarm_setup_save).performClick()
            eventually { stored("Evening")!!.takeIf { it.isActive == active } }
        }
        saveFromItsRowWithActive(false)
        // Saving as inactive from the setup screen cancels the alarm. Saving as active reschedules
        // it at the same computed time.
        eventually { (scheduledFor(alarm.alarmId) == null).takeIf { it } }
        saveFromItsRowWithActive(true)
        assertEquals(AlarmHelpers.instance.nextTriggerTime(alarm), eventually { scheduledFor(alarm.alarmId) }.triggerAtMs)
    }

    @Test
    fun aBootReArmsTheReminderWhoseDeliveryNotifiesSchedulesTheNextAndOpensItsExercise() {
        start()
        val tomorrow = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) % 7 + 1
        val work = runBlocking(Dispatchers.IO) { dao.getAllBreathWorks().first() }
        val id = runBlocking(Dispatchers.IO) {
            // Inserted straight through the DAO, so nothing schedules it. Its one-hour expiration
            // is checked later as the notification's timeout.
            dao.insertAlarm(Alarm(name = "Breathe now", isActive = true, hour = 7, minute = 15, days = "$tomorrow,",
                expiration = 3_600_000L, postClickLogic = 1, belreNiaToOpenId = work.id))!!
        }
        // No alarm exists until the boot broadcast arms it.
        assertNull(scheduledFor(id))

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        val armed = eventually { scheduledFor(id) }
        // Cancelled first so the shadow's list drops it. Any alarm found afterwards can only be
        // the one the delivery sets for the next occurrence.
        alarmManager.cancel(armed.operation!!)
        armed.operation!!.send()

        val notificationManager = app.getSystemService(NotificationManager::class.java)
        // The notification id is the alarm id as an int.
        val notification = eventually { shadowOf(notificationManager).getNotification(id.toInt()) }
        assertEquals("101", notification.channelId)
        assertEquals("Breathe now", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(3_600_000L, notification.timeoutAfter)
        // The clock has not moved, so the next occurrence is still tomorrow at 7:15 and the
        // trigger time matches the armed one.
        assertEquals(armed.triggerAtMs, eventually { scheduledFor(id) }.triggerAtMs)

        val tap = shadowOf(notification.contentIntent).savedIntents.last()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, tap).setup().get()
        // The tap's intent goes through the launcher, which must route it to MainActivity.
        assertEquals(MainActivity::class.java.name, eventually(launcher) { shadowOf(launcher).nextStartedActivity }.component!!.className)
    }

    @Test
    fun twoDeliveredRemindersEachOpenTheirOwnExerciseWhenTapped() {
        start()
        val tomorrow = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) % 7 + 1
        val works = runBlocking(Dispatchers.IO) { dao.getAllBreathWorks().take(2) }
        val ids = works.map { work ->
            runBlocking(Dispatchers.IO) {
                dao.insertAlarm(Alarm(name = "Breathe ${work.id}", isActive = true, hour = 7, minute = 15, days = "$tomorrow,",
                    postClickLogic = 1, belreNiaToOpenId = work.id))!!
            }
        }
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))

        val notificationManager = app.getSystemService(NotificationManager::class.java)
        val notifications = ids.map { id ->
            eventually { scheduledFor(id) }.operation!!.send()
            eventually { shadowOf(notificationManager).getNotification(id.toInt()) }
        }
        // Each notification's tap intent must carry its own exercise id, in insertion order.
        assertEquals(works.map { it.id }, notifications.map {
            shadowOf(it.contentIntent).savedIntents.last().getStringExtra("post_notif_click_exercise_to_open")
        })
    }
}
