/*
 * Shows StreakDialog over a bare Activity and reads its texts. A count of 1 gives the singular
 * message and 5 the plural, and the second text carries the practice string passed in. The main
 * looper is idled after each show or click so queued view work runs before the views are read.
 */
package app.streak3

import org.koin.core.context.stopKoin
import org.junit.After
import android.app.Activity
import android.widget.TextView
import com.brasania.evolved_user.ballmovement.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The streak details that Main2Activity's streak counter opens: days in a row, today's practice, close. */
@RunWith(RobolectricTestRunner::class)
class StreakDialogTest {
    /** Each test's application starts Koin; the next one starts it again. */
    @After
    fun stopKoinOfTheApp() = stopKoin()


    @Test
    fun showsTheStreakAndTodaysPracticeAndClosesThroughItsCallback() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var closed = 0
        // closed counts calls of the close callback; the test asks only that it ran at least once.
        val dialog = StreakDialog(activity, 1, "12 min") { closed++ }
        dialog.show()
        ShadowLooper.idleMainLooper()

        assertEquals("1 day in a row", dialog.findViewById<TextView>(R.id.messageTV)!!.text.toString())
        assertEquals("Practice today: 12 min", dialog.findViewById<TextView>(R.id.messageTV2)!!.text.toString())

        dialog.findViewById<android.view.View>(R.id.btnClose)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The close button must both dismiss the dialog and call the callback.
        assertFalse(dialog.isShowing)
        assertTrue(closed >= 1)
    }

    @Test
    fun severalDaysUseThePluralMessage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The callback is empty, as this test does not close the dialog.
        val dialog = StreakDialog(activity, 5, "0 min") {}
        dialog.show()
        ShadowLooper.idleMainLooper()
        assertEquals("5 days in a row", dialog.findViewById<TextView>(R.id.messageTV)!!.text.toString())
    }
}
