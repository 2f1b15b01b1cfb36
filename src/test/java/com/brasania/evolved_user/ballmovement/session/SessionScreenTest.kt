package com.brasania.evolved_user.ballmovement.session

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.data2.AppDao
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.service2.widgets.WidgetPreferencesDataModel
import com.brasania.evolved_user.ballmovement.v2.ui.activity.launcheractivity.LauncherActivity
import com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** The breathing session screen, opened as a widget tap opens it through the launcher. */
@RunWith(RobolectricTestRunner::class)
class SessionScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dao get() = GlobalContext.get().get<AppDao>()
    private var workId = ""
    private var workName = ""

    @After
    fun stop() = stopKoin()

    /** Runs frames and the main loop until check holds. */
    private fun eventually(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("the condition did not come")
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /** Starts the app from the launcher, then taps a widget of its first breath work and opens the screen it starts. */
    private fun openSession(): MainActivity {
        // Sounds come from res/raw: the shadow player plays any of them for a second.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val launchIntent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(LauncherActivity::class.java, launchIntent).setup()
        eventually { runBlocking(Dispatchers.IO) { dao.getAllBreathWorks().isNotEmpty() } }
        val work = runBlocking(Dispatchers.IO) { dao.getAllBreathWorks().first() }
        workId = work.id
        workName = work.name
        val tap = Intent(app, LauncherActivity::class.java)
            .putExtra("launcher_extra_from_page", "launcher_extra_from_page_widget")
            .putExtra("launcher_extra_widget_pref", WidgetPreferencesDataModel(belreNiaToOpenId = work.id, isFirstSetup = false))
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, tap).setup().get()
        var next: Intent? = null
        eventually {
            launcher.window.decorView.viewTreeObserver.dispatchOnPreDraw()
            next = shadowOf(launcher).nextStartedActivity
            next != null
        }
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    @Test
    fun theSessionScreenOpensOnTheBreathWorkAndShowsIt() {
        val screen = openSession()
        eventually { screen.findViewById<TextView>(R.id.titleTV).text == workName }
    }
}
