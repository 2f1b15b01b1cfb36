package app.breath.animation

import android.animation.ObjectAnimator
import android.widget.ImageView
import app.shaper.BelreNiaManager
import app.voice.RoomLabelFormatter

/**
 * Runs the ball animation of a session: the starter, then the phases of the current pattern, one
 * pass after another. Each pass counts as one repetition of the pattern; after its count the next
 * pattern follows, and the last one repeats. In synchro mode the run stops at the end of the
 * current pass and reports onSynchroReady.
 */
class BreathPhaseController(
    private var model: AnimationUIModel,
    private var ball: ImageView,
    private var listener: BreathPhaseListener?
) {

    interface BreathPhaseListener {
        fun showPhaseLabel(label: String, count: Int, max: Int)

        fun onSynchroReady()

        fun onPhaseStarted(
            stepDescription: Int?,
            stepSound: Int?,
            stepVibe: Boolean,
            stepForce: Boolean,
            resetPhase: Boolean,
            phase: BelreNiaManager.Phase
        )
    }

    private val step = OnGoingBreathingStep(0, 0, -1, null, -1)
    private var synchroMode = false
    private val manager = BreathAnimatorManager(model, step, { advancePattern() }, { onPassEnd() })
    private val ballController = BallAnimationController(
        ball, manager, step, model, onAnimatorStart(), { onRebuiltPassEnd() }, {}, { true }
    )

    private fun onAnimatorStart(): Function4<Int, Boolean, BelreNiaManager.Phase, ObjectAnimator?, Unit> =
        { index, _, phase, animator ->
            step.phaseIndex = index
            step.phaseType = phase.type
            if (animator != null) step.animator = animator
            if (phase.type != 0) {
                val firstPhaseOfSession = index == 0 && step.patternIndex == 0 && step.patternCount == 0
                listener?.onPhaseStarted(phase.type, phase.type, true, true, firstPhaseOfSession, phase)
            }
        }

    private fun advancePattern() {
        model.isAddStarter = false
        step.phaseIndex = -1
        step.patternCount++
        val pattern = model.patterns.getOrNull(step.patternIndex) ?: return
        if (step.patternCount >= pattern.count && step.patternIndex < model.patterns.size - 1) {
            step.patternIndex++
            step.patternCount = 0
        }
        showLabel()
    }

    private fun showLabel() {
        val pattern = model.patterns.getOrNull(step.patternIndex) ?: return
        val label = RoomLabelFormatter.INSTANCE.formatStepDurations(pattern.phases)
        listener?.showPhaseLabel(label, step.patternCount + 1, pattern.count)
    }

    private fun onPassEnd() {
        if (synchroMode) {
            manager.clearAnimatorSet()
            listener?.onSynchroReady()
        } else {
            manager.start()
        }
    }

    private fun onRebuiltPassEnd() {
        ballController.reset()
        advancePattern()
        if (synchroMode) {
            listener?.onSynchroReady()
        } else {
            startRunner()
        }
    }

    fun startRunner() {
        stopAll()
        model.animators.addAll(PhaseAnimatorFactory(ball, model, onAnimatorStart(), false).buildAnimators())
        showLabel()
        manager.buildSequence()
        manager.start()
    }

    /** Rebuilds a running animation on the current ball, from the point it had reached. */
    fun updateModel() {
        if (model.animators.isEmpty()) {
            model.animators.addAll(PhaseAnimatorFactory(ball, model, onAnimatorStart(), false).buildAnimators())
        }
        ballController.updateAnimation(model)
    }

    fun stopAll() {
        manager.stop()
        ballController.reset()
    }

    /** Back to the first pattern with the starter, for a new session. */
    fun restartPhases() {
        step.patternIndex = 0
        step.patternCount = 0
        step.phaseIndex = -1
        step.animator = null
        synchroMode = false
        model.isAddStarter = true
    }

    /** Stops the current pass; the next start replays the starter and the current pattern. */
    fun restartWithReset() {
        manager.clearAnimatorSet()
        ballController.reset()
        step.phaseIndex = -1
        step.animator = null
        model.isAddStarter = true
    }

    fun resetPosition() {
        ball.translationY = 0f
    }

    fun isSynchroMode(): Boolean = synchroMode

    fun setSynchroMode(synchroMode: Boolean) {
        this.synchroMode = synchroMode
    }

    fun setListener(listener: BreathPhaseListener?) {
        this.listener = listener
    }

    fun setBall(ball: ImageView) {
        this.ball = ball
        ballController.setBallView(ball)
    }
}
