package affirmations

/** One-off events from AffirmationViewModel to WallpaperFragment. */
sealed class UiEvent {
    data class ShowMessageEvent(val message: String) : UiEvent()
}
