/*
 * Runs one breathing session on the main thread. A countdown ticker hands off to an exercise
 * ticker, and both are posted to a main-looper Handler. Alongside them runs either the
 * BelreNiaManager or the BreathPhaseController animation, picked by isBelreNiaActive. Exercise
 * time is kept as exerciseStartMillis plus elapsedMillis banked across pauses, and the
 * SessionTimer reads both through lambdas. The nested session2.SessionController supplies the
 * listeners and calls back into stopSession(false). Both stop paths end in resetSession, and
 * initializeSession must run before anything touches the lateinit belreNiaManager, which init
 * guarantees.
 */
package session.ui

import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import app.audio.SoundPlayer
import app.breath.BreathSessionManager
import app.breath.animation.BreathPhaseController
import app.breath.animation.BelreNiaManagerUIModel
import app.bralavio.BelreNiaUiModel
import app.events.AppUtils
import app.shaper.BreathListener
import app.shaper.BelreNiaManager
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Session
import com.brasania.evolved_user.ballmovement.v2.domain.entities.UserParameterV2
import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.EndSoundUIModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import session2.CountdownTimer
import session2.SessionTimer

class SessionController(
    var eventHandler: BreathListener,
    val userParameters: UserParameterV2,
    var animationManager: BreathPhaseController,
    private var belreNiaManagerModel: BelreNiaManagerUIModel,
    private val audioPlayerManager: SoundPlayer,
    private val sessionOrchestratorHelper: BreathSessionManager,
    val belreNiaUiModel: BelreNiaUiModel,

    var belreNiaEnabled: Boolean,
    var endSoundUiModel: EndSoundUIModel
) {

    /**
     * Read-only view of running, which is true from startSession until pauseSession or
     * resetSession clears it.
     */
    val isRunning: Boolean get() = running
    /**
     * Exercise milliseconds banked across pauses: pauseSession adds each segment and resetSession
     * zeroes it. The exercise ticker reads it through a lambda, so each tick sees the current
     * value.
     */
    var elapsedMillis: Long = 0L
        private set

    /**
     * Assigned in init before initializeSession replaces it, so the non-null property is set at
     * construction. It is rebuilt on every later initializeSession call.
     */
    private var sessionEngine: session2.SessionController

    /**
     * Wall-clock time of the last startSession, which sessionEngine reads lazily through a lambda.
     */
    private var sessionStartMillis: Long = 0L

    private var running: Boolean = false

    private lateinit var belreNiaManager: BelreNiaManager

    /**
     * Zero means no exercise segment is being timed, which stops pauseSession from adding time
     * twice.
     */
    private var exerciseStartMillis: Long = 0L

    private var countDownTicker: CountdownTimer? = null
    private var exerciseTicker: SessionTimer? = null

    /**
     * Tickers are posted and removed on this one handler, so removeCallbacks with the same
     * instance cancels them.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Guided belrenia uses its own duration; otherwise the cycle length is the total.
     */
    private val sessionDurationSec = if (userParameters.sessionParameters.isBelreNia) {
        userParameters.sessionParameters.guidedBWDurationInSec
    } else {
        userParameters.sessionParameters.cycleInSec.toLong()
    }

    /**
     * Countdown length in seconds. resetCountDown restores it after a pause or reset, so the next
     * start counts from the full value.
     */
    private var countDownSeconds = userParameters.sessionParameters.countDownStartMS / 1000

    private fun resetCountDown() {
        countDownSeconds = userParameters.sessionParameters.countDownStartMS / 1000
    }

    /**
     * Shared end point for stopSession and endSession. It cancels both tickers, zeroes the timing,
     * restores the countdown, stops breathing and all three audio channels, then clears running
     * and reports idle.
     */
    private fun resetSession() {
        countDownTicker?.let { mainHandler.removeCallbacks(it) }
        exerciseTicker?.let { mainHandler.removeCallbacks(it) }

        exerciseStartMillis = 0L
        elapsedMillis = 0L
        resetCountDown()

        animationManager.restartPhases()

        stopBreathing()
        audioPlayerManager.stopMusic()
        audioPlayerManager.stopBackground()
        audioPlayerManager.stopVoice()

        running = false
        eventHandler.onSessionIdle()
    }

    private fun resumeBreathOrAnimation() {
        if (isBelreNiaActive()) belreNiaManager.start()
        else animationManager.startRunner()
    }

    private fun startExercise() {
        AppUtils.log("start exercise")
        // Marks the start of this timing segment, while elapsedMillis carries the earlier ones.
        exerciseStartMillis = System.currentTimeMillis()
        // Ticks every 1000 ms on mainHandler, with readers for the elapsed and start times plus
        // progress, resume and finish callbacks.
        exerciseTicker = SessionTimer(
            sessionDurationSec,
            { elapsedMillis },
            { exerciseStartMillis },
            { it: Long -> updateProgress(it) },
            { it: Long -> resumeFromTime(it) },
            {
                // On finish, only guided belrenia sessions stop as completed, which skips the
                // interrupt end sound. Other sessions just drop the ticker.
                if (userParameters.sessionParameters.isBelreNia) stopSession(true, endSoundUiModel)
                // Safe to dereference here because the finish callback can only run after the
                // ticker has been assigned and posted.
                mainHandler.removeCallbacks(exerciseTicker!!)
            },
            mainHandler,
            1000L
        )
        mainHandler.post(exerciseTicker!!)
        eventHandler.onStart2()
    }

    /**
     * The callback is passed through to startBelreNia, and stopSession uses it to report the
     * created Session.
     */
    private fun startBelreNiaSession(callback: (Session) -> Unit) {
        sessionOrchestratorHelper.startBelreNia(
            userParameters,
            belreNiaUiModel.belreNia.name,
            belreNiaEnabled,
            belreNiaUiModel.belreNia, callback
        )
    }

    private fun getRespirationLabel(): String? {
        return when {
            userParameters.sessionParameters.isBelreNia -> "Respiration guidée"
            else -> null
        }
    }

    /**
     * Reports onParameterLoaded only on the first switch into running or synchro mode. It then
     * sets that flag so later ticks do not report again.
     */
    private fun resumeFromTime(startTimeMs: Long) {
        if (isBelreNiaActive()) {
            if (!belreNiaManager.isRunning) eventHandler.onParameterLoaded(userParameters)
            belreNiaManager.isRunning = true
        } else {
            if (!animationManager.isSynchroMode()) eventHandler.onParameterLoaded(userParameters)
            animationManager.setSynchroMode(true)
        }
        updateProgress(startTimeMs)
    }

    /**
     * True if belrenia is switched on or the pattern type alone selects belrenia mode.
     */
    private fun isBelreNiaActive(): Boolean =
        belreNiaEnabled || isBelreNiaMode()

    /**
     * Used by pause: outside belrenia it stops every runner. haltAnimation, used by endSession,
     * resets the ball position instead.
     */
    private fun stopAnimation() {
        if (isBelreNiaActive()) belreNiaManager.cancelScope()
        else {
            animationManager.restartWithReset()
            animationManager.stopAll()
        }
    }

    private fun haltAnimation() {
        if (isBelreNiaActive()) belreNiaManager.cancelScope()
        else {
            animationManager.restartWithReset()
            animationManager.resetPosition()
        }
    }

    private fun stopBreathing() {
        if (isBelreNiaActive()) {
            belreNiaManager.stop()
        } else {
            animationManager.stopAll()
        }
    }


    // ==========================
    // Session Lifecycle
    // ==========================

    init {
        sessionEngine = session2.SessionController(
            eventHandler,
            userParameters,
            audioPlayerManager,
            endSoundUiModel,
            { sessionStartMillis },
            { stopSession(false, endSoundUiModel) },
            belreNiaUiModel.belreNia.breathPatternType
        )

        initializeSession()
    }

    /**
     * Rebuilds sessionEngine and wires its pattern listener into the animation and its session
     * listener into a new BelreNiaManager. That manager's mode is fixed from isBelreNiaMode at
     * this moment.
     */
    fun initializeSession() {
        sessionEngine = session2.SessionController(
            eventHandler,
            userParameters,
            audioPlayerManager,
            endSoundUiModel,
            { sessionStartMillis },
            { stopSession(false, endSoundUiModel) },
            belreNiaUiModel.belreNia.breathPatternType
        )

        animationManager.setListener(sessionEngine.createPatternListener())

        belreNiaManager = BelreNiaManager(
            belreNiaManagerModel,
            sessionEngine.createSessionListener(),
            isBelreNiaMode()
        )

        belreNiaManager.listener = sessionEngine.createSessionListener()
    }

    fun startSession() {
        // A second start while already running is ignored.
        if (running) return

        sessionStartMillis = System.currentTimeMillis()
        AppUtils.log("start session")

        eventHandler.onPreStartReceived(getRespirationLabel())

        // Cancels leftover tickers before building new ones, so two countdowns or exercise timers
        // never tick together.
        countDownTicker?.let { mainHandler.removeCallbacks(it) }
        exerciseTicker?.let { mainHandler.removeCallbacks(it) }

        // Counts down from countDownSeconds, reports each count through onCountSelected, then
        // calls startExercise.
        countDownTicker = CountdownTimer(
            countDownSeconds,
            userParameters.sessionParameters.isBelreNia,
            { it: Int -> eventHandler.onCountSelected(it) },
            { startExercise() },
            mainHandler,
            1000L
        )
        mainHandler.post(countDownTicker!!)

        // Breathing or animation and the background audio start during the countdown, not after
        // it.
        resumeBreathOrAnimation()
        audioPlayerManager.playBackgroundChoice(belreNiaUiModel.backgroundAudio)
        running = true
    }


    fun startAnimationIfNeeded() {
        // Skipped only when belrenia is both enabled and the active mode.
        if (!belreNiaEnabled || !isBelreNiaMode()) {
            animationManager.updateModel()
        }
    }

    fun onExerciseEnded() {
        eventHandler.onCancel()
    }

    fun setBallView(newBall: ImageView) {
        animationManager.setBall(newBall)
    }

    /**
     * Fire-and-forget on an IO scope that is not tied to this controller, so nothing is returned
     * or awaited.
     */
    fun recordSession(sessionId: String, note: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            sessionOrchestratorHelper.updateSessionNote(sessionId, note)
        }

    }


    /**
     * With sessionDurationSec 300 and elapsedSeconds 45, the remaining-time pattern shows
     * formatDuration(255) and the other pattern shows formatDuration(45). Both pass the raw 45 as
     * the second argument.
     */
    fun updateProgress( elapsedSeconds: Long) {

        // This pattern shows the remaining time instead of the elapsed time
        if (AppUtils.isTwo(belreNiaUiModel.belreNia.breathPatternType)) {
            val remaining = sessionDurationSec - elapsedSeconds
            eventHandler.onNamedDuration(
                AppUtils.formatDuration(
                    remaining
                ),  elapsedSeconds
            )
        } else {
            eventHandler.onTimedName(
                AppUtils.formatDuration(
                    elapsedSeconds
                ),  elapsedSeconds
            )
        }
    }


    /**
     * Interrupted stops play the end sound only when rawVolume is above zero. Every stop then
     * records the session through startBelreNiaSession and resets state. The sessionEngine
     * callback always passes false here.
     */
    fun stopSession(isCompleted: Boolean, endSoundUIModel: EndSoundUIModel) {
        if (!isCompleted && endSoundUIModel.rawVolume > 0f) {
            audioPlayerManager.playEndSound(endSoundUIModel, true)
        }
        startBelreNiaSession { session ->
            eventHandler.onSessionCreated(userParameters, session)
        }
        resetSession()
    }

    fun isBelreNiaMode(): Boolean {
        return AppUtils.isTwo(belreNiaUiModel.belreNia.breathPatternType)
    }

    /**
     * Unlike stopSession, this plays no end sound and records no session, and it restores the idle
     * label afterwards.
     */
    fun endSession() {
        countDownTicker?.let { mainHandler.removeCallbacks(it) }
        exerciseTicker?.let { mainHandler.removeCallbacks(it) }

        // Cancels the animation first. resetSession then stops breathing and audio and reports
        // onSessionIdle.
        haltAnimation()
        resetSession()

        val label = if (userParameters.sessionParameters.isBelreNia) {
            "Respiration guidée"
        } else {
            // Without guided breathing the label is the cycle length formatted as min:sec.
            val (min, sec) = AppUtils.formatTime(userParameters.sessionParameters.cycleInSec, true)
            "$min:$sec"
        }
        eventHandler.onNameChanged(label)
    }


    /**
     * Banks elapsed time, cancels both tickers, pauses audio, stops the animation and restores the
     * countdown. The next startSession therefore begins with a fresh countdown.
     */
    fun pauseSession() {
        if (!running) return

        // Skipped during the countdown because exerciseStartMillis is still 0. For example, a
        // segment started at 10000 and paused at 25000 adds 15000 to elapsedMillis.
        if (exerciseStartMillis > 0L) {
            elapsedMillis += System.currentTimeMillis() - exerciseStartMillis
            exerciseStartMillis = 0L
        }

        countDownTicker?.let { mainHandler.removeCallbacks(it) }
        exerciseTicker?.let { mainHandler.removeCallbacks(it) }

        audioPlayerManager.pauseAll()
        stopAnimation()

        resetCountDown()
        eventHandler.onReset()

        running = false
    }

    /**
     * Updates both this controller's handler and the engine's, so callbacks from either side reach
     * the same listener.
     */
    fun updateEventHandler(sessionEventHandler: BreathListener) {
        eventHandler = sessionEventHandler
        sessionEngine.setEventHandler(sessionEventHandler)
    }

    companion object

}
