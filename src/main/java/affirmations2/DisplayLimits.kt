package affirmations2

/** One-off events from AffirmationReminderViewModel to FullScreenReminderDialog. */
sealed class DisplayLimits {
    data class ShowToast(val message: String) : DisplayLimits()
}
