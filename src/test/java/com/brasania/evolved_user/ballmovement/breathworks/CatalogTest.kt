package com.brasania.evolved_user.ballmovement.breathworks

import com.brasania.evolved_user.ballmovement.start.semanticsNodes
import com.brasania.evolved_user.ballmovement.start.text
import com.brasania.evolved_user.ballmovement.start.click
import com.brasania.evolved_user.ballmovement.start.runMainLoopUntil
import com.brasania.evolved_user.ballmovement.start.startAppFromLauncher

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.data2.AppDao
import com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworkcatalog.BelreNiaCatalogActivity
import com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity.MainActivity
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

/** The catalog (Compose), opened as Home's add button opens it, read through its semantics tree. */
@RunWith(RobolectricTestRunner::class)
class CatalogTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dao get() = GlobalContext.get().get<AppDao>()
    private fun works() = runBlocking(Dispatchers.IO) { dao.getAllBreathWorks() }

    @After
    fun stop() = stopKoin()

    private fun eventually(activity: Activity, check: () -> Boolean) = runMainLoopUntil("timed out", check)

    private fun nodes(activity: Activity) = semanticsNodes(activity.window.decorView)

    /** The names under the cards: texts that are not clickable, the title aside. */
    private fun shownNames(activity: Activity) = nodes(activity)
        .filter { it.text() != null && it.config.getOrNull(SemanticsActions.OnClick) == null }
        .map { it.text()!! }.filter { it != "Breath Works" }

    /** Starts the app (it stores the default breath works), then the catalog as Home starts it. */
    private fun catalog(): Activity {
        startAppFromLauncher()
        val catalog = Robolectric.buildActivity(BelreNiaCatalogActivity::class.java, Intent(app, BelreNiaCatalogActivity::class.java)).setup().get()
        eventually(catalog) { shownNames(catalog).isNotEmpty() }
        return catalog
    }

    @Test
    fun theTimerFilterNarrowsTheCatalogToTimerBreathWorks() {
        val catalog = catalog()
        val timers = works().filter { !it.isCustom && it.breathPatternType == 2 }.map { it.name }
        val all = shownNames(catalog)

        nodes(catalog).first { it.text() == "Timer" && it.config.contains(SemanticsActions.OnClick) }.click()

        eventually(catalog) { shownNames(catalog).let { it != all && timers.containsAll(it) } }
    }

    @Test
    fun aTapOnACatalogBreathWorkStoresAPersonalCopyAndOpensTheSession() {
        val catalog = catalog()
        val before = works()
        val name = shownNames(catalog).first()

        nodes(catalog).first { it.config.contains(SemanticsActions.OnClick) && it.text() != null && it.text() !in listOf("All", "Popular", "Simple", "Dynamic", "Progressive", "Timer", "Custom") }.click()

        eventually(catalog) { works().size == before.size + 1 }
        assertEquals(name, (works() - before.toSet()).single().name)
        eventually(catalog) { shadowOf(catalog).nextStartedActivity?.component?.className == MainActivity::class.java.name }
    }
}
