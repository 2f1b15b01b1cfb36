/*
 * Drives the settings screen through the app's real start: each test starts the app from its
 * launcher, builds Main2Activity, picks its settings menu item and builds SettingsActivity from
 * the intent that pick started. It then taps one control and checks the result: what the
 * PreferencesStore in Koin's global context holds, what state WorkManager reports for a queued
 * job, or which toast was shown. The screen's work finishes asynchronously, so each check is
 * polled with runMainLoopUntil while the main looper runs. Koin is stopped after every test so the
 * next test's application can start it again.
 */
package app.settings

import com.brasania.evolved_user.ballmovement.start.assertScreenReadable
import com.brasania.evolved_user.ballmovement.start.startAppFromLauncher

import com.brasania.evolved_user.ballmovement.start.runMainLoopUntil
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.data2.PreferencesStore
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.utils.AffirmationWorker
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.Main2Activity
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.SettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The settings screen as Main2Activity's menu opens it: each control stores its setting. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, not a stored value: it looks the store up in Koin's current global context on each
     * read, and that context exists only after the test has started the app.
     */
    private val prefs get() = GlobalContext.get().get<PreferencesStore>()

    @After
    fun stopKoinOfTheApp() = stopKoin()

    /** Runs the main loop until check holds. */
    private fun eventually(check: () -> Boolean) =
        runMainLoopUntil("the screen's work did not finish", check)

    /** Starts the app from its launcher, opens home, picks "Settings" in its menu and opens what that starts. */
    private fun openSettingsFromHome(): SettingsActivity {
        val main2 = Robolectric.buildActivity(Main2Activity::class.java, startAppFromLauncher()).setup().get()
        // The menu item is tapped through Robolectric's shadow, so the activity's own menu
        // handling runs.
        shadowOf(main2).clickMenuItem(R.id.nav_settings)
        // The screen is started for a result, so it is read from the for-result queue; a plain
        // start would leave this empty and fail the test.
        val next = shadowOf(main2).nextStartedActivityForResult.intent
        assertEquals(SettingsActivity::class.java.name, next.component!!.className)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, next).setup().get()
        // The restore button's listener serves as the sign that the screen's startup work has run;
        // the tests tap controls only after it is attached.
        eventually { settings.findViewById<View>(R.id.restoreDefaultBreathWorksLayoutBTN).hasOnClickListeners() }
        return settings
    }

    @Test
    fun theBackgroundSessionCheckboxStoresItsSettingAndReadsItBack() {
        val settings = openSettingsFromHome()
        val box = settings.findViewById<CheckBox>(R.id.backgroundSessionCB)

        box.performClick()
        // Passes only if the tap stored true; the default false is returned when nothing was
        // written.
        assertTrue(prefs.getBoolean("global", "backgroundSessionNotification", false))
        // A second screen, built without an intent, must read the stored value and show the box
        // checked, proving the setting is read back and not only written.
        val reopened = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        eventually { reopened.findViewById<CheckBox>(R.id.backgroundSessionCB).isChecked }
        box.performClick()
        // The second tap must store false; the default true would fail the check if nothing were
        // written.
        assertFalse(prefs.getBoolean("global", "backgroundSessionNotification", true))
    }

    @Test
    fun turningAffirmationsOffStoresItAndCancelsTheirWork() {
        // Both values are seeded to 1 before the screen opens; with them the affirmations box is
        // expected to be shown and checked.
        GlobalContext.get().get<PreferencesStore>().putInt("global", "ppfdonsqddjazenc", 1)
        GlobalContext.get().get<PreferencesStore>().putInt("global", "sdhueuueozepbvgdue", 1)
        val settings = openSettingsFromHome()
        // The one-hour initial delay keeps the job waiting instead of running, so it is still
        // there to be cancelled.
        val work = OneTimeWorkRequest.Builder(AffirmationWorker::class.java).setInitialDelay(1, TimeUnit.HOURS).build()
        // Blocks for up to ten seconds until WorkManager has recorded the request, so the tap
        // cannot come before the enqueue.
        WorkManager.getInstance(app).enqueue(work).result.get(10, TimeUnit.SECONDS)
        val box = settings.findViewById<CheckBox>(R.id.affirmationsCB)
        assertTrue(box.isShown && box.isChecked)

        box.performClick()

        // Unchecking the box changes the second value from 1 to 2.
        assertEquals(2, prefs.getInt("global", "sdhueuueozepbvgdue", 0))
        // getWorkInfoById returns a future; the state is polled because cancelling happens
        // asynchronously after the tap.
        eventually { WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state == WorkInfo.State.CANCELLED }
    }

    @Test
    fun restoreDefaultsRewritesTheDefaultProgramsAndSaysSo() {
        val settings = openSettingsFromHome()
        assertScreenReadable(settings.findViewById(android.R.id.content))

        settings.findViewById<View>(R.id.restoreDefaultBreathWorksLayoutBTN).performClick()

        // The toast text is compared with the string resource, so the check follows the resource's
        // text.
        eventually { ShadowToast.getTextOfLatestToast() == app.getString(R.string.restore_default_programs_success) }
    }
}
