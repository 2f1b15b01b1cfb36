/*
 * Drives the app under Robolectric from its launcher to home's Affirmations tab. Firestore is
 * seeded with two affirmation categories, and WorkManager is replaced by its test driver. Every
 * test opens the feed through openFeed, then taps in the feed, picks a category in the grid
 * fragment, or sets reminder days in the reminder dialog and forces the reminder work to run. The
 * default time zone and the Koin container the app starts are shared state, which the @After
 * methods restore or stop after each test, along with the seeded remote documents.
 */
package affirmations

import com.brasania.evolved_user.ballmovement.start.assertScreenReadable
import com.brasania.evolved_user.ballmovement.start.clearRemoteDocuments
import com.brasania.evolved_user.ballmovement.start.runMainLoopUntil
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import affirmations2.FullScreenReminderDialog
import app.affirmation.AffirmationsFragment
import app.affirmations.AffirmationReminderStore
import app.data2.PreferencesStore
import app.fullscreen.ui.FullScreenDialogFragment
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.utils.AffirmationReminderWork
import com.brasania.evolved_user.ballmovement.v2.ui.activity.launcheractivity.LauncherActivity
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.Main2Activity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.Firebase
import com.google.firebase.firestore.firestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.ZoneOffset
import java.util.Calendar
import java.util.TimeZone

/** The Affirmations tab from the app's start: the feed, its categories, and the reminders it schedules. */
@RunWith(RobolectricTestRunner::class)
class AffirmationsTest {
    /**
     * prefs and workManager are getters, so each read reaches the container and instance of the
     * running test rather than one captured earlier.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val prefs get() = GlobalContext.get().get<PreferencesStore>()
    private val workManager get() = WorkManager.getInstance(app)
    private val everyday = listOf("I am here", "I am enough", "I am grateful")
    private val calm = listOf("I am calm", "I breathe slowly", "I let go")
    /**
     * Read when the test instance is built, before the setup moves the zone, so restoreTheZone can
     * put it back.
     */
    private val zone = TimeZone.getDefault()

