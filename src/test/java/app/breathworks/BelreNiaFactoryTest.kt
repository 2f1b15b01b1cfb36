/*
 * Builds BelreNiaFactory's default breath works under a chosen default locale and checks their
 * indexes, types, names, flags and session lengths. Locale.setDefault is process-wide, so the
 * original locale is saved when the test instance is created and put back after each test.
 */
package app.breathworks

import org.koin.core.context.stopKoin
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist.BelreNiaFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

/** The default programs that first start and Settings' "restore default programs" write. */
@RunWith(RobolectricTestRunner::class)
class BelreNiaFactoryTest {
    /** Each test's application starts Koin; the next one starts it again. */
    @After
    fun stopKoinOfTheApp() = stopKoin()

    private val app = RuntimeEnvironment.getApplication()
    private val locale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    @Test
    fun defaultProgramsAreTheFourSourcesOnHomeInSourceOrder() {
        Locale.setDefault(Locale.ENGLISH)
        val works = BelreNiaFactory(app).defaultBreathWorks

        // In English the four works keep indexes 0 to 3 in order, with types 2, 1, 3 and 4.
        assertEquals(listOf(0, 1, 2, 3), works.map { it.index })
        assertEquals(listOf(2, 1, 3, 4), works.map { it.type })
        assertEquals(app.getString(R.string.coherence), works[1].name)
        // Each work is selected, built in and holds exactly one pattern.
        assertTrue(works.all { it.isSelected && !it.isCustom && it.userParameterV2.patterns.size == 1 })
        assertEquals(180, works[0].userParameterV2.sessionParameters.cycleInSec)
    }

    @Test
    fun frenchSwapsTheFirstTwoAndRunsFiveMinutes() {
        Locale.setDefault(Locale.FRENCH)
        val works = BelreNiaFactory(app).defaultBreathWorks

        // In French the first two indexes swap to 1, 0, and the fourth work runs 300 seconds.
        assertEquals(listOf(1, 0, 2, 3), works.map { it.index })
        assertEquals(300, works[3].userParameterV2.sessionParameters.cycleInSec)
    }
}
