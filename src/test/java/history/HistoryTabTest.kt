/*
 * Tests Main2Activity's history tab on Robolectric: each test writes sessions straight through
 * AppDao, switches the bottom navigation to history and waits through eventually, which hands its
 * check to runMainLoopUntil. markedDays reads the calendar by asking the GridView's adapter for a
 * fresh view per position. The first test runs month list, totals, streak, note, deletion and next
 * month in order, each step building on the last; the second rebinds a calendar cell; the third
 * reads the statistics view model.
 */
package history

import com.brasania.evolved_user.ballmovement.start.assertScreenReadable
import com.brasania.evolved_user.ballmovement.start.runMainLoopUntil
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.data2.AppDao
import app.streak.LeaderboardClient
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Session
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.Main2Activity
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import androidx.lifecycle.ViewModelProvider
import statistics.RegularityData
import statistics.StatisticsFragment
import statistics.StreakViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/** Main2Activity's history tab: calendar, month list, total, streak, notes, deletion, months, statistics. */
@RunWith(RobolectricTestRunner::class)
class HistoryTabTest {
    /**
     * A getter, so every call looks up the AppDao in the Koin context live at that moment.
     */
    private val dao get() = GlobalContext.get().get<AppDao>()

    @After
    fun stopKoinOfTheApp() = stopKoin()

    private fun eventually(check: () -> Boolean) =
        runMainLoopUntil("the screen did not show it", check)

    /** The days of the displayed month whose calendar cells carry the session background. */
    private fun markedDays(grid: GridView): Set<Int> = (0 until grid.adapter.count).filter {
        // A null convertView makes the adapter build a new cell, so no state from a reused view
        // affects the result; each item is a Date turned into its day of month in the system zone.
        grid.adapter.getView(it, null, grid).background != null
    }.map { (grid.adapter.getItem(it) as Date).toInstant().atZone(ZoneId.systemDefault()).dayOfMonth }.toSet()

