/*
 * Backs the onboarding image-choice screen. It publishes the screen model through uiState and
 * sends one-shot image loading results through events. Work that touches files runs in
 * viewModelScope on the IO dispatcher, and each callback and LiveData update is switched to the
 * Main dispatcher before it runs. updateBelreNiaImages fills an empty list from the catalog, trims
 * it and moves the state to Displayed. downloadArtwork and importImage first emit Empty on events,
 * then report a result once storage answers. deleteImageItem and importImage report through the
 * callback they are given, not through LiveData.
 */
package app.imageonboarding

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.PeriodEventLogger
import app.data2.AppDao
import app.events.CustomerAnalytics
import app.events.SingleLiveEvent
import app.image.ImageItemUiMapper
import app.image.model.ImageSource
import app.media.FileStorage
import app.prefs.FeatureAvailability
import background.images.ImageCatalog
import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.OnboardingUiModel as OnboardingScreenDataUIModel
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem
import imagedialog.ImageResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class OnboardingImageViewModel(
    private val roomDatabaseRepository: AppDao,
    private val storageRepository: FileStorage,
    private val isPremiumUseCase: FeatureAvailability,
    private val imageDialogPickerListInteractor: ImageItemUiMapper,
    onBoardingTracking: CustomerAnalytics,
    defaultState: OnboardingViewState = OnboardingViewState.Idle.instance
) : ViewModel() {

    /**
     * Taken from the first entry of a newly built ImageCatalog, so first() throws if the catalog
     * has no items.
     */
    val defaultImageItem: ImageItem = ImageCatalog().items.first()
    private val _uiState: MutableLiveData<OnboardingViewState> = MutableLiveData(defaultState)
    val uiState: LiveData<OnboardingViewState>
        get() = _uiState
    /**
     * One-shot stream for image loading, driven by downloadArtwork and importImage.
     */
    val events = SingleLiveEvent<ImageDisplayState>()

    init {
        // Logs the image-choice step once for each ViewModel instance, when it is created.
        onBoardingTracking.logImageChoice()
    }

    fun reportAdapterNull() {
        PeriodEventLogger()
            .logPeriodEvent("bug", "LearningBug", "adapterNull")
    }

    /**
    Fills an empty onBoarding image list with the free drawable images of the catalog
     */
    private fun addEmptyImageFallback(belreNiaUiModel: OnboardingScreenDataUIModel.BelreNiaImageUiModel) {
        PeriodEventLogger()
            .logPeriodEvent("bug", "onboarding", "empty image onBoarding")
        // Replaces the list with the catalog converted to UI models, keeping only items that are
        // both drawable and free.
        belreNiaUiModel.images =
            ImageCatalog().items
                .run { imageDialogPickerListInteractor.toUiModels(this) }
                .filter { item -> item.imageItem.isDrawable && item.imageItem.isFree }
                .toMutableList()
    }

    fun deleteImageItem(imageItemUIModelToDelete: ImageSource, isSelected: Boolean, onComplete: (DeleteResult) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val imageItemToDelete: ImageItem = imageItemUIModelToDelete.imageItem

            // Drawable items end with Idle and make no storage or database call.
            if (imageItemToDelete.isDrawable) {
                //built-in drawable image, can't be removed

                withContext(Dispatchers.Main) { onComplete(DeleteResult.Idle.instance) }
            } else {
                val albumStorageDir: File = storageRepository.getCacheDirectory()
                // The custom item's database row is deleted whatever renameFile returns. Only that
                // boolean decides between Success and Error.
                val deleteSuccess: Boolean = withContext(Dispatchers.IO) {
                    val deleteSuccess: Boolean =
                        storageRepository.renameFile(albumStorageDir, imageItemToDelete.imageName)
                    if (imageItemToDelete.isCustom) {
                        //custom images also have a database entry

                        roomDatabaseRepository.deleteImageItem(imageItemToDelete.id)
                    }
                    deleteSuccess
                }

                withContext(Dispatchers.Main) {
                    onComplete(
                        if (deleteSuccess) DeleteResult.Success(imageItemUIModelToDelete, "1", isSelected)
                        else DeleteResult.Error(imageItemUIModelToDelete, "1", isSelected)
                    )
                }
            }
        }

    }

    fun hasImageNamed(imageName: String): Boolean {
        // Returns the boolean from storageRepository.saveFile for this name in the cache
        // directory.
        return storageRepository.saveFile(imageName, storageRepository.getCacheDirectory())
    }

    fun updateBelreNiaImages(belreNiaUiModel: OnboardingScreenDataUIModel.BelreNiaImageUiModel) {
        // The fallback runs before the filter below, so catalog items whose id is "4" are removed
        // as well.
        if (belreNiaUiModel.images.isEmpty())
            addEmptyImageFallback(belreNiaUiModel)

        belreNiaUiModel.images.removeIf { e: ImageSource ->
            e
                .imageItem
                .id == "4"
        }
        // LiveData.setValue must run on the main thread, so this method has to be called from
        // there.
        _uiState.value = OnboardingViewState.Displayed(belreNiaUiModel)
    }

    val isPremium: Boolean get() {
        return isPremiumUseCase.isAvailable()
    }

    fun downloadArtwork(imageItemUIModel: ImageSource) {
        viewModelScope.launch(Dispatchers.IO) {
            val imageName: String = imageItemUIModel.imageItem.imageName
            try {
                // Empty is posted before loading starts, so each call yields two events: Empty,
                // then either DisplayImage or ErrorImage.
                withContext(Dispatchers.Main) { events.value = ImageDisplayState.Empty.instance }
                val bitmap: Bitmap? = storageRepository.loadImage(imageItemUIModel.imageItem.artworkUrl)

                val cacheDir: File = storageRepository.getCacheDirectory()
                val cacheImage = File(cacheDir, imageName)

                // Built before the outcome is known and pointed at the file that the bitmap is
                // saved to below; it is only sent out when the bitmap is non-null.
                val imageFile = ImageSource.ImageFile(
                    imageItemUIModel.imageItem,
                    true,
                    cacheImage, null, null
                )

                if (bitmap != null) {
                    storageRepository.saveBitmap(bitmap, imageName, storageRepository.getCacheDirectory())
                    withContext(Dispatchers.Main) { events.value = ImageDisplayState.DisplayImage(imageFile, bitmap) }
                } else {
                    withContext(Dispatchers.Main) { events.value = ImageDisplayState.ErrorImage("bitmap null") }
                }
            } catch (e: Exception) {
                // Any exception from loading or saving becomes ErrorImage carrying the message
                // text. A null message becomes the string "null".
                withContext(Dispatchers.Main) { events.value = ImageDisplayState.ErrorImage(e.message.toString()) }
            }

        }
    }

    fun importImage(imageItem: ImageItem, uri: Uri, onComplete: (ImageResult) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) { events.value = ImageDisplayState.Empty.instance }
            val imageSavedPath: String? =
                storageRepository.getPathFromUri(uri, imageItem.imageName)

            withContext(Dispatchers.Main) {
                // A null path ends with Empty and skips the database insert.
                if (imageSavedPath == null) {
                    onComplete(ImageResult.Empty.instance)
                    return@withContext
                }
                // Success is reported after this call returns and carries the same imageItem that
                // was passed in.
                roomDatabaseRepository.insertOrIgnoreImageItem(imageItem)

                onComplete(ImageResult.Success(imageItem))
            }
        }
    }

}
