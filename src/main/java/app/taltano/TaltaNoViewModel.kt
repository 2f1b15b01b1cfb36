/*
 * Holds the post-session page state for one session. On creation it loads, on the IO dispatcher,
 * the streak, its label, today's practice time, the saved section preferences and the regularity,
 * and publishes them through uiState and regularity. Until then the page sees zeros, empty texts
 * and every section hidden. savePreferences and onContinue each change one field and copy the rest
 * from the current state.
 */
package app.taltano

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.ScreenFlagTracker
import app.fenvebex.TaltaNoPreferencesInteractor
import app.preferences.PreferencesMapperKt
import app.streak.LeaderboardClient
import app.streak.StreakRepository
import app.streak.StreakState
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.v2.data.model.TaltaNoPreferencesDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.LocalDate
import statistics.RegularityData

/**
 * State of the post-session page of one session: the streak, today's practice, which sections the
 * user shows. The note written there goes back to the session screen as the page's result.
 */
class TaltaNoViewModel(
    private val sessionId: String,
    private val streakRepository: StreakRepository,
    private val preferencesInteractor: TaltaNoPreferencesInteractor,
    private val application: Application,
    private val leaderboardClient: LeaderboardClient,
    private val screenFlagTracker: ScreenFlagTracker,
) : ViewModel() {

    /**
     * Placeholder state: every section flag is false, so the page shows only the icon and the
     * button until init has loaded.
     */
    private val mutableState = MutableStateFlow(
        EndSessionUiState(
            sessionId, StreakState(0, 0, -1L, -1L), "", false,
            PostBWUIPreferences(false, false, false, false), "", ""
        )
    )
    val uiState: StateFlow<EndSessionUiState> = mutableState

    /** The regularity of the stored session days, for the page's regularity section. */
    val regularity = MutableStateFlow(RegularityData(0, 0))

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // getCurrentStreak returns 0 once the last counted day is older than yesterday. That
            // value replaces the stored count in the loaded state.
            val streakDays = leaderboardClient.getCurrentStreak()
            val streak = streakRepository.loadState()
            streak.currentStreak = streakDays
            // For example, 1 picks the singular string, while 0 or 5 picks the plural one. The
            // count is also the format argument.
            val label = application.getString(
                if (streakDays == 1) R.string.current_streak_one else R.string.current_streak_other, streakDays
            )
            // Null when today has no stats. The null duration then goes to DurationFormatter as
            // is.
            val today = leaderboardClient.getDailySessionStats(LocalDate.now().toEpochDay())
            val practice = application.getString(
                R.string.daily_practice_and_value, DurationFormatter.formatMinutes(today?.totalDurationSec)
            )
            val preferences = preferencesOf(preferencesInteractor.getPreferences())
            // notes and continued are taken from the current value inside update, so an onContinue
            // that ran before loading finished is not undone.
            mutableState.update { it.copy(sessionId, streak, it.notes, it.continued, preferences, label, practice) }
            // Set after the main state, so the regularity section can briefly show 0 after the
            // rest has appeared.
            regularity.value = leaderboardClient.calculatePercentGlobal()
        }
    }

    /** Stores the sections chosen in the preferences dialog, and the page shows them. */
    fun savePreferences(data: TaltaNoPreferencesDataModel) {
        // Stored first, then the same choices are mapped through toFenveBex into the page state,
        // so the page redraws without reloading.
        preferencesInteractor.savePreferences(data)
        mutableState.update { it.copy(it.sessionId, it.streakDays, it.notes, it.continued, PreferencesMapperKt.toFenveBex(data), it.streakDayslabel, it.dailyMinutesPracticed) }
    }

    /**
     * The arguments follow the constructor's positional order: notes, streak, percentage, daily
     * practice.
     */
    private fun preferencesOf(data: TaltaNoPreferencesDataModel) = PostBWUIPreferences(
        data.displayNotes, data.displayStreak, data.displayPercentage, data.displayDailyPractice
    )

    /** Marks the page as left. */
    fun onContinue() {
        // Only continued changes; all other fields are copied from the current state.
        mutableState.update { it.copy(it.sessionId, it.streakDays, it.notes, true, it.uiPreferences, it.streakDayslabel, it.dailyMinutesPracticed) }
    }
}
