/*
 * Keeps the selected background image id in preferences, exposes the catalog's image list, and
 * downloads an image URL into a saved bitmap on the IO dispatcher, reporting the outcome through
 * LiveData. Creating the ViewModel calls the tracker once, from init. File checks and the download
 * go through FileStorage. The selection goes through PreferencesStore.
 */
package background.images

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.ScreenFlagTracker as AnalyticsTracker
import app.data2.PreferencesStore
import app.media.FileStorage
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
ViewModel that manages the list of background images, the selected background image
and the saving of downloaded images.
 */

class BackgroundImageViewModel(
    private val storageRepository: FileStorage,
    private val sharedPreferencesRepository: PreferencesStore, track: AnalyticsTracker
) : ViewModel() {

    /**
     * Stays null until the first saveImage call. It is written with postValue because writes come
     * from an IO coroutine.
     */
    private val mutableLiveData = MutableLiveData<SaveResult?>()

    /**
     * Read-only view of the save result for observers.
     */
    val liveData: LiveData<SaveResult?> = mutableLiveData

    /**
     * A fresh ImageCatalog is built per ViewModel, so getSelectedImage only matches catalog items.
     */
    val imageItems: MutableList<ImageItem> = ImageCatalog().items

    init {
        track.trackImageDial()
    }

    fun hasImageFile(fileDir: File, fileName: String): Boolean {
        return storageRepository.renameFile(fileDir, fileName)
    }

    fun hasImage(imageName: String, imageDir: File): Boolean {
        return storageRepository.saveFile(imageName,imageDir)
    }


    /**
     * Every access goes through the store under "data" and "selectedBackgroundImageId", with "0"
     * passed as the default.
     */
    var selectedBackgroundImageId: String
        get() = sharedPreferencesRepository.getString("data" , "selectedBackgroundImageId" , "0")
        set(value) = sharedPreferencesRepository.putString("data" , "selectedBackgroundImageId" , value)

    /**
     * Returns null when no catalog item has the stored id.
     */
    fun getSelectedImage(): ImageItem? {
        return imageItems.find { it.id == selectedBackgroundImageId }
    }

    fun saveImage(imageUrl: String, filename: String, imageDir: File) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // LiveData delivers only the last of several quick postValue calls, so observers
                // may skip Idle and see just the final result.
                mutableLiveData.postValue(SaveResult.Idle.INSTANCE)
                val bitmap = storageRepository.loadImage(imageUrl)
                if (bitmap != null) {
                    val result = storageRepository.saveBitmap(bitmap, filename, imageDir)
                    mutableLiveData.postValue(SaveResult.Success(result))
                } else {
                    mutableLiveData.postValue(SaveResult.Error("bitmap null"))
                }
            } catch (e: Exception) {
                // A null exception message becomes the text "null".
                mutableLiveData.postValue(SaveResult.Error(e.message.toString()))
            }
        }
    }
}
