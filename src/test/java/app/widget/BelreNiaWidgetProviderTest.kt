package app.widget

import com.brasania.evolved_user.ballmovement.start.startAppFromLauncher

import com.brasania.evolved_user.ballmovement.start.assertScreenReadable
import com.brasania.evolved_user.ballmovement.start.runMainLoopUntil
import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.appwidget.AppWidgetManager
import android.widget.TextView
import app.data2.AppDao
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.service2.widgets.BelreNiaWidgetProvider
import com.brasania.evolved_user.ballmovement.service2.widgets.WidgetPreferencesDataModel
import com.brasania.evolved_user.ballmovement.v2.ui.activity.launcheractivity.LauncherActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A home-screen widget set to open a breath work, as the system asks its provider to draw it. */
@RunWith(RobolectricTestRunner::class)
class BelreNiaWidgetProviderTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dao get() = GlobalContext.get().get<AppDao>()

    @After
    fun stopKoinOfTheApp() = stopKoin()

    private fun eventually(check: () -> Boolean) =
        runMainLoopUntil("the widget was not drawn", check)

    @Test
    fun aWidgetSetToABreathWorkDrawsItsTitleAndItsTapOpensTheLauncherWithIt() {
        startAppFromLauncher()
        val work = runBlocking(Dispatchers.IO) { dao.getAllBreathWorks().first() }
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(BelreNiaWidgetProvider::class.java, R.layout.breath_work_widget)
        // Placing it draws it once with stored defaults, off the main thread; it is set to the work once that drawing has shown,
        // so the first drawing cannot land after the second.
        eventually { widgets.getViewFor(id).findViewById<TextView>(R.id.widget_title).text.isNotEmpty() }
        GlobalContext.get().get<WidgetRepository>().saveWidgetPreferences(
            id, WidgetPreferencesDataModel(work.name, 0, work.id, widgetId = id, isFirstSetup = false)
        )

        BelreNiaWidgetProvider().onUpdate(app, AppWidgetManager.getInstance(app), intArrayOf(id))
        eventually { widgets.getViewFor(id).findViewById<TextView>(R.id.widget_title).text.toString() == work.name }
        // Laid out at a widget's size on a home screen: the title over the picture, the edit button beside it.
        val shown = widgets.getViewFor(id)
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        home.setContentView(shown, ViewGroup.LayoutParams((250 * app.resources.displayMetrics.density).toInt(), (110 * app.resources.displayMetrics.density).toInt()))
        shadowOf(Looper.getMainLooper()).idle()
        assertScreenReadable(shown, R.id.widgetBackgroundImage)
        widgets.getViewFor(id).findViewById<android.view.View>(R.id.widget_parent_layout).performClick()

        val tap = shadowOf(app).nextStartedActivity
        assertEquals(LauncherActivity::class.java.name, tap.component!!.className)
        val preference = tap.getParcelableExtra<WidgetPreferencesDataModel>("launcher_extra_widget_pref")!!
        assertEquals(work.id, preference.belreNiaToOpenId)
    }
}
