package talvator

/** One-shot events of the premium onboarding step; the step sends none yet. */
sealed class AnimationUIModel
