/*
 * Checks that two screens reached from elsewhere can be read. The permissions screen opens from a
 * row in settings, and the widget preferences screen opens from a placed widget's edit button.
 * Each test follows the route a user takes and builds every activity from the intent the step
 * before started. It drives the main looper with runMainLoopUntil until asynchronous work has
 * shown its result, then passes the screen's content view to assertScreenReadable.
 */
package app.settings

import android.appwidget.AppWidgetManager
import android.view.View
import android.widget.TextView
import app.data2.AppDao
import app.widget.WidgetRepository
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.service2.widgets.BelreNiaWidgetProvider
import com.brasania.evolved_user.ballmovement.service2.widgets.WidgetPreferencesDataModel
import com.brasania.evolved_user.ballmovement.start.assertScreenReadable
import com.brasania.evolved_user.ballmovement.start.runMainLoopUntil
import com.brasania.evolved_user.ballmovement.start.startAppFromLauncher
import com.brasania.evolved_user.ballmovement.v2.ui.activity.PermissionActivity
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.Main2Activity
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.SettingsActivity
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.widgetpreferences.WidgetPreferencesActivity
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

/** The screens that settings and a widget open can be read and tapped: permissions and widget preferences. */
@RunWith(RobolectricTestRunner::class)
class SettingsLayoutTest {
    /**
     * Robolectric's application; the widget manager and the intents started from the widget are
     * read through it.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stopKoinOfTheApp() = stopKoin()

    @Test
    fun thePermissionsRowOpensAReadablePermissionsScreen() {
        val main2 = Robolectric.buildActivity(Main2Activity::class.java, startAppFromLauncher()).setup().get()
        shadowOf(main2).clickMenuItem(R.id.nav_settings)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(main2).nextStartedActivityForResult.intent).setup().get()
        // The row's listener is attached after the screen's startup work, so the tap waits for it.
        runMainLoopUntil("settings were not shown") { settings.findViewById<View>(R.id.permissionItemLayout).hasOnClickListeners() }

        settings.findViewById<View>(R.id.permissionItemLayout).performClick()
        // The row starts its screen with a plain start, so it is read from the ordinary queue, not
        // the for-result one.
        val next = shadowOf(settings).nextStartedActivity
        assertEquals(PermissionActivity::class.java.name, next.component!!.className)
        val permissions = Robolectric.buildActivity(PermissionActivity::class.java, next).setup().get()

        assertScreenReadable(permissions.findViewById(android.R.id.content))
    }

    @Test
    fun aWidgetsEditButtonOpensAReadableWidgetPreferencesScreen() {
        // Starting the app fills the database with its stored breath works and starts Koin; the
        // intent it returns is not needed here.
        startAppFromLauncher()
        // first() throws if no breath work is stored; the DAO call runs on the IO dispatcher, off
        // the test's main thread.
        val work = runBlocking(Dispatchers.IO) { GlobalContext.get().get<AppDao>().getAllBreathWorks().first() }
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // Places a widget of this provider with the given layout and returns its id; placing it
        // makes the provider draw it.
        val id = widgets.createWidget(BelreNiaWidgetProvider::class.java, R.layout.breath_work_widget)
        // Placing it draws it once with stored defaults, off the main thread; it is set to the work once that drawing has shown,
        // so the first drawing cannot land after the second.
        runMainLoopUntil("the widget was not drawn") { widgets.getViewFor(id).findViewById<TextView>(R.id.widget_title).text.isNotEmpty() }
        // Points the widget at the chosen work by its name and id, so the next drawing shows that
        // work.
        GlobalContext.get().get<WidgetRepository>().saveWidgetPreferences(
            id, WidgetPreferencesDataModel(work.name, 0, work.id, widgetId = id, isFirstSetup = false)
        )
        // onUpdate is called directly, as the system would call it, so the provider redraws the
        // widget from the saved preferences.
        BelreNiaWidgetProvider().onUpdate(app, AppWidgetManager.getInstance(app), intArrayOf(id))
        // The title must show the work's name, which proves the second drawing used the saved
        // preferences.
        runMainLoopUntil("the widget was not drawn") { widgets.getViewFor(id).findViewById<TextView>(R.id.widget_title).text.toString() == work.name }

        widgets.getViewFor(id).findViewById<View>(R.id.editButtonContainer).performClick()
        // The edit button's intent is started from the application, not from an activity, so the
        // application's shadow holds it.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(WidgetPreferencesActivity::class.java.name, next.component!!.className)
        val preferences = Robolectric.buildActivity(WidgetPreferencesActivity::class.java, next).setup().get()
        // The click-behaviour button's listener is the sign that the screen has loaded the
        // widget's preferences.
        runMainLoopUntil("the widget's click behaviour was not shown") { preferences.findViewById<View>(R.id.widgetLayoutClicBehaviorBTN2).hasOnClickListeners() }

        assertScreenReadable(preferences.findViewById(android.R.id.content))
    }
}
