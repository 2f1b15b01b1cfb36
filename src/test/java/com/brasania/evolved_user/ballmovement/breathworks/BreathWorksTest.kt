/*
 * Exercises Home's breath work list, the editor and the breath-work list screen from the app's
 * real start. Each test reaches its screen by the taps a user makes, then checks what the database
 * read through AppDao holds afterwards. The helpers build on one another: editFirst and list both
 * start from home. The eventually helper dispatches a pre-draw on the activity's window each turn,
 * so pre-draw listeners run between slices of looper time. After each test Koin is stopped and the
 * remote documents a test seeded are cleared.
 */
package com.brasania.evolved_user.ballmovement.breathworks

import com.brasania.evolved_user.ballmovement.start.assertScreenReadable
import com.brasania.evolved_user.ballmovement.start.clearRemoteDocuments
import com.brasania.evolved_user.ballmovement.start.startAppFromLauncher

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data2.AppDao
import app.dialog.PremiumDialog
import app.zenvilia.BelreNiaFragment
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworklist.BelreNiaListActivity
import com.brasania.evolved_user.ballmovement.v2.ui.activity.custombreathwork.EditCustomBelreNiaActivity
import com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity.MainActivity
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.Main2Activity
import com.brasania.evolved_user.ballmovement.v2.utils2.ads.breathworkcountrewarded.BelreNiaRewardEligibility
import com.brasania.evolved_user.ballmovement.v2.utils2.ads.breathworkcountrewarded.RewardAdsBelreNiaCount
import com.google.firebase.Firebase
import com.google.firebase.firestore.firestore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.time.Duration

