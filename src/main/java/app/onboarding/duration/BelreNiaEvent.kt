package app.onboarding.duration

/** One-shot events of the duration step; the step sends none yet. */
sealed class BelreNiaEvent
