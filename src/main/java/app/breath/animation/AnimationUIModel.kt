package app.breath.animation

/**
 * What the ball animation plays: the patterns, the animators built from them (one
 * PatternObjectAnimator per pattern), the starter (the countdown before the first phase, played
 * while isAddStarter is set) and the height the ball travels, in pixels.
 */
data class AnimationUIModel(
    val patterns: List<Pattern>,
    val animators: MutableList<PatternObjectAnimator>,
    val starterDuration: Long,
    val realScreenHeight: Float,
    var starterAnimator: ObjectAnimatorWrapper? = null,
    var isAddStarter: Boolean
)