/** Home's breath works and the editor, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class BreathWorksTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read uses the Koin context of the current test's application.
     */
    private val dao get() = GlobalContext.get().get<AppDao>()
    /**
     * Blocks until the rows are read, so each call sees the current database; comparisons before
     * and after a tap rely on this.
     */
    private fun works() = runBlocking(Dispatchers.IO) { dao.getAllBreathWorks() }

    @After
    fun stop() = stopKoin()

    /** The remote documents seeded here do not reach the next test. */
    @After
    fun clearRemote() = clearRemoteDocuments()

    /** Runs the main loop with frames until check holds. */
    private fun eventually(activity: Activity, check: () -> Boolean) {
        // A stuck condition throws after 15 seconds instead of hanging the test.
        val end = System.currentTimeMillis() + 15_000
        // The check runs before the first turn, so a condition that already holds returns at once.
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(50)
            activity.window.decorView.viewTreeObserver.dispatchOnPreDraw()
            // Each turn gives the main looper 50 ms of time after the pre-draw.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /** Starts the app from its launcher and returns Home with its list shown. */
    private fun home(): Pair<Main2Activity, RecyclerView> {
        val main2 = Robolectric.buildActivity(Main2Activity::class.java, startAppFromLauncher()).setup().get()
        val list = main2.findViewById<RecyclerView>(R.id.belreNiaRV)
        // Waits for at least one item; the elvis operator covers an adapter not set yet.
        eventually(main2) { (list.adapter?.itemCount ?: 0) > 0 }
        return main2 to list
    }

    /** Opens the editor from Home's edit button on the first item. */
    private fun editFirst(): EditCustomBelreNiaActivity {
        val (main2, list) = home()
        // A view holder exists only after the RecyclerView has laid out and bound that row.
        eventually(main2) { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.editBelreNiaTV).performClick()
        val editor = Robolectric.buildActivity(EditCustomBelreNiaActivity::class.java, shadowOf(main2).nextStartedActivity).setup().get()
        // Half a second of looper time for the editor to load the work before the test uses it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return editor
    }

    /** Opens the breath-work list as Home's add button opens it, with its first row shown. */
    private fun list(): Pair<BelreNiaListActivity, RecyclerView> {
        val (main2, _) = home()
        main2.findViewById<View>(R.id.addBelreNiaFAB).performClick()
        var next: Intent? = null
        // nextStartedActivity removes the intent from the queue, so it is kept in next when found;
        // the start can come after the tap.
        eventually(main2) { next = shadowOf(main2).nextStartedActivity; next != null }
        val activity = Robolectric.buildActivity(BelreNiaListActivity::class.java, next).setup().get()
        val rows = activity.findViewById<RecyclerView>(R.id.talvaTorRV)
        eventually(activity) { rows.findViewHolderForAdapterPosition(0) != null }
        return activity to rows
    }

    @Test
    fun homeShowsTheStoredBreathWorksAndDeleteTakesOneOffHome() {
        val (main2, list) = home()
        // Home is expected to show only the selected works, so the expected count comes from the
        // database.
        val selected = works().filter { it.isSelected }
        eventually(main2) { list.adapter!!.itemCount == selected.size }

        eventually(main2) { list.findViewHolderForAdapterPosition(0) != null }
        assertScreenReadable(list.findViewHolderForAdapterPosition(0)!!.itemView, R.id.breath_work_list_iv)
        // The row's bin icon, not the editor's bin.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.belreNiaListBinImg).performClick()

        // The list and the count of selected works in the database must both drop by one.
        eventually(main2) { list.adapter!!.itemCount == selected.size - 1 && works().count { it.isSelected } == selected.size - 1 }
    }

    @Test
    fun duplicateSavesACopy() {
        val editor = editFirst()
        val names = works().map { it.name }
        editor.findViewById<android.view.View>(R.id.menu_btn_constraint).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The popup's listener is called directly with the duplicate item, as a tap on that item
        // would call it.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.action_duplicate))
        // The name field shows the copy's name, ending in " - COPY".
        eventually(editor) { editor.findViewById<EditText>(R.id.belreNiaNameET).text.endsWith(" - COPY") }
        editor.onBackPressedDispatcher.onBackPressed()
        // The stored copy must be named after a work that existed before, plus the suffix.
        eventually(editor) { works().any { it.name.endsWith(" - COPY") && it.name.removeSuffix(" - COPY") in names } }
    }

    @Test
    fun theBinDeletesTheBreathWorkOnceConfirmed() {
        val editor = editFirst()
        val before = works()
        editor.findViewById<android.view.View>(R.id.bin_btn_constraint).performClick()
        // The positive button confirms the deletion.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // One row fewer, and the editor closes once it has deleted.
        eventually(editor) { works().size == before.size - 1 && editor.isFinishing }
    }

    /** Rewarded ads on in the remote settings; the user's own breath works already fill the free allowance. */
    @Test
    fun aFreeUsersTapPastTheAllowanceOffersAnAdAndWatchingItAddsTheBreathWorkAndOpensTheSession() {
        // Seeds the remote settings document with the values this test needs; clearRemote removes
        // it after the test.
        Firebase.firestore.collection("Settings").document("settings").set(mapOf("adsV2DataModel" to mapOf("ia" to true,
            "bwcr" to mapOf("ia" to true, "maai" to 100_000, "malc" to 100_000))))
        val (activity, rows) = list()
        val allowance = GlobalContext.get().get<BelreNiaRewardEligibility>()
        runBlocking(Dispatchers.IO) {
            // Each of the five turns inserts a custom copy of the first work only while
            // isEligible() still holds, which fills an allowance of up to five.
            repeat(5) { if (allowance.isEligible()) dao.insertOrUpdateBelreNia(works().first().copy(id = "own-$it", isCustom = true)) }
        }
        // Snapshot taken before the tap, so the single added work can be found by difference.
        val before = works()
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        val name = row.findViewById<TextView>(R.id.textViewBelowCard).text.toString()

        row.findViewById<View>(R.id.secondOfferCardView).performClick()
        // The tap past the allowance must show a PremiumDialog.
        eventually(activity) { ShadowDialog.getLatestDialog() is PremiumDialog }
        assertScreenReadable(ShadowDialog.getLatestDialog().findViewById(android.R.id.content))
        // After this button is tapped, the test expects the reward path: a session screen started,
        // one reward recorded and the work added.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnCancel).performClick()

        eventually(activity) { shadowOf(activity).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        assertEquals(1, GlobalContext.get().get<RewardAdsBelreNiaCount>().getRewards().size)
        // single() fails unless exactly one new work appeared.
        val added = (works() - before.toSet()).single()
        assertTrue(added.isCustom)
        // The added work keeps the name the row showed.
        assertEquals(name, added.name)
    }

    @Test
    fun theInfoButtonShowsTheBreathWorksTitleAndRhythm() {
        val (activity, rows) = list()
        assertScreenReadable(activity.findViewById(android.R.id.content))
        // Takes the first shown row whose info button is visible, since not every row shows one.
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<View>(R.id.info_image_btn)?.visibility == View.VISIBLE }

        row.findViewById<View>(R.id.info_image_btn).performClick()

        // Lambdas, not values, so each call looks the fragment and its list up again while they
        // appear asynchronously.
        val screen = { (activity.supportFragmentManager.findFragmentByTag("fullScreenDialogInfo") as BelreNiaFragment?)?.view as ViewGroup? }
        val infoList = { screen()?.findViewById<RecyclerView>(R.id.infoList)?.findViewHolderForAdapterPosition(0)?.itemView }
        // Waits until the info list has bound its first row.
        eventually(activity) { infoList() != null }
        // The title of the screen itself, not the one in the info list's first row.
        val title = (0 until screen()!!.childCount).map { screen()!!.getChildAt(it) }.first { it.id == R.id.title } as TextView
        assertEquals(row.findViewById<TextView>(R.id.textViewBelowCard).text.toString(), title.text.toString())
        // The first row of the info list is titled with the breathing-rhythm string.
        assertEquals(app.getString(R.string.breathing_rhythm), infoList()!!.findViewById<TextView>(R.id.title).text.toString())
        // The breath works' info has no description of its own, so the rows are checked, not the whole screen.
        assertScreenReadable(infoList()!!)
    }
}
