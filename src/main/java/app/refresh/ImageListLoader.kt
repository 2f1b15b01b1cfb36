/*
 * Fetches images from a new FirestoreRepository on each call, logs how many arrived, and returns
 * them rebuilt by ImageItemCopier.
 */
package app.refresh

import app.events.AppUtils
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreRepository
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem

class ImageListLoader {

    suspend fun loadImages(): List<ImageItem> {
        val cloud = FirestoreRepository()
        val imageList = cloud.getImages()

        // The size is logged before copying, which keeps the count as it came back from the
        // repository.
        AppUtils.helper.log("imageSize: ${imageList.size}","imageSize")

        val imageCopier = ImageItemCopier()
        val copiedList = imageCopier.copyImages(imageList)

        return copiedList
    }
}
