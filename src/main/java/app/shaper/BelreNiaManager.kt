/*
 * Runs a timed breathing sequence on a background coroutine, stepping through the patterns held by
 * the UI model phase by phase and reporting each step to a Listener. start() replaces the
 * coroutine scope and may first wait out a starter delay. It then loops: read the current phase,
 * notify the listener, sleep for the phase's duration, and advance three nested counters. The loop
 * shares the counters, isRunning and uiModel.isAddStarter with stop() and cancelScope(), which
 * reset them from outside the coroutine.
 */
package app.shaper

import app.breath.animation.BelreNiaManagerUIModel
import app.events.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class BelreNiaManager(private val uiModel: BelreNiaManagerUIModel, var listener: Listener?, val notifyOnFinish: Boolean) {

    /**
     * These counters track position: phaseIndex is the phase inside the current pattern,
     * cycleIndex counts repeats of that pattern, and patternIndex selects the entry in
     * uiModel.patterns.
     */
    private var patternIndex = 0
    private var phaseIndex = 0
    private var cycleIndex = 0

    var isRunning = false
    private var scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * This runs once before the loop. It waits only when isAddStarter is set, then clears it, so
     * the starter is skipped until stop() or cancelScope() sets it again.
     */
    private suspend fun awaitPhaseEnd() {
        if (!uiModel.isAddStarter) return
        delay(uiModel.starterDuration)
        uiModel.isAddStarter = false
        if (notifyOnFinish) {
            listener?.onFinished()
        }
    }

    /**
     * Если во время работы индекс фазы вернулся к началу —
     * уведомляем об остановке и отменяем scope.
     */
    private fun finishIfCycleDone() {
        // phaseIndex returns to 0 after every cycle repeat, pattern switch or wrap. With isRunning
        // set, this ends the run at the first such boundary.
        if (phaseIndex == 0 && isRunning) {
            listener?.onStopped()
            cancelScope()
        }
    }

    private suspend fun stopAfterDelay() {
        if (!isRunning) return
        delay(3000)
        listener?.onStopped()
        cancelScope()
    }

    /**
     * Интерфейс для уведомлений о ходе дыхательной практики,
     * который нужно реализовать во внешнем классе.
     */
    interface Listener {

        /* Смена фазы дыхания */
        fun onPhaseChanged(phase: Int, model: Phase)

        /* Прогресс по текущему паттерну (паттерн / количество повторений) */
        fun onPatternProgress(patternIndex: Int, current: Int, total: Int)

        fun onStopped()

        /*Завершение*/
        fun onFinished()
    }

    /**
     * Модель одной фазы дыхания.
     */
    data class Phase(
        val duration: Long,
        val type: Int,
        var continueSound: DurationSplit? = null
    ) {
        companion object
    }

    private fun phaseDuration(phase: Phase): Long = phase.duration
    private fun phaseType(phase: Phase): Int = phase.type


    private fun advancePhase(phase: Phase) {
        val pattern = uiModel.patterns.getOrNull(patternIndex) ?: run {
            AppUtils.helper.logDebug("null1 currentPatternIndex [$patternIndex] ", "BelreNiaManager")
            return
        }
        when {
            // The counters advance like an odometer. With one pattern of 2 phases and count 2,
            // (phase 0, cycle 0) goes to (1,0), then (0,1), then (1,1), and then everything
            // returns to 0 through the else branch.
            phaseIndex < pattern.phases.size - 1 -> {
                phaseIndex++
            }

            cycleIndex < pattern.count - 1 -> {
                cycleIndex++
                phaseIndex = 0
                AppUtils.helper.logDebug("onPatternCountChange: pattern=$patternIndex, count=${cycleIndex + 1}/${pattern.count}", "PatternUpdate")
            }

            patternIndex < uiModel.patterns.size - 1 -> {
                patternIndex++
                phaseIndex = 0
                cycleIndex = 0
                val nextPattern = uiModel.patterns.getOrNull(patternIndex) ?: return
                AppUtils.helper.logDebug("onPatternCountChange (new pattern): pattern=$patternIndex, count=1/${nextPattern.count}", "PatternUpdate")
            }

            else -> {
                phaseIndex = 0
                patternIndex = 0
                cycleIndex = 0
                val firstPattern = uiModel.patterns.getOrNull(0) ?: return
                AppUtils.helper.logDebug("onPatternCountChange (reset to first): pattern=0, count=1/${firstPattern.count}", "PatternUpdate")
            }
        }

    }

    /**
     * In notifyOnFinish mode the loop calls this on every pass. With isRunning false it just polls
     * every 500 ms; with isRunning true it stops the run 3.5 s later.
     */
    private suspend fun restartAfterDelay() {
        delay(500)
        stopAfterDelay()
    }

    fun currentPhase(): Phase {
        // Out-of-range indices, including an empty pattern list, give a fallback phase of 5000 ms
        // with type 4 instead of throwing.
        return uiModel.patterns.getOrNull(patternIndex)?.phases?.getOrNull(phaseIndex) ?: run {
            AppUtils.helper.logDebug("null2 currentPatternIndex [$patternIndex]  currentPhaseIndex [$phaseIndex]", "BelreNia")
            Phase(5000, 4)
        }
    }

    fun stop() {
        isRunning = false
        // Setting isAddStarter makes the next start() wait the starter duration again.
        uiModel.isAddStarter = true
        patternIndex = 0
        phaseIndex = 0
        cycleIndex = 0

    }

    private fun notifyPhaseStarted(phase: Phase) {

        val phaseType = phaseType(phase)
        listener?.onPhaseChanged(phaseType, phase)

        uiModel.patterns.getOrNull(patternIndex)?.let { p ->
            listener?.onPatternProgress(patternIndex = patternIndex, current = cycleIndex + 1, total = p.count)
        }


    }

    fun start() {
        AppUtils.helper.logDebug("start stuff", "BelreNiaManager")
        // Cancelling the earlier scope keeps two loops from advancing the same counters at once.
        recreateScope()
        scope.launch {
            awaitPhaseEnd()

            while (isActive) {
                if (!isActive) break

                if (notifyOnFinish) {
                    restartAfterDelay()
                    continue
                }

                val phase = currentPhase()
                val duration = phaseDuration(phase)

                notifyPhaseStarted(phase)
                AppUtils.helper.logDebug("delay - [$duration]", "BelreNiaManager")
                delay(duration)

                advancePhase(phase)

                finishIfCycleDone()

            }
        }
    }

    //****************************************************
    // SCOPE
    //****************************************************
    private var job = SupervisorJob()

    private fun recreateScope() {
        scope.cancel()
        job = SupervisorJob()
        scope = CoroutineScope(job + Dispatchers.Default)
    }
    fun cancelScope(){
        scope.cancel()
        // This rearms the starter delay for the next start().
        uiModel.isAddStarter = true
    }
}