    @Test
    fun theHistoryTabShowsTheMonthAndStreakSavesANoteDeletesASessionAndMovesMonths() {
        val today = LocalDate.now()
        // Today, yesterday and the day before, each given a 9:00 session of 60 seconds with ids s0
        // to s2.
        val days = listOf(0L, 1L, 2L).map { today.minusDays(it) }
        runBlocking(Dispatchers.IO) {
            days.forEachIndexed { index, day ->
                val time = day.atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                dao.insertSession(Session(sessionId = "s$index", programName = "Box", programId = "b", time = time, durationInSec = 60))
            }
            // A finished session updates the streak (BreathSessionManager); these rows were written directly.
            GlobalContext.get().get<LeaderboardClient>().updateStreak()
        }
        // Only days of the current month show in the list and calendar: on the 2nd, the third day
        // falls in the previous month and thisMonth holds two.
        val thisMonth = days.filter { it.month == today.month }
        val activity = Robolectric.buildActivity(Main2Activity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.nav_history
        eventually { activity.findViewById<ViewPager2>(R.id.viewPager) != null }
        // Page 1 of the pager holds the month list and calendar read below.
        activity.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        eventually { activity.findViewById<RecyclerView>(R.id.my_recycler_view)?.adapter?.itemCount == thisMonth.size }
        val list = activity.findViewById<RecyclerView>(R.id.my_recycler_view)
        val grid = activity.findViewById<GridView>(R.id.calendarGridView)

        // The total counts all three sessions, even one from the previous month, and three
        // consecutive days give a streak of 3.
        eventually { activity.findViewById<TextView>(R.id.total_count_tv).text.toString() == "3" }
        assertEquals("3", activity.findViewById<TextView>(R.id.streak_tv).text.toString())
        assertEquals(thisMonth.map { it.dayOfMonth }.toSet(), markedDays(grid))
        assertScreenReadable(activity.findViewById(R.id.frameLayout))

        // A zero spec is UNSPECIFIED; the layout then gives the list a 1000 by 3000 box so its
        // first rows get view holders.
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping a row opens a note dialog whose custom view is the EditText.
        val noteDialog = ShadowAlertDialog.getLatestAlertDialog()
        (shadowOf(noteDialog).view as EditText).setText("calm")
        noteDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        eventually { runBlocking(Dispatchers.IO) { dao.getAllSessions().count { it.notes == "calm" } == 1 } }

        // Kept before deleting, to check afterwards that its row and calendar mark are gone.
        val deleted = runBlocking(Dispatchers.IO) { dao.getAllSessions().first { it.notes == "calm" } }
        // A long click asks to delete; the positive button confirms.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        eventually { list.adapter!!.itemCount == thisMonth.size - 1 }
        runBlocking(Dispatchers.IO) { assertNull(dao.getSession(deleted.sessionId)) }
        // The stored local epoch day tells which calendar day should lose its mark.
        val deletedDay = LocalDate.ofEpochDay(deleted.localEpochDay)
        eventually { markedDays(grid) == thisMonth.filter { it != deletedDay }.map { it.dayOfMonth }.toSet() }

        // All sessions are today or earlier, so the next month ends with an empty list and no
        // marks.
        activity.findViewById<android.view.View>(R.id.nextMonthButton).performClick()
        eventually { list.adapter!!.itemCount == 0 && markedDays(grid).isEmpty() }
    }

    @Test
    fun aRecycledCalendarCellDropsTheSessionBackgroundAndKeepsOneCountBadge() {
        val today = LocalDate.now()
        runBlocking(Dispatchers.IO) {
            // Two sessions on the same day, so exactly one day is marked.
            for (hour in listOf(9, 10)) {
                val time = today.atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                dao.insertSession(Session(programName = "Box", programId = "b", time = time, durationInSec = 60))
            }
        }
        val activity = Robolectric.buildActivity(Main2Activity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.nav_history
        eventually { activity.findViewById<ViewPager2>(R.id.viewPager) != null }
        activity.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        eventually { activity.findViewById<GridView>(R.id.calendarGridView)?.let { markedDays(it) == setOf(today.dayOfMonth) } == true }
        val grid = activity.findViewById<GridView>(R.id.calendarGridView)
        val marked = (0 until grid.adapter.count).first { grid.adapter.getView(it, null, grid).background != null }

        // The grid hands a cell back as convertView on scroll or refresh: the marked day's cell, rebound.
        val cell = grid.adapter.getView(marked, grid.adapter.getView(marked, null, grid), grid) as ViewGroup
        assertEquals("the date and one count badge", 2, cell.childCount)
        // The same cell rebound for another position, 1 when the mark is at 0 and 0 otherwise,
        // must lose the background.
        assertNull(grid.adapter.getView(if (marked == 0) 1 else 0, cell, grid).background)
    }

    @Test
    fun theStatisticsTabShowsTheRegularityTheSessionsGive() {
        val today = LocalDate.now()
        runBlocking(Dispatchers.IO) {
            for (daysAgo in listOf(5L, 2L, 1L, 0L)) {
                val time = today.minusDays(daysAgo).atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                dao.insertSession(Session(programName = "Box", programId = "b", time = time, durationInSec = 60))
            }
        }
        val activity = Robolectric.buildActivity(Main2Activity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.nav_history
        // The statistics page is a child fragment of the fragment in frameLayout; the wait ends
        // once one has a view.
        eventually { activity.supportFragmentManager.findFragmentById(R.id.frameLayout)?.childFragmentManager?.fragments?.any { it is StatisticsFragment && it.view != null } == true }
        val statistics = activity.supportFragmentManager.findFragmentById(R.id.frameLayout)!!.childFragmentManager.fragments.first { it is StatisticsFragment }
        // The view model the Compose screen reads, kept in the tab's store.
        eventually { ViewModelProvider(statistics)[StreakViewModel::class.java].stateFlow.value.regularity == RegularityData(7, 13) }
        assertScreenReadable(activity.findViewById(R.id.frameLayout))
    }
}
