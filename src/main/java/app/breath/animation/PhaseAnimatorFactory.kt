package app.breath.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import app.shaper.BelreNiaManager

/**
 * Builds one translationY animator per phase of each pattern: breathing in (type 1) moves the
 * ball up by the model's height, breathing out (type 2) brings it down, the hold after breathing
 * in (3) stays up and the hold after breathing out (4) stays down. Also builds the starter, a
 * still animator as long as the countdown. Each animator reports its start through
 * onAnimatorStart(phase index, first phase, phase, animator), except on a rebuild, whose caller
 * attaches its own listeners.
 */
class PhaseAnimatorFactory(
    private val ball: ImageView,
    private val model: AnimationUIModel,
    private val onAnimatorStart: Function4<Int, Boolean, BelreNiaManager.Phase, ObjectAnimator?, Unit>,
    private val isRebuild: Boolean
) {

    fun buildAnimators(): List<PatternObjectAnimator> {
        if (model.starterDuration > 0L) {
            model.starterAnimator = wrap(-1, BelreNiaManager.Phase(model.starterDuration, 0))
        }
        return model.patterns.map { pattern ->
            PatternObjectAnimator(pattern.phases.mapIndexed { index, phase -> wrap(index, phase) }, pattern.count)
        }
    }

    private fun wrap(index: Int, phase: BelreNiaManager.Phase): ObjectAnimatorWrapper {
        val top = -model.realScreenHeight
        val (from, to) = when (phase.type) {
            1 -> 0f to top
            2 -> top to 0f
            3 -> top to top
            else -> 0f to 0f
        }
        val animator = ObjectAnimator.ofFloat(ball, View.TRANSLATION_Y, from, to)
        animator.duration = phase.duration
        animator.interpolator = LinearInterpolator()
        if (!isRebuild) {
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    onAnimatorStart.invoke(index, index == 0, phase, animator)
                }
            })
        }
        return ObjectAnimatorWrapper(animator, phase)
    }
}
