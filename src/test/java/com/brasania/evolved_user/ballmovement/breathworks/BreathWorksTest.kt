package com.brasania.evolved_user.ballmovement.breathworks

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.data2.AppDao
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.v2.ui.activity.custombreathwork.EditCustomBelreNiaActivity
import com.brasania.evolved_user.ballmovement.v2.ui.activity.launcheractivity.LauncherActivity
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.Main2Activity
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.time.Duration

/** Home's breath works and the editor, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class BreathWorksTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dao get() = GlobalContext.get().get<AppDao>()
    private fun works() = runBlocking(Dispatchers.IO) { dao.getAllBreathWorks() }

    @After
    fun stop() = stopKoin()

    /** Runs the main loop with frames until check holds. */
    private fun eventually(activity: Activity, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(50)
            activity.window.decorView.viewTreeObserver.dispatchOnPreDraw()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /** Starts the app from its launcher and returns Home with its list shown. */
    private fun home(): Pair<Main2Activity, RecyclerView> {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        var next: Intent? = null
        eventually(launcher) { next = shadowOf(launcher).nextStartedActivity; next != null }
        eventually(launcher) { works().isNotEmpty() }
        val main2 = Robolectric.buildActivity(Main2Activity::class.java, next).setup().get()
        val list = main2.findViewById<RecyclerView>(R.id.belreNiaRV)
        eventually(main2) { (list.adapter?.itemCount ?: 0) > 0 }
        return main2 to list
    }

    /** Opens the editor from Home's edit button on the first item. */
    private fun editFirst(): EditCustomBelreNiaActivity {
        val (main2, list) = home()
        eventually(main2) { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.editBelreNiaTV).performClick()
        val editor = Robolectric.buildActivity(EditCustomBelreNiaActivity::class.java, shadowOf(main2).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return editor
    }

    @Test
    fun homeShowsTheStoredBreathWorksAndDeleteTakesOneOffHome() {
        val (main2, list) = home()
        val selected = works().filter { it.isSelected }
        eventually(main2) { list.adapter!!.itemCount == selected.size }

        eventually(main2) { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.belreNiaListBinImg).performClick()

        eventually(main2) { list.adapter!!.itemCount == selected.size - 1 && works().count { it.isSelected } == selected.size - 1 }
    }

    @Test
    fun duplicateSavesACopy() {
        val editor = editFirst()
        val names = works().map { it.name }
        editor.findViewById<android.view.View>(R.id.menu_btn_constraint).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.action_duplicate))
        eventually(editor) { editor.findViewById<EditText>(R.id.belreNiaNameET).text.endsWith(" - COPY") }
        editor.onBackPressedDispatcher.onBackPressed()
        eventually(editor) { works().any { it.name.endsWith(" - COPY") && it.name.removeSuffix(" - COPY") in names } }
    }

    @Test
    fun theBinDeletesTheBreathWorkOnceConfirmed() {
        val editor = editFirst()
        val before = works()
        editor.findViewById<android.view.View>(R.id.bin_btn_constraint).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        eventually(editor) { works().size == before.size - 1 && editor.isFinishing }
    }
}
