package app.streak

import app.data2.AppDao
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Session
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import statistics.RegularityData
import java.time.LocalDate
import java.time.ZoneId

/** The streak (consecutive session days up to today) and the regularity the statistics tab shows. */
@RunWith(RobolectricTestRunner::class)
class StreakRegularityTest {
    @After
    fun stopKoinOfTheApp() = stopKoin()

    @Test
    fun consecutiveDaysMakeTheStreakAndAGapCostsRegularity() = runBlocking(Dispatchers.IO) {
        val dao = GlobalContext.get().get<AppDao>()
        val today = LocalDate.now()
        for (daysAgo in listOf(5L, 2L, 1L, 0L)) {
            val time = today.minusDays(daysAgo).atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            dao.insertSession(Session(programName = "Box", programId = "bw1", time = time, durationInSec = 60))
        }
        val client = GlobalContext.get().get<LeaderboardClient>()

        client.updateStreak()
        assertEquals(3, client.getCurrentStreak())
        // Day scores 1, then 1 - 3 (two missed days) floored at 0 plus 1, then 3 and 7; one more
        // session tomorrow adds 6.
        assertEquals(RegularityData(7, 13), client.calculatePercentGlobal())
    }
}
