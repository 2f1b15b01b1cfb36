package statistics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.ScreenFlagTracker
import app.events.AppUtils
import app.events.ExceptionHandlers
import app.streak.LeaderboardClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the streak page.
 *
 * Delegates data-fetching to [LeaderboardClient] and forwards the
 * resulting [AssignedGroup] to the UI through a [StateFlow].
 *
 * @param streakOrchestrator Implementation that performs IO.
 * @param track               Helper used to report analytics events.
 */
class StreakViewModel(
    private val streakOrchestrator: LeaderboardClient,
    private val track: ScreenFlagTracker,
) : ViewModel() {

    /** Mutable state holding the current UI model. */
    private val mutableState = MutableStateFlow(StatsUiState(RegularityData(0, 0)))

    /** Exposed read-only state used by the view layer. */
    val stateFlow: StateFlow<StatsUiState> = mutableState

    /** Timestamp recorded just before the streak calculation starts. */
    var startTime: Long = 0

    init {
        // Runs once per ViewModel on the IO dispatcher. The handler covers failures outside the
        // try block, such as the tracking call.
        viewModelScope.launch(Dispatchers.IO + ExceptionHandlers.handler("taltaNo")) {
            try {
                // Set inside the coroutine, so logElapsedTime measures only
                // calculatePercentGlobal.
                startTime = System.currentTimeMillis()

                val data = streakOrchestrator.calculatePercentGlobal()
                logElapsedTime()
                mutableState.update { currentState ->
                    currentState.copy(data)
                }
            } catch (e: Exception) {
                // On failure the state keeps its initial zero values.
                AppUtils.logException(e, "taltano2")
            }
            // Outside the try, so the page is tracked whether or not the calculation succeeded.
            track.trackStatisticsPage()
        }
    }

    /**
     * Logs the time elapsed since [startTime] was set.
     */
    fun logElapsedTime() {
        val endTime = System.currentTimeMillis()
        val duration = endTime - startTime
        val message = "calculatePercentGlobal executed in ${duration}ms"
        AppUtils.log(message, "Streak")
    }
}
