package affirmations

/** Screen state of WallpaperFragment: nothing loaded yet, or an affirmation feed with its media. */
sealed class ViewState {
    object DefaultViewState : ViewState()

    data class StateLoaded(val uiModel: AffirmationUiState) : ViewState()
}
