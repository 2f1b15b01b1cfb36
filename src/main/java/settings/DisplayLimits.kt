package settings

/**
 * What the settings screen shows: the background-session notification setting, whether the
 * affirmations choice is offered (their migration is done) and whether affirmations are on
 * (migration step 1). The view model builds it under the name SettingsStatus.
 */
data class DisplayLimits(
    val isBackgroundSession: Boolean,
    val isAffirmationsVisible: Boolean,
    var isAffirmationsEnabled: Boolean
)

typealias SettingsStatus = DisplayLimits
