package statistics

/** The statistics screen's state: only the regularity is shown. */
data class StatsUiState(
    val regularity: RegularityData,
)
