package com.brasania.evolved_user.ballmovement.session

import com.brasania.evolved_user.ballmovement.start.assertScreenReadable
import com.brasania.evolved_user.ballmovement.start.semanticsNodes
import android.app.Dialog
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import app.data2.AppDao
import app.streak.LeaderboardClient
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.service2.exercice.BreathingService
import com.brasania.evolved_user.ballmovement.service2.widgets.WidgetPreferencesDataModel
import com.brasania.evolved_user.ballmovement.v2.ui.activity.launcheractivity.LauncherActivity
import com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity.MainActivity
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration
import org.junit.Assert.assertFalse
import app.breath.TaltaNoPreferencesStore
import com.brasania.evolved_user.ballmovement.start.text
import com.brasania.evolved_user.ballmovement.start.click
import com.brasania.evolved_user.ballmovement.start.subtree
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog

/** The breathing session screen, opened as a widget tap opens it through the launcher. */
@RunWith(RobolectricTestRunner::class)
class SessionScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dao get() = GlobalContext.get().get<AppDao>()
    private var workId = ""
    private var workName = ""

    /**
     * Frames run on their own again, and the frame still scheduled runs while the app is up: Compose's dispatcher
     * keeps its choreographer for the next tests, which would otherwise wait for a frame whose message is gone.
     */
    @After
    fun stop() {
        ShadowChoreographer.setPaused(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        stopKoin()
    }

    /**
     * Runs the main loop until check holds. The session's clock is the wall clock and its ball runs on
     * the looper's clock: each turn lets both move, the looper's four times faster.
     */
    private fun eventually(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("the condition did not come")
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
    }

    private fun work(): BelreNia = runBlocking(Dispatchers.IO) { dao.getBelreNiaFromId(workId)!! }

    /**
     * Starts the app from the launcher, lets prepare change its first breath work, then taps a widget of
     * that work and opens the screen it starts.
     */
    private lateinit var screenLifecycle: ActivityController<MainActivity>

    private fun openSession(prepare: (BelreNia) -> Unit = {}): MainActivity {
        // Frames come when the looper's clock reaches them, not at once: a running ball would otherwise
        // keep the main loop busy for ever.
        ShadowChoreographer.setPaused(true)
        // Sounds come from res/raw: the shadow player plays any of them for a second.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val launchIntent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(LauncherActivity::class.java, launchIntent).setup()
        eventually { runBlocking(Dispatchers.IO) { dao.getAllBreathWorks().isNotEmpty() } }
        val work = runBlocking(Dispatchers.IO) { dao.getAllBreathWorks().first() }
        prepare(work)
        runBlocking(Dispatchers.IO) { dao.updateImageChoice(work) }
        workId = work.id
        workName = work.name
        val tap = Intent(app, LauncherActivity::class.java)
            .putExtra("launcher_extra_from_page", "launcher_extra_from_page_widget")
            .putExtra("launcher_extra_widget_pref", WidgetPreferencesDataModel(belreNiaToOpenId = work.id, isFirstSetup = false))
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, tap).setup().get()
        var next: Intent? = null
        eventually {
            launcher.window.decorView.viewTreeObserver.dispatchOnPreDraw()
            // The first launch's own start of Home may still be queued: wait for the session screen.
            next = shadowOf(launcher).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name } ?: next
            next != null
        }
        screenLifecycle = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        val screen = screenLifecycle.get()
        eventually { screen.findViewById<TextView>(R.id.titleTV).text == workName }
        return screen
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun MainActivity.tap(id: Int) = findViewById<View>(id).performClick()

    private fun MainActivity.dialog(tag: String) = supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    /** The semantics nodes of the Compose content in a dialog's window. */
    private fun nodes(dialog: Dialog) = semanticsNodes(dialog.window!!.decorView, unmerged = true)

    @Test
    fun playRunsThePhasesOnTheClockPauseHoldsTheStopwatchPlayResumesItResetStartsOverAndTheScreenStops() {
        val screen = openSession()
        val breatheIn = app.getString(R.string.breathe_in)
        val breatheOut = app.getString(R.string.breathe_out)
        val idle = screen.text(R.id.instructionTextView)
        // Idle and just started: controls, texts and the resting ball side by side over the full-screen background.
        val background = intArrayOf(R.id.backgroundImgView, R.id.crossFader, R.id.videoView)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertScreenReadable(screen.findViewById(android.R.id.content), *background)

        screen.tap(R.id.play_pause_container)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertScreenReadable(screen.findViewById(android.R.id.content), *background)
        eventually { screen.text(R.id.instructionTextView) == breatheIn }
        eventually { screen.text(R.id.instructionTextView) == breatheOut }
        eventually { screen.text(R.id.timeET) >= "00:02" }

        screen.tap(R.id.play_pause_container)
        eventually { screen.text(R.id.instructionTextView) == app.getString(R.string.pause) }
        val pausedAt = screen.text(R.id.timeET)
        repeat(30) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }
        assertEquals(pausedAt, screen.text(R.id.timeET))

        screen.tap(R.id.play_pause_container)
        eventually { screen.text(R.id.instructionTextView) == breatheIn }
        eventually { screen.text(R.id.timeET) > pausedAt }

        screen.tap(R.id.resetBtnConstraint)
        eventually { screen.text(R.id.timeET) == "00:00" && screen.text(R.id.instructionTextView) == idle }
        repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }
        assertEquals("00:00", screen.text(R.id.timeET))
        assertEquals(0, runBlocking(Dispatchers.IO) { dao.getAllSessions() }.size)
        // Leaving the screen stops it as the system does.
        screenLifecycle.pause().stop()
    }

    @Test
    fun theEndStoresTheSessionCountsItInTheStreakAndThePostSessionScreenKeepsItsNote() {
        // A breath work of four seconds.
        val screen = openSession { it.userParameterV2.sessionParameters.cycleInSec = 4 }
        screen.tap(R.id.play_pause_container)
        eventually { screen.dialog("EndSessionDialog")?.dialog?.isShowing == true }

        val session = runBlocking(Dispatchers.IO) { dao.getAllSessions() }.single()
        assertEquals(workId, session.programId)
        assertEquals(4, session.durationInSec)
        assertEquals(1, GlobalContext.get().get<LeaderboardClient>().getCurrentStreak())

        val postSession = screen.dialog("EndSessionDialog")!!.dialog!!
        eventually { nodes(postSession).any { it.config.contains(SemanticsActions.SetText) } }
        nodes(postSession).first { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Calm after the session"))
        shadowOf(Looper.getMainLooper()).idle()
        nodes(postSession).first {
            it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == app.getString(R.string.continue_label)
        }.let { (it.parent?.takeIf { p -> p.config.contains(SemanticsActions.OnClick) } ?: it).config[SemanticsActions.OnClick].action!!.invoke() }
        eventually { runBlocking(Dispatchers.IO) { dao.getSession(session.sessionId) }?.notes == "Calm after the session" }
    }

    @Test
    fun theServicePostsTheOngoingNotificationAndItsPauseActionPausesTheSession() {
        val service = Robolectric.buildService(BreathingService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BreathingService::class.java), service.onBind(null))
        val screen = openSession()
        // The system's part: the foreground start the screen asked for reaches the service.
        val start = shadowOf(app).nextStartedService
        assertEquals(BreathingService::class.java.name, start.component?.className)
        service.onStartCommand(start, 0, 1)
        assertNotNull(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1456))
        assertEquals(1456, shadowOf(service).lastForegroundNotificationId)

        screen.tap(R.id.play_pause_container)
        eventually { screen.text(R.id.instructionTextView) == app.getString(R.string.breathe_in) }

        // The notification's pause button (request code 1), tapped; the system hands its intent on.
        val pause = PendingIntent.getService(app, 1, Intent(app, BreathingService::class.java).setAction("ACTION_PAUSE"),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)
        assertNotNull(pause)
        pause.send()
        service.onStartCommand(shadowOf(pause).savedIntent, 0, 2)
        eventually { screen.text(R.id.instructionTextView) == app.getString(R.string.pause) }
        val pausedAt = screen.text(R.id.timeET)
        repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }
        assertEquals(pausedAt, screen.text(R.id.timeET))
    }

    @Test
    fun aSessionReopenedFromItsNotificationStopsOnReset() {
        val service = Robolectric.buildService(BreathingService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BreathingService::class.java), service.onBind(null))
        val screen = openSession()
        service.onStartCommand(shadowOf(app).nextStartedService, 0, 1)
        screen.tap(R.id.play_pause_container)
        eventually { screen.text(R.id.timeET) >= "00:01" }

        // The screen is left; the notification's tap opens it again, and reset is tapped.
        screenLifecycle.pause().stop().destroy()
        val tap = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1456).contentIntent
        screenLifecycle = Robolectric.buildActivity(MainActivity::class.java, shadowOf(tap).savedIntents.last()).setup()
        val reopened = screenLifecycle.get()
        eventually { reopened.text(R.id.titleTV) == workName }
        reopened.tap(R.id.resetBtnConstraint)

        eventually { reopened.text(R.id.timeET) == "00:00" }
        repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }
        assertEquals("00:00", reopened.text(R.id.timeET))
        assertFalse(service.orchestrator!!.isRunning)
    }

    @Test
    fun thePostSessionPageShowsTheRegularityAndSavesAPreferenceFromItsDialog() {
        val screen = openSession { it.userParameterV2.sessionParameters.cycleInSec = 4 }
        screen.tap(R.id.play_pause_container)
        eventually { screen.dialog("EndSessionDialog")?.dialog?.isShowing == true }
        val page = screen.dialog("EndSessionDialog")!!.dialog!!
        eventually { nodes(page).any { it.text() == app.getString(R.string.regularity_percentage) } }

        // The settings icon: the one clickable node with neither words nor a text field under it.
        nodes(page).first { n -> n.config.contains(SemanticsActions.OnClick) && !n.config.contains(SemanticsActions.SetText) &&
            n.subtree().none { it.text() != null } }.click()
        val notesLabel = app.getString(R.string.display_notes)
        eventually { nodes(ShadowDialog.getLatestDialog()).any { it.text() == notesLabel } }
        val preferences = ShadowDialog.getLatestDialog()
        // The notes switch: the first clickable node after its label (the dialog's rows share one parent node).
        nodes(preferences).let { all -> all.drop(all.indexOfFirst { it.text() == notesLabel }).first { it.config.contains(SemanticsActions.OnClick) } }.click()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        nodes(preferences).first { it.text() == app.getString(R.string.ok) }.let { it.parent?.takeIf { p -> p.config.contains(SemanticsActions.OnClick) } ?: it }.click()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        assertFalse(GlobalContext.get().get<TaltaNoPreferencesStore>().load().displayNotes)
        eventually { nodes(page).none { it.config.contains(SemanticsActions.SetText) } }
        assertTrue(nodes(page).any { it.text() == app.getString(R.string.regularity_percentage) })
    }
}
