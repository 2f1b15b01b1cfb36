/*
 * Backs the session history screen by reading one month of sessions from the local database and
 * turning them into a day-grouped list and a flat display list, which it hands back together on
 * the main thread. Note edits are written locally first; the re-read session is then pushed to the
 * backend, and a non-blank note is logged to analytics. The total session count is exposed as
 * LiveData and filled by loadTotalSessionCount, while streak state is read or refreshed through
 * the streak repository and leaderboard client. Database work runs on Dispatchers.Default, and
 * each caller callback is switched back to Dispatchers.Main.
 */
package history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.ErrorReporter
import app.calendar.SessionUIModel
import app.content.ScreenFlagTracker
import app.data2.AppDao
import app.data2.BelreNiaSyncUseCase
import app.events.MonthlyEventGate
import app.history.SessionHistoryMapper
import app.prefs.BooleanPrefReader
import app.streak.LeaderboardClient
import app.streak.StreakRepository
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Session
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HistoryViewModel(
    private val getBooleanFromSharedPrefUseCase: BooleanPrefReader,
    private val track: ScreenFlagTracker,
    private val roomDatabaseRepository: AppDao,
    private val monthlyEventUtils: MonthlyEventGate,
    private val streakRepository: StreakRepository,
    private val streakOrchestrator: LeaderboardClient,
    private val backendOrchestrator: BelreNiaSyncUseCase
) : ViewModel() {
    // Holds the total number of stored sessions
    private val sessionsLiveData = MutableLiveData<Int>()
    private var sessionList = ArrayList<Any>()
    private val sessionMapper = SessionHistoryMapper()
    private var historyOrderChoice: Boolean = false

    private fun trackNoteNotEmpty() {
        ErrorReporter().logDocument("Session", "histNoteNotEmpty")
        trackMonthlyNoteNotEmpty()
    }

    private fun trackMonthlyNoteNotEmpty() {
        // The monthly event is logged only when the gate runs this block for this key, whereas the
        // plain event in trackNoteNotEmpty is logged on every call.
        monthlyEventUtils.runIfMonthOld("dsfjslqjgjdi7dh8") {
            ErrorReporter().logDocument(
                "Session",
                "histNoteNotEmptySingleUsrMonthly"
            )
        }
    }

    fun deleteSession(
        sessionId: String,
        onComplete: () -> Unit
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            roomDatabaseRepository.deleteSession(sessionId)
            // The callback runs on the main thread only after the delete has returned, so it may
            // update views and reload the list.
            withContext(Dispatchers.Main) {
                onComplete()
            }
        }
    }

    fun toSessionItems(sessions: List<Session>): List<Any> {
        return sessionMapper.groupByDay(sessions)
    }

    fun toSessionDisplayItems(sessions: List<Session>): List<SessionUIModel> {
        return sessions.map { sessionMapper.toHistoryItem(it) }
    }

    fun getTotalSessionCount(): LiveData<Int> = sessionsLiveData

    fun getStreak(): Int {
        return streakRepository.getCurrentStreak()
    }

    fun loadTotalSessionCount() {
        viewModelScope.launch(Dispatchers.Default) {

            val r =  roomDatabaseRepository.getSessionCount()
            // postValue is needed because this runs off the main thread, where setValue would
            // throw.
            sessionsLiveData.postValue(r)
        }
    }

    fun initialize() {
        // The preference is read synchronously, before the streak refresh starts in the
        // background.
        loadHistoryOrderChoice()
        viewModelScope.launch(Dispatchers.Default) {
            streakOrchestrator.updateStreak()
        }
    }

    fun fetchSessions(
        monthNum: Int,
        year: Int,
        onResult: (SessionsResult) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            val range = sessionMapper.monthRange(monthNum, year)
            val sessions = roomDatabaseRepository.getSessions(range.first, range.second)
            // Both lists are built from the same query result, so they always describe the same
            // sessions.
            val sectionedSessions = toSessionItems(sessions)
            val displaySessions = toSessionDisplayItems(sessions)
            val result = SessionsResult(
                displaySessions,
                sectionedSessions
            )
            withContext(Dispatchers.Main) {
                onResult(result)
            }
        }
    }

    fun loadHistoryOrderChoice() {
        val value =
            getBooleanFromSharedPrefUseCase.readBoolean("global", "historyOrderChoice", false)

       historyOrderChoice = value
    }

    fun updateNote(
        sessionId: String,
        newNote: String,
        oldNote: String?
    ) {
        // Do nothing if the note did not change
        if (oldNote == newNote) return

        // A null oldNote never equals newNote, so a first note is still written even when it is
        // empty.
        viewModelScope.launch(Dispatchers.Default) {
            val updatedRow = roomDatabaseRepository.updateSessionNote(sessionId, newNote)

            // Only when exactly one row changed is the session re-read and sent to the backend, so
            // a count of 0 skips the sync.
            if (updatedRow == 1) {
                val session = roomDatabaseRepository.getSession(sessionId)
                if (session != null) {
                    saveSession(session)
                }
            }

            // Tracking runs whatever the update count was, and a whitespace-only note such as "  "
            // is not tracked.
            if (newNote.isNotBlank()) {
                trackNoteNotEmpty()
            }
        }
    }

    fun onNoteDialogShown() {
        ErrorReporter().logDocument("Session", "historyListItem click")
    }

    fun isStreakEnabled(): Boolean {
        return streakRepository.isStreakEnabled()
    }

    fun onViewsReady() {
        track.trackHistoryPage()
    }

    suspend fun saveSession(
        session: Session
    ) {
        // The save runs in a new scope that is not tied to viewModelScope, so clearing the
        // ViewModel does not cancel it, and this function returns without waiting for the save to
        // finish.
        CoroutineScope(Dispatchers.Default).launch {
            backendOrchestrator.saveSession(session)
        }
    }


}
