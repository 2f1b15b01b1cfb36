package app.streak

import affirmation.dao.DailySessionStatsSingle
import app.data2.AppDao
import java.time.LocalDate
import java.time.ZoneId
import kotlin.math.roundToInt
import statistics.RegularityData

/**
 * The app's local streak service: the streak is the number of consecutive days with at least one
 * session, ending today or yesterday, counted from the session table and kept in StreakRepository.
 */
class LeaderboardClient(
    private val appDao: AppDao,
    private val streakRepository: StreakRepository
) {

    @Volatile
    private var loaded = false

    private fun today(): Long = LocalDate.now().toEpochDay()

    /** Recounts the streak from the days that hold a session and stores it. */
    suspend fun updateStreak() {
        val today = today()
        val days = appDao.getDistinctDaysDesc()
        var expected = if (days.firstOrNull() == today) today else today - 1
        var streak = 0
        for (day in days) {
            if (day != expected) break
            streak++
            expected--
        }
        streakRepository.saveState(streak, days.firstOrNull() ?: -1L, today)
        loaded = true
    }

    suspend fun loadStreak() = updateStreak()

    suspend fun syncStreak() = updateStreak()

    suspend fun refreshStreak() = updateStreak()

    /** The stored streak, or 0 once a whole day has passed without a session. */
    fun getCurrentStreak(): Int {
        val state = streakRepository.loadState()
        return if (state.lastCountedDayEpochDate < today() - 1) 0 else state.currentStreak
    }

    fun isStreakLoaded(): Boolean = loaded

    fun isStreakSynced(): Boolean = streakRepository.loadState().lastStreakRefreshDayEpochDay == today()

    fun isReadyForDisplay(): Boolean = streakRepository.isStreakEnabled()

    suspend fun getDailySessionStats(epochDay: Long): DailySessionStatsSingle? =
        appDao.getStatsForDay(epochDay)

    // [history] the statistics screen's regularity (StreakViewModel)
    /**
     * The regularity of the stored session days (StreakPercentCalculator), and the regularity one
     * more session on the next day would give.
     */
    suspend fun calculatePercentGlobal(): RegularityData {
        val days = appDao.getDayStats()
        val today = today()
        val percent = StreakPercentCalculator(ZoneId.systemDefault()) { today }.calculatePercent(days)
        val nextDay = StreakPercentCalculator(ZoneId.systemDefault()) { today + 1 }
            .calculatePercent(days + DayStat(today + 1, 1))
        return RegularityData(percent.roundToInt(), nextDay.roundToInt())
    }
}
