package statistics

/**
 * The regularity gauge's values: the regularity of the stored session days in percent, and the
 * percent one more session on the next day would give.
 */
data class RegularityData(
    val progress: Int,
    val nextDay: Int,
)
