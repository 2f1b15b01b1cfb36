/*
 * Drives the breath-work catalog screen in Robolectric and checks it through the Compose semantics
 * tree and the Room DAO. Each test first starts the app from its launcher and then builds the
 * catalog activity, so the default breath works exist before anything is read. Shown names are
 * compared with rows from `works()`. Clicks go through semantics `OnClick` actions, and each check
 * polls the main loop until it holds. Koin is stopped after every test, so each test resolves the
 * DAO from a fresh context.
 */
package com.brasania.evolved_user.ballmovement.breathworks

import com.brasania.evolved_user.ballmovement.start.semanticsNodes
import com.brasania.evolved_user.ballmovement.start.text
import com.brasania.evolved_user.ballmovement.start.click
import com.brasania.evolved_user.ballmovement.start.runMainLoopUntil
import com.brasania.evolved_user.ballmovement.start.startAppFromLauncher

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.data2.AppDao
import com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworkcatalog.BelreNiaCatalogActivity
import com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity.MainActivity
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

/** The catalog (Compose), opened as Home's add button opens it, read through its semantics tree. */
@RunWith(RobolectricTestRunner::class)
class CatalogTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dao get() = GlobalContext.get().get<AppDao>()
    /**
     * Blocks the test thread until the IO dispatcher returns the stored rows, so assertions see
     * what the DAO holds right now.
     */
    private fun works() = runBlocking(Dispatchers.IO) { dao.getAllBreathWorks() }

    @After
    fun stop() = stopKoin()

    /**
     * Polls the main loop until `check` is true, failing with "timed out".
     */
    private fun eventually(activity: Activity, check: () -> Boolean) = runMainLoopUntil("timed out", check)

    private fun nodes(activity: Activity) = semanticsNodes(activity.window.decorView)

    /** The names under the cards: texts that are not clickable, the title aside. */
    private fun shownNames(activity: Activity) = nodes(activity)
        .filter { it.text() != null && it.config.getOrNull(SemanticsActions.OnClick) == null }
        .map { it.text()!! }.filter { it != "Breath Works" }

    /** Starts the app (it stores the default breath works), runs seed, then the catalog as Home starts it. */
    private fun catalog(seed: () -> Unit = {}): Activity {
        // Must come first: `seed` and the catalog both read rows that the app stores when it
        // starts.
        startAppFromLauncher()
        seed()
        // Built as Home builds it, with a bare intent and no extras.
        val catalog = Robolectric.buildActivity(BelreNiaCatalogActivity::class.java, Intent(app, BelreNiaCatalogActivity::class.java)).setup().get()
        // An empty name list means the catalog has not loaded yet, so every later check waits for
        // at least one name.
        eventually(catalog) { shownNames(catalog).isNotEmpty() }
        return catalog
    }

    /** The icon on the card above the name shown: the node just before the name, when it is a clickable without text. */
    private fun iconAbove(activity: Activity, name: String) = nodes(activity).let { all -> all[all.indexOfFirst { it.text() == name } - 1] }
        .takeIf { it.text() == null && it.config.contains(SemanticsActions.OnClick) }

    @Test
    fun theTimerFilterNarrowsTheCatalogToTimerBreathWorks() {
        val catalog = catalog()
        // The timer works are the non-custom rows with `breathPatternType` 2; the filter is
        // expected to show only names from this list.
        val timers = works().filter { !it.isCustom && it.breathPatternType == 2 }.map { it.name }
        // A snapshot taken before the filter, so the wait below can tell the list has changed.
        val all = shownNames(catalog)

        // Requiring `OnClick` picks the filter chip rather than any plain text that reads "Timer".
        nodes(catalog).first { it.text() == "Timer" && it.config.contains(SemanticsActions.OnClick) }.click()

        // Both conditions are needed: `containsAll` alone would already pass if every shown work
        // were a timer before the click.
        eventually(catalog) { shownNames(catalog).let { it != all && timers.containsAll(it) } }
    }

    @Test
    fun aTapOnACatalogBreathWorkStoresAPersonalCopyAndOpensTheSession() {
        val catalog = catalog()
        val before = works()
        // The first name is expected to belong to the first card clicked below.
        val name = shownNames(catalog).first()

        // The first clickable text that is not a filter label is taken as the first card.
        nodes(catalog).first { it.config.contains(SemanticsActions.OnClick) && it.text() != null && it.text() !in listOf("All", "Popular", "Simple", "Dynamic", "Progressive", "Timer", "Custom") }.click()

        eventually(catalog) { works().size == before.size + 1 }
        // The copy has a new row, so subtracting the earlier rows leaves exactly it; `single()`
        // fails if more than one row was added.
        assertEquals(name, (works() - before.toSet()).single().name)
        // The session start is polled too, since it may follow the save.
        eventually(catalog) { shadowOf(catalog).nextStartedActivity?.component?.className == MainActivity::class.java.name }
    }

    @Test
    fun theBinOnACustomCardDeletesItOnceConfirmedAndTheInfoIconOpensTheInfo() {
        // Seeds a custom copy of the first stored work under the id "own", after the app has
        // stored its defaults and before the catalog loads.
        val catalog = catalog { runBlocking(Dispatchers.IO) { dao.insertOrUpdateBelreNia(works().first().copy(id = "own", name = "My own", isCustom = true)) } }
        // Custom works show only under the last filter, off screen at first; the grid is then brought back to its top.
        nodes(catalog).first { row -> row.children.any { it.text() == "All" } }.config[SemanticsActions.ScrollToIndex].action!!(6)
        // The filter row has been scrolled to index 6, where the "Custom" chip is expected to
        // appear.
        eventually(catalog) { nodes(catalog).any { it.text() == "Custom" } }
        nodes(catalog).first { it.text() == "Custom" }.click()
        // The scroll to 0 is repeated on each poll, since the grid may reload after the filter
        // changes.
        eventually(catalog) { nodes(catalog).last { it.config.contains(SemanticsActions.ScrollToIndex) }.config[SemanticsActions.ScrollToIndex].action!!(0); "My own" in shownNames(catalog) }
        // Recorded so that a dialog already shown earlier is not taken for the delete
        // confirmation.
        val earlier = ShadowAlertDialog.getLatestAlertDialog()

        iconAbove(catalog, "My own")!!.click()
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        // Identity with `earlier` proves a new dialog appeared, not just that some dialog exists.
        assertTrue("no confirmation was asked", confirm != null && confirm !== earlier && confirm.isShowing)
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Waits for both the row to leave Room and the card to leave the screen.
        eventually(catalog) { works().none { it.id == "own" } && "My own" !in shownNames(catalog) }
        // The first shown name that has a clickable node without text just before it supplies the
        // info icon.
        shownNames(catalog).firstNotNullOf { iconAbove(catalog, it) }.click()
        eventually(catalog) { (catalog as FragmentActivity).supportFragmentManager.findFragmentByTag("fullScreenDialogInfo") != null }
    }
}
