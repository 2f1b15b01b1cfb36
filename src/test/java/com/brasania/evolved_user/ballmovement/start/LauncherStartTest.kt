package com.brasania.evolved_user.ballmovement.start

import android.app.AlarmManager
import android.content.Intent
import android.os.Looper
import app.data2.AppDao
import com.brasania.evolved_user.ballmovement.service2.widgets.WidgetPreferencesDataModel
import com.brasania.evolved_user.ballmovement.v2.ui.activity.launcheractivity.LauncherActivity
import com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity.MainActivity
import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.OnboardingActivity
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.Main2Activity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The app's start from its launcher activity, as the launcher, a widget or a notification opens it. */
@RunWith(RobolectricTestRunner::class)
class LauncherStartTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dao get() = GlobalContext.get().get<AppDao>()

    @After
    fun stop() = stopKoin()

    /** Opens the launcher with this intent and runs the main loop until it starts the next screen. */
    private fun launch(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): Intent {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50)
            // A frame each turn, as a screen's vsync gives: the launcher holds its splash in a
            // pre-draw listener, which Robolectric does not call again after it cancels a draw.
            launcher.window.decorView.viewTreeObserver.dispatchOnPreDraw()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(launcher).nextStartedActivity?.let { return it }
        }
        throw AssertionError("the launcher opened no screen")
    }

    /** Runs the main loop until the start-up work has written what check needs. */
    private fun eventually(check: () -> Boolean) =
        runMainLoopUntil("the start-up work did not finish", check)

    @Test
    @Config(qualifiers = "fr")
    fun firstLaunchInAPromoLanguageStoresTheDefaultsAndOpensOnboardingThenHomeOnTheNextLaunch() {
        assertEquals(OnboardingActivity::class.java.name, launch().component!!.className)
        eventually { runBlocking(Dispatchers.IO) { dao.getAllAlarms().size == 3 && dao.getAllBreathWorks().isNotEmpty() } }
        eventually { shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.isNotEmpty() }

        assertEquals(Main2Activity::class.java.name, launch().component!!.className)
    }

    @Test
    fun firstLaunchInEnglishOpensHome() {
        assertEquals(Main2Activity::class.java.name, launch().component!!.className)
    }

    @Test
    fun aWidgetTapOpensTheSessionOnItsBreathWorkAndKeepsIt() {
        launch()
        eventually { runBlocking(Dispatchers.IO) { dao.getAllBreathWorks().isNotEmpty() } }
        val work = runBlocking(Dispatchers.IO) { dao.getAllBreathWorks().first() }
        val tap = Intent(app, LauncherActivity::class.java)
            .putExtra("launcher_extra_from_page", "launcher_extra_from_page_widget")
            .putExtra("launcher_extra_widget_pref", WidgetPreferencesDataModel(belreNiaToOpenId = work.id, isFirstSetup = false))

        val next = launch(tap)

        assertEquals(MainActivity::class.java.name, next.component!!.className)
        runBlocking(Dispatchers.IO) { assertNotNull(dao.getBelreNiaFromId(work.id)) }
    }
}
