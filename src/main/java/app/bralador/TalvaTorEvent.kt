package app.bralador

/** One-shot events of the breath-work choice step; the step sends none yet. */
sealed class TalvaTorEvent