    /** The affirmations in the Firestore replacement, WorkManager's test driver with the app's worker factory, and the tab on. */
    @Before
    fun seedAndSwitchOn() {
        // Reminders are planned for the hours still ahead today: the day starts at 10:00 here, whenever the test runs.
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // The offset is 10 minus the UTC hour, so local time reads 10:mm. For example, at 15:20
        // UTC the offset is -5 and local time is 10:20. Offsets stay between -13 and +10.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(10 - utc.get(Calendar.HOUR_OF_DAY))))
        val media = Firebase.firestore.collection("media")
        media.document("affirmationCategories").collection("en").document("en")
            .set(mapOf("global_id" to mapOf("name" to "Everyday", "desc" to ""), "calm" to mapOf("name" to "Calm", "desc" to "")))
        // Each category document holds its id under a0_categoryId and one entry per text, keyed by
        // category plus index, for example calm0 to calm2.
        fun texts(category: String, list: List<String>) = media.document("affirmations").collection("en").document(category)
            .set(mapOf("a0_categoryId" to category) + list.mapIndexed { i, text -> "$category$i" to mapOf("text" to text, "genre" to 0) })
        texts("global_id", everyday)
        texts("calm", calm)
        // The app's own configuration and executors: its workers run off the main thread, as on a device.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, (app as Configuration.Provider).workManagerConfiguration,
            WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS)
        prefs.putInt("global", "sdhueuueozepbvgdue", 1)
    }

    @After
    fun clearRemote() = clearRemoteDocuments()

    /**
     * Each test's app starts Koin globally, so it has to be stopped before the next test starts it
     * again.
     */
    @After
    fun stopKoinOfTheApp() = stopKoin()

    @After
    fun restoreTheZone() = TimeZone.setDefault(zone)

    private fun <T : Any> eventually(check: () -> T?): T {
        var value: T? = null
        // The loop stops only once check has given a value, which is what makes the non-null
        // assertion below hold.
        runMainLoopUntil("it did not happen") { value = check(); value != null }
        return value!!
    }

    /** Opens the app from its launcher, then home's Affirmations tab, and waits for the feed's first affirmation. */
    private fun openFeed(): Pair<Main2Activity, View> {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val next: Intent = eventually {
            // Each poll dispatches a pre-draw on the launcher's window before asking which
            // activity it started, so anything the launcher runs on pre-draw gets its turn.
            launcher.window.decorView.viewTreeObserver.dispatchOnPreDraw()
            shadowOf(launcher).nextStartedActivity
        }
        val home = Robolectric.buildActivity(Main2Activity::class.java, next).setup().get()
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottomNavView)
        assertTrue(tabs.menu.findItem(R.id.nav_affirmations).isVisible)
        tabs.selectedItemId = R.id.nav_affirmations
        // Waits until the frame layout holds a WallpaperFragment whose view exists, then until its
        // first affirmation has text.
        val feed = eventually { (home.supportFragmentManager.findFragmentById(R.id.frameLayout) as? WallpaperFragment)?.view }
        eventually { shown(feed).takeIf { it.isNotEmpty() } }
        return home to feed
    }

    private fun shown(feed: View) = feed.findViewById<TextView>(R.id.affirmationTV).text.toString()

    private fun today() = AffirmationReminderWork.dayIndex(Calendar.getInstance())

    /** From the feed's edit button to the reminder dialog: only the given days set, switched on, closed. */
    private fun setReminder(home: Main2Activity, feed: View, days: Set<Int>) {
        feed.findViewById<View>(R.id.main_settings_btn).performClick()
        val settings = eventually { home.supportFragmentManager.fragments.filterIsInstance<FullScreenDialogFragment>().firstOrNull()?.view }
        // Waits for a non-zero height so the dialog is laid out before its readability is checked.
        runMainLoopUntil("the settings dialog is not laid out") { settings.height > 0 }
        assertScreenReadable(settings)
        settings.findViewById<View>(R.id.alarmButton).performClick()
        val dialog = eventually { home.supportFragmentManager.fragments.filterIsInstance<FullScreenReminderDialog>().firstOrNull()?.view }
        // A non-empty frequency means the dialog has loaded the stored reminder, so the days
        // compared next match what it shows.
        runMainLoopUntil("the reminder dialog shows no reminder") { dialog.height > 0 && dialog.findViewById<TextView>(R.id.frequencyValue).text.isNotEmpty() }
        assertScreenReadable(dialog)
        // Only days whose stored state differs from the wanted set get clicked. For example,
        // stored {0, 1} and wanted {1, 3} clicks day 0 and day 3, which leaves exactly {1, 3}.
        val stored = GlobalContext.get().get<AffirmationReminderStore>().loadReminders().first().daysOfWeek
        val dayViews = listOf(R.id.dayET0, R.id.dayET1, R.id.dayET2, R.id.dayET3, R.id.dayET4, R.id.dayET5, R.id.dayET6)
        (0..6).filter { (it in stored) != (it in days) }.forEach { dialog.findViewById<View>(dayViews[it]).performClick() }
        dialog.findViewById<SwitchCompat>(R.id.enableRemindersSwitch).isChecked = true
        dialog.findViewById<View>(R.id.btnClose).performClick()
    }

    /** Waits for the daily planning work to be set for a later run, then runs each reminder planned for today. */
    private fun runTheReminderWork() {
        // singleOrNull keeps waiting until exactly one planning work is registered under its
        // unique name.
        val schedule = eventually { workManager.getWorkInfosForUniqueWork(AffirmationReminderWork.SCHEDULE_WORK_NAME).get().singleOrNull() }
        eventually { workManager.getWorkInfoById(schedule.id).get()!!
            .takeIf { it.state == WorkInfo.State.ENQUEUED && it.nextScheduleTimeMillis > System.currentTimeMillis() + 3_600_000 } }
        val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
        // Marks each tagged reminder's delay as met, so the test driver runs them now instead of
        // at their planned time.
        workManager.getWorkInfosByTag(AffirmationReminderWork.REMINDER_TAG).get().forEach { driver.setInitialDelayMet(it.id) }
    }

    private fun notifications() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun theFeedShowsAnAffirmationOfTheSelectedCategoryAndATapShowsAnother() {
        val (_, feed) = openFeed()
        val first = shown(feed)
        // No category has been chosen yet, so the first text comes from the global_id list.
        assertTrue(first, first in everyday)
        assertScreenReadable(feed, R.id.backgroundImgView, R.id.crossFader, R.id.videoView)

        feed.findViewById<View>(R.id.exercice_layout).performClick()

        val next = feed.findViewById<TextView>(R.id.affirmationTV2)
        // The tap shows the second text view, and the wait lasts until it is visible with a text
        // other than the first.
        eventually { next.text.toString().takeIf { next.isShown && it != first } }
        assertTrue(next.text.toString() in everyday)
    }

    @Test
    fun aChosenCategoryIsStoredAndTheFeedShowsIt() {
        val (_, feed) = openFeed()
        feed.findViewById<View>(R.id.categoriesImageView).performClick()
        // The grid is a child fragment of the WallpaperFragment that hosts the feed view.
        val wallpaper = feed.findFragment()
        val grid = eventually { wallpaper.childFragmentManager.fragments.filterIsInstance<AffirmationsFragment>().firstOrNull()?.view }
        val list = grid.findViewById<RecyclerView>(R.id.categories)
        // Two rows, one for each seeded category.
        runMainLoopUntil("the categories are not shown") { list.childCount == 2 }
        assertScreenReadable(grid)
        val calmRow = eventually {
            // Measuring and laying out at a fixed size makes the list bind its view holders, so
            // the row labelled Calm can be found.
            list.measure(0, 0); list.layout(0, 0, 1000, 4000)
            (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
                list.findViewHolderForAdapterPosition(position)?.itemView
                    ?.takeIf { it.findViewById<TextView>(R.id.editBelreNiaTV).text.toString() == "Calm" }
            }
        }

        calmRow.performClick()
        grid.findViewById<View>(R.id.validateBtn).performClick()

        // The choice is stored as a string set in the global file. It must equal exactly calm
        // before the feed is checked for a calm text.
        eventually { prefs.getStringSet("global", "fdsflsj98dldfsfsdfks", emptySet()).takeIf { it == setOf("calm") } }
        eventually { shown(feed).takeIf { it in calm } }
    }

    @Test
    fun aReminderSetForTodayIsScheduledAndItsWorkPostsAnAffirmation() {
        val (home, feed) = openFeed()

        setReminder(home, feed, setOf(today()))
        runTheReminderWork()

        // No category was chosen in this test, so the posted text must be one of the global_id
        // texts.
        val posted = eventually { notifications().firstOrNull { it.channelId == "102" } }
        assertTrue(posted.extras.getString(Notification.EXTRA_TEXT) in everyday)
    }

    @Test
    fun theDailyPlanningWorkRunsNextAtTheNextLocalMidnight() {
        val (home, feed) = openFeed()
        // A minute past the next midnight: the run is set from a clock read just before the work is enqueued.
        val midnight = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 1) }

        setReminder(home, feed, setOf(today()))
        runTheReminderWork()

        // Read after the planning has run, so this is the next run it set for itself.
        val next = workManager.getWorkInfosForUniqueWork(AffirmationReminderWork.SCHEDULE_WORK_NAME).get().single().nextScheduleTimeMillis
        assertTrue("next planning at ${java.util.Date(next)}", next <= midnight.timeInMillis)
    }

    @Test
    fun onADayThatIsNotSetTheReminderWorkPostsNothing() {
        val (home, feed) = openFeed()

        setReminder(home, feed, (0..6).toSet() - today())
        runTheReminderWork()

        // With today left out, no work carries the reminder tag at all, and nothing is posted on
        // channel 102.
        assertEquals(emptyList<WorkInfo>(), workManager.getWorkInfosByTag(AffirmationReminderWork.REMINDER_TAG).get())
        assertTrue(notifications().none { it.channelId == "102" })
    }

    /**
     * FragmentManager.findFragment returns the fragment that this view belongs to.
     */
    private fun View.findFragment(): WallpaperFragment = androidx.fragment.app.FragmentManager.findFragment(this)
}
