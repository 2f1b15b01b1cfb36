package affirmations

import app.video.model.VideoItemUIModel
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem

/**
 * The loaded affirmation feed: the affirmations and the stored background. coverIndex is the
 * stored media type (1 image, 2 video); AffirmationViewModel builds it as MainViewState,
 * WallpaperFragment reads it as mediaType.
 */
data class AffirmationUiState(
    val imageItem: ImageItem?,
    val videoItemUIModel: VideoItemUIModel?,
    val messages: List<Affirmation>,
    val newVideoId: String,
    val coverIndex: Int
) {
    val affirmations: List<Affirmation> get() = messages
    val mediaType: Int get() = coverIndex
    val videoItem: VideoItemUIModel? get() = videoItemUIModel
}

typealias MainViewState = AffirmationUiState
