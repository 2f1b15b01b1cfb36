/*
 * Builds a fresh ImageItem for each input by passing all of its listed fields to the constructor,
 * keeping the same length and order as the input list.
 */
package app.refresh

import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem

class ImageItemCopier {
    private suspend fun copyImageItem(image: ImageItem) =
        ImageItem(
            image.id,
            image.artworkUrl,
            image.miniArtWorkUrl,
            image.isDrawable,
            image.isFree,
            image.isCustom,
            image.design,
            image.imageDetails,
        )


    suspend fun copyImages(imageList: List<ImageItem>): List<ImageItem> {
        return imageList.map { copyImageItem(it) }
    }
}
