package app.belrenia.list

import app.video.model.VideoItemUIModel
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem

/**
 * One Home card: the stored breath work, its artwork and optional video, and whether the user may
 * open it without an ad (premium, no ads, not custom, or covered by the rewarded count).
 */
data class BelreNiaItem(
    val belreNia: BelreNia,
    val imageSource: ImageSource,
    val imageItem: ImageItem,
    val videoItem: VideoItemUIModel?,
    val isRewarded: Boolean
) {
    fun isEditable(): Boolean = isRewarded

    /** A video breath work's card shows the video's thumbnail. */
    val customImage: ImageSource.ImageSourceCustom?
        get() = videoItem?.let { ImageSource.ImageSourceCustom(it.id, it.miniThumbnailUrl) }
}
