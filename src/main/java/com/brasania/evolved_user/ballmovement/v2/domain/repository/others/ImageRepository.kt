package com.brasania.evolved_user.ballmovement.v2.domain.repository.others

import app.analytics2.PeriodEventLogger
import app.data2.AppDao
import app.data2.PreferencesStore
import app.events.AppUtils
import app.refresh.ImageListLoader
import background.images.ImageCatalog
import kotlinx.coroutines.flow.distinctUntilChanged
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem
import kotlinx.coroutines.flow.flow

class ImageRepository(
    private val sharedPreferencesRepository: PreferencesStore,
    private val getBackendImageUseCase: ImageListLoader,
    private val roomDatabaseRepository: AppDao,
) {

    private fun logBug(message: String) {
        PeriodEventLogger().logPeriodEvent("bug", "image", message)
    }

    /**
     * Asset images come first, then database rows. Duplicates are kept.
     */
    private suspend fun getImageItems(): List<ImageItem> {
        val combinedImages: MutableList<ImageItem> = mutableListOf()

        val assetImages = ImageCatalog().getItems()
        val roomImage = roomDatabaseRepository.getAllImageItems()

        combinedImages.addAll(assetImages)
        combinedImages.addAll(roomImage)

        return combinedImages
    }

    private suspend fun saveImageItems(list: List<ImageItem>) {
        for (imageItem in list) {
            roomDatabaseRepository.insertOrUpdateImageItem(imageItem)
        }
    }

    suspend fun getBackendImages(): List<ImageItem> {
        val images = getBackendImageUseCase.loadImages()

        val imageList = images.toMutableList()
        val combinedImageList: List<ImageItem> =
            mutableListOf<ImageItem>().apply {
                addAll(imageList)
            }
        AppUtils.helper.log("parsed list ${combinedImageList.size}", "imageSize")

        return combinedImageList
    }

    /**
     * Refreshes the image list by first emitting locally cached images, then
     * fetching newer images from the server, and finally updating local storage and emitting the updated list.
     * @return A [Flow] that emits lists of [ImageItem] objects. The first emission is the local cache,
     * and a subsequent emission of the updated list occurs if the server returns a non-empty list that
     * differs from the cache and the cache held fewer than 100 images.
     */
    suspend fun refreshImages() = flow {
        /* First emit list from local storage */
        val listOfImagesFromMemory = getImageItems()
        emit(listOfImagesFromMemory)

        /* Attempt to fetch list from server */
        val listOfImagesFromServer = try {
            getBackendImages()
        } catch (e: Exception) {
            val message = "audioParsingError: ${e.message}"
            AppUtils.helper.log(message, "ImageError")
            logBug(message)
            null
        }

        // List equality compares elements in order. The server list matches only if it also holds
        // the asset images in the same positions.
        if (listOfImagesFromServer.isNullOrEmpty() || listOfImagesFromServer == listOfImagesFromMemory) return@flow

        // Each item is inserted or updated on its own. Stored images missing from the server list
        // are not removed.
        saveImageItems(listOfImagesFromServer)

        val listOfImagesFromMemoryUpdated = getImageItems()

        /* Emit the updated list only if the first cached list held fewer than 100 images */
        if (listOfImagesFromMemory.size < 100) {
            emit(listOfImagesFromMemoryUpdated)
        }
    }.distinctUntilChanged()

    suspend fun getNonCustomImageCount(): Int {
        return roomDatabaseRepository.getNonCustomImageCount()
    }
}
