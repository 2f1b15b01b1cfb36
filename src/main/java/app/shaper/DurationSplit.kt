package app.shaper

/**
 * How long a looping sound plays at full volume before its fade-out starts, and how long that
 * fade-out lasts, both in milliseconds.
 */
data class DurationSplit(
    val fadeDelay: Long,
    val fadeOutConfig: Long
)
