/*
 * Records a breathing session when it starts. It logs milestone and summary analytics, stores a
 * Session row, hands that row to the caller on the main thread, then updates preferences, the
 * streak, ad state and the backend. startBelreNia runs these steps in a fixed order. Session
 * counts are read before the insert, so every count adds one for the session being started.
 * updateSessionNote separately attaches a note once to an existing session, both locally and
 * remotely.
 */
package app.breath

import android.content.Context
import app.ads2.AdsOrchestrator
import app.analytics2.ErrorReporter
import app.analytics2.PeriodEventLogger
import app.data2.AppDao
import app.data2.BelreNiaSyncUseCase
import app.data2.PreferencesStore
import app.events.AppUtils
import app.launch.LaunchCounterProvider
import app.prefs.FeatureAvailability
import app.streak.LeaderboardClient
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Session
import com.brasania.evolved_user.ballmovement.v2.domain.entities.UserParameterV2
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar

class BreathSessionManager(
    private val context: Context,
    private val roomDatabaseRepository: AppDao,
    private val launchCountUseCase: LaunchCounterProvider,
    private val streakOrchestrator: LeaderboardClient,
   private val sharedPreferencesRepository: PreferencesStore,
    private val backendOrchestrator: BelreNiaSyncUseCase,
    private val userIsPremiumUseCase: FeatureAvailability
) {


    suspend fun logSessionSummary(programName: String, userParameterV2: UserParameterV2, programChoice: Int, isAnimationBroken: Boolean, breathPatternType: Int) {




        val eventUserId = AppUtils.helper.getUserId()

        // The empty string keeps the day key plain when the animation worked.
        val isAnimationBrokenTracker = if (isAnimationBroken) "(AnimBroken)" else ""

        // A launch counter below 2 logs "chandler_bing_6" with underscore keys. Later launches use
        // hyphen keys plus the program choice. For example, choice 3 on day 14 with a broken
        // animation gives "1-(AnimBroken)14" and "2-3".
        if (launchCountUseCase.getLaunchCounter() < 2) {
            val belreniaDone = "1_${isAnimationBrokenTracker}${Calendar.getInstance().get(Calendar.DAY_OF_MONTH)}"
            val metricsChandler = mapOf("0_total" to 1L, belreniaDone to 1L)
            PeriodEventLogger().logPeriodEvent("chandler_bing_6", eventUserId, "", null, metricsChandler)

            logBreathPattern(programName, userParameterV2, eventUserId, breathPatternType)
        } else {
            val belreniaDone = "1-${isAnimationBrokenTracker}${Calendar.getInstance().get(Calendar.DAY_OF_MONTH)}"
            val programDone = "2-$programChoice"

            val metrics = mapOf("0-total" to 1L, belreniaDone to 1L, programDone to 1L)
            PeriodEventLogger().logPeriodEvent("chandler_monika", eventUserId, "", null, metrics)

            // The streak event reuses the same metrics map as "chandler_monika".
            val streakEvent = buildStreakLabel()
            if (streakEvent != null) {
                PeriodEventLogger().logPeriodEvent(streakEvent, eventUserId, "", null, metrics)
            }
            logBreathPattern(programName, userParameterV2, eventUserId, breathPatternType)
        }
    }




    /**
     * Stored belrenia items plus this one. 0 items gives null, 1 to 3 items give "2" to "4", and
     * 4 or more give "5+". For example, 3 items on a normal account give
     * "chandler_monika_normal_4".
     */
    private suspend fun buildStreakLabel(): String? {
        val count = roomDatabaseRepository.getAllBelreNiaItems().size + 1

        if (count < 2) return null

        val label = when {
            count < 5 -> count.toString()
            else -> "5+"
        }
        return buildMonikaKey(label)
    }

    private fun buildMonikaKey(label: String): String {

        // Premium status is checked on every call, so the label follows the current availability.
        val userType = if (userIsPremiumUseCase.isAvailable()) "premium" else "normal"
        return "chandler_monika_${userType}_$label"
    }

    /**
     * handleLaunchCount only logs for the listed counts, so "error" is built but never sent.
     */
    private fun getChandlerKey(count: Int): String = when (count) {
        1 -> "chandler_anytime_6"
        2 -> "chandler_anytime_sec_6"
        3 -> "chandler_anytime_third_6"
        4 -> "chandler_anytime_fourth_6"
        5 -> "chandler_anytime_fifth_6"
        10 -> "chandler_anytime_tenth_6"
        20 -> "chandler_anytime_twentieth_6"
        else -> "error"
    }


    fun startBelreNia(userParameterV2: UserParameterV2, programName: String, isAnimationBroken: Boolean, belreNia: BelreNia, onNewSessionInserted: (Session) -> Unit) {
        // Each call starts a new coroutine on Dispatchers.Default that is not tied to any
        // lifecycle. Steps run in sequence, so handleLaunchCount counts sessions before
        // insertSession adds this one.
        CoroutineScope(Dispatchers.Default).launch {
            handleLaunchCount(isAnimationBroken)
            logSessionSummary(programName, userParameterV2, userParameterV2.sessionParameters.programChoice, isAnimationBroken, belreNia.breathPatternType)

            val session = insertSession(userParameterV2, programName, belreNia.id)
            // The callback runs on the main thread. The remaining steps continue on Default after
            // it returns.
            withContext(Dispatchers.Main) {
                onNewSessionInserted(session)
            }

            saveGlobalValue(belreNia.id)
            streakOrchestrator.updateStreak()
            AdsOrchestrator.setSessionRunning(true)

            // The backend save runs last, after the row is already stored locally.
            backendOrchestrator.saveSession(session)
        }
    }

    // Suspending function to insert session
    private suspend fun insertSession(userParameterV2: UserParameterV2, programName: String, belreNiaId: String): Session {
        val session = createSession(userParameterV2, programName, belreNiaId)
        roomDatabaseRepository.insertSession(session)
        AppUtils.helper.log("insert ${session.programName}", "history" )
        return session
    }

    // Logs milestone events based on the session count
    private suspend fun handleLaunchCount(isAnimationBroken: Boolean) {
        // For example, 4 stored sessions give count 5 and the key "chandler_anytime_fifth_6".
        val count = roomDatabaseRepository.getSessionCount() + 1
        val key = getChandlerKey(count)

        // A first session with a broken animation goes to ErrorReporter instead of the milestone
        // event. Later broken sessions log no milestone.
        if (count == 1) {
            if (isAnimationBroken) {
                trackFirstBelreNiaDone() // Custom tracker
            } else {
                logSessionEvent(key)
            }
        } else if ((count in 2..5 || count == 10 || count == 20) && !isAnimationBroken) {
            logSessionEvent(key)
        }
    }

    private fun createSession(userParameterV2: UserParameterV2, programName: String, belreNiaId: String): Session {
        val sessionLength = getSessionLength(userParameterV2)
        return Session(
            programName = programName,
            programId = belreNiaId,
            time = System.currentTimeMillis(),
            durationInSec = sessionLength
        )
    }

    /**
     * Sessions flagged isBelreNia always last 415 seconds (6 × 60 + 55). Others use cycleInSec.
     */
    private fun getSessionLength(userParameterV2: UserParameterV2) =
        if (userParameterV2.sessionParameters.isBelreNia) 60 * 6 + 55 else userParameterV2.sessionParameters.cycleInSec

    private fun saveGlobalValue(belreNiaId: String) {
        sharedPreferencesRepository.putString("global", "sosdu89", belreNiaId)
    }



    private fun logBreathPattern(programName: String, userParameterV2: UserParameterV2, eventUserId: String, breathPatternType: Int) {
        var st = ""
        // st is still empty here, so this makes st "timer".
        if (AppUtils.helper.isTwo(breathPatternType))
            st += "${st}timer"
        for (pattern in userParameterV2.patterns) {
            for (phases in pattern.phases) {
                val phase = getPhaseName(phases.type)
                // Durations are divided by 1000 using integer division, so 4500 becomes 4.
                val timeSec = phases.duration / 1000
                st = st + " $phase: $timeSec -"
            }
            val count = pattern.count
            // For one pattern with phases 1 at 4000 and 2 at 6000 and count 5, st becomes " Inspi:
            // 4 - Expi: 6 -  count: 5 \n".
            st = "$st  count: $count \n"
        }

        val belreniaDone = "n - $programName"
        val bwSeconds = "dur - ${formatDuration(userParameterV2.sessionParameters.cycleInSec)}"
        // The whole pattern text is used as a metric key with the value 1, next to the name and
        // duration keys.
        val metricsMonikaPattern = mapOf(belreniaDone to 1L, st to 1L, bwSeconds to 1L)
        PeriodEventLogger().logPeriodEvent("bw_pattern", eventUserId, "", null, metricsMonikaPattern)
    }

    private fun trackFirstBelreNiaDone() {
        ErrorReporter().logDocument("animationBroken_2", "1st_BW_done")
    }

    private fun logSessionEvent(eventName: String) {
        val userId = AppUtils.helper.getUserId()
        val dateTracker = "1_${Calendar.getInstance().get(Calendar.DAY_OF_MONTH)}"
        val metrics = mapOf("0_total" to 1L, dateTracker to 1L)
        PeriodEventLogger().logPeriodEvent(eventName, userId, "", null, metrics)
    }

    fun formatDuration(seconds: Int): String {
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60

        // Under 180 seconds, seconds are shown, so 95 gives "1 min 35". Longer whole minutes, such
        // as 240, give "4 min". Otherwise a range is shown, so 250 gives "4 min - 5 min".
        return if (seconds < 60 * 3) {
            String.format("%d min %02d", minutes, remainingSeconds)
        } else if (remainingSeconds == 0) {
            "$minutes min"
        } else {
            String.format("%d min - %d min", minutes, minutes + 1)
        }
    }

    fun getPhaseName(type: Int): String {
        return when (type) {
            1 -> "Inspi"
            2 -> "Expi"
            3 -> "hold1"
            4 -> "hold2"
            else -> "undef"
        }
    }


    suspend fun updateSessionNote(sessionId: String, noteParam: String?) {
        // Null or empty notes change nothing.
        if (noteParam.isNullOrEmpty()) return

        val session = roomDatabaseRepository.getSession(sessionId) ?: return

        // A session that already has a note keeps it; notes are written only once.
        if (session.notes != null) return

        // The copy is used only for the log and the backend. The local row is updated by id with
        // the raw note.
        val updatedSession = session.copy(
            notes = noteParam
        )
        AppUtils.helper.log("insert ${updatedSession.notes}", "session" )
        roomDatabaseRepository.updateSessionNote(sessionId, noteParam)
        backendOrchestrator.saveSession(updatedSession)
    }




}
