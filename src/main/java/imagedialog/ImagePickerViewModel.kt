package imagedialog

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.PeriodEventLogger
import app.common.RemoteSettingsReader
import app.content.ScreenFlagTracker
import app.data2.AppDao
import app.data2.PreferencesStore
import app.events.AppUtils
import app.events.SingleLiveEvent
import app.image.ImageItemUiMapper
import app.image.model.ImageSource
import app.media.FileStorage
import app.prefs.FeatureAvailability
import app.refresh.ImageListLoader as BackendImageUseCase
import app.refresh.BelreNiaMigrator
import background.images.ImageListLoader
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.ImageRepository
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem
import filters.PopularFiltersLoader
import imagedialog.FilterAdapter.Companion.FilterItem
import imagedialog.FilterAdapter.Companion.FilterType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class ImagePickerViewModel(
    private val storageRepository: FileStorage,
    private val sharedPreferencesRepository: PreferencesStore,
    private val roomDatabaseRepository: AppDao,
    private val isPremiumUseCase: FeatureAvailability,
    private val getImageItemsUseCase: ImageListLoader,
    private val imageDialogPickerListInteractor: ImageItemUiMapper,
    private val deleteImageUsageInApp: BelreNiaMigrator,
    private val backendImageBackendUseCase: BackendImageUseCase,
    private val backendImageRepository: ImageRepository,
    private val getAppSettingsUseCase: RemoteSettingsReader,
    private val appFiltersOrchestrator: PopularFiltersLoader,
    // context is needed for accessing resources and strings
    private val application: Application,
    private val track: ScreenFlagTracker
) : ViewModel() {

    /**
     * Receives each backend emission on the collecting coroutine's thread, which is IO here, so it
     * posts with postValue instead of setValue.
     */
    private inner class ImageListCollector : FlowCollector<List<ImageItem>> {
        override suspend fun emit(value: List<ImageItem>) {
            val uiModels = imageDialogPickerListInteractor.toUiModels(value) as List<ImageSource>
            AppUtils.helper.log("imageSize2: " + uiModels.size, "imageSize")
            // Replaces the whole cache that applyFilter reads, so any edits made through
            // updateImageItem are lost on the next emission.
            imageItems = uiModels.toMutableList()
            mutableImages.postValue(uiModels)
        }
    }

    var refreshing = false
    private val mutableImages = MutableLiveData<List<ImageSource>>()
    val images: LiveData<List<ImageSource>> = mutableImages

    val uiEvents = SingleLiveEvent<Any>()

    // represents different states of the UI model for the image list
    val imageListState = SingleLiveEvent<ViewState>()

    /**
     * Stays 60 when no remote settings are found.
     */
    var freeImageLimit = 60
        private set
    var currentFilter: FilterType
        private set
    private var imageItems: MutableList<ImageSource> = ArrayList()

    /**
     * loadRemoteSettings runs before currentFilter is assigned, and it touches only
     * freeImageLimit.
     */
    init {
        track.trackImageDialAgain()
        loadRemoteSettings()
        currentFilter = FilterType.ALL
    }

    //region Premium Logic
    fun isPremium() = isPremiumUseCase.isAvailable()

    private suspend fun isCustomImageListEmpty(): Boolean {
        val count = roomDatabaseRepository.getCustomImageCount()
        AppUtils.helper.log("count: " + count, "bk enlevrette")
        return count < 1
    }
    //endregion

    //region Remote Config / settings
    private fun loadRemoteSettings(){
        // A null result keeps the default limit and logs a bug event instead of failing.
        val appSettings = getAppSettingsUseCase.getRemoteSettings()
        if (appSettings != null){
            freeImageLimit = appSettings.tc
        }else{
            PeriodEventLogger().logPeriodEvent("bug", "LearningBug", "setting not found during ob")
        }
    }

    fun getFreeImageIds(): List<String> {
        return appFiltersOrchestrator.getImageFilters()
    }
    //endregion

    //region Storage Helpers
    fun hasImageInStorage(imageName: String): Boolean {
        return storageRepository.saveFile(
            imageName,
            storageRepository.getCacheDirectory()
        )
    }

    private suspend fun insertImageItem(item: ImageItem) {
        roomDatabaseRepository.insertOrIgnoreImageItem(item)
    }

    private suspend fun saveImageToStorage(item: ImageItem): Boolean{
        val cacheDir = storageRepository.getCacheDirectory()
        val imageName = item.imageName
        return storageRepository.renameFile(cacheDir, imageName)
    }

    private suspend fun deleteImageRecord(imageId: String) {
        roomDatabaseRepository.deleteImageItem(imageId)
    }
    //endregion

    //region Global Preference
    fun setGlobalFlag(value: Boolean){
        sharedPreferencesRepository.putBoolean(
            "global",
            "djs9kd098dpz",
            value
        )
    }

    private fun getGlobalFlag(): Boolean{
        return sharedPreferencesRepository.getBoolean(
            "global",
            "djs9kd098dpz",
            false,
        )
    }
    //endregion

    //region Image Data Loading
    fun loadInitialData() {
        // builds the filter headers and collects the backend images in parallel
        viewModelScope.launch(Dispatchers.IO){
            // Both children run at the same time, so the filter headers may reach the UI before or
            // after the first image list. Cancelling viewModelScope cancels both.
            launch { loadImageItems() }
            launch { syncBackendImages() }
        }
    }

    private suspend fun loadImageItems(){
        val list = buildFilterList()
        // switch to main thread for UI work
        withContext(Dispatchers.Main){
            // setValue must run on the main thread, which is why this switches context.
            imageListState.setValue(ViewState.FiltersLoaded(list))
        }
    }

    private suspend fun syncBackendImages(){
        backendImageRepository.refreshImages().collect(ImageListCollector())
    }
    //endregion

    //region Image Dialog
    fun updateImageItem( imageItemUIModel: ImageSource ) {
        // replace the cached UI model that has the same image id
        val imageItemUIModelIndex = imageItems.indexOfFirst { it.imageItem.id == imageItemUIModel.imageItem.id }
        // An id with no cached match is ignored, and only the first match is replaced. Nothing is
        // posted, so the UI shows the change only after the next applyFilter.
        if (imageItemUIModelIndex != -1) {
            imageItems[imageItemUIModelIndex] = imageItemUIModel
        }
    }

    fun mapToUiModel(imageItem: ImageSource, imageListWithoutDrawable: Boolean): ImageSource{
        return imageDialogPickerListInteractor.toUiModel(imageItem.imageItem)
    }
    //endregion

    //region Image Dialog Picker Filter List
        fun buildFilterList(): List<FilterItem>{
            // data used to create the recycler view list
            val filterHeaderList = mutableListOf(
                FilterItem(application.getString(R.string.all), FilterType.ALL),
            )
            // FREE goes at index 1, right after ALL. Non-premium users get ALL, FREE, POPULAR,
            // MY_IMAGES, and premium users get ALL, POPULAR, MY_IMAGES.
            if (!isPremium()) {
                filterHeaderList.add(
                    1,
                    FilterItem(application.getString(R.string.free_today), FilterType.FREE)
                )
            }
            filterHeaderList.addAll(listOf(
                FilterItem(application.getString(R.string.popular), FilterType.POPULAR),
                FilterItem(application.getString(R.string.my_images), FilterType.MY_IMAGES)
            ))
            return filterHeaderList
        }
        /**
         * Filters the cached list, so before the first backend emission every filter posts an
         * empty Success. ALL posts the cache list itself, not a copy.
         */
        fun applyFilter(newCurrentFilter: FilterType) {
            currentFilter = newCurrentFilter
            val filteredList = when (currentFilter) {
                FilterType.ALL -> imageItems
                FilterType.FREE -> imageItems.filter { it.imageItem.isFree }
                FilterType.POPULAR -> imageItems.filter {
                    // getFreeImageIds is called again for every item checked.
                    getFreeImageIds().contains(it.imageItem.id)
                }

                FilterType.MY_IMAGES -> imageItems.filter { it.canDelete }
            }
            imageListState.postValue(ViewState.ImagesLoaded(filteredList))
        }

    //endregion

    //region Image Upload
        fun uploadImage(imageItem: ImageItem, uri: Uri, onComplete: (ImageResult) -> Unit) {
            viewModelScope.launch(Dispatchers.IO) {
                val path = storageRepository.getPathFromUri(uri, imageItem.imageName)
                withContext(Dispatchers.Main){
                    when {
                        // A null path means nothing is inserted and the caller receives Empty.
                        path == null -> {
                            onComplete(ImageResult.Empty.instance)
                        }
                        else ->{
                            insertImageItem(imageItem)
                            onComplete(ImageResult.Success(imageItem))
                        }

                    }
                }
            }

        }
    //endregion

    //region Image Delete
        fun deleteImage(imageItemUIModelToDelete: ImageSource, onComplete: (ImageDeleteResult) -> Unit) {

            viewModelScope.launch(Dispatchers.IO) {
                // get the image item from ui model
                val imageItemToDelete = imageItemUIModelToDelete.imageItem

                // Drawable items return Empty without touching storage, the database or usages.
                if (imageItemToDelete.isDrawable) {
                    withContext(Dispatchers.Main) {
                        onComplete(ImageDeleteResult.Empty.instance)
                    }
                } else {
                    val imageUri = "1"

                    // This result only selects Success or Error. Record deletion and usage
                    // migration below run either way.
                    val backupResult = saveImageToStorage(imageItemToDelete)

                    // delete the image record from the local database if it is a custom image
                    if (imageItemToDelete.isCustom){
                        // Only custom images have a database record to remove.
                        deleteImageRecord(imageItemToDelete.id)
                    }

                    // remove usages of the image elsewhere in the app
                    deleteImageUsageInApp.migrateImage(imageItemToDelete)

                    withContext(Dispatchers.Main){
                        if(backupResult){
                            onComplete(ImageDeleteResult.Success(imageItemUIModelToDelete, imageUri))
                        }else{
                            onComplete(ImageDeleteResult.Error(imageItemUIModelToDelete, imageUri))
                        }
                    }

                }
            }
        }
    //endregion

    //region Track Event
    fun logImageError(msg: String) {
        PeriodEventLogger().logPeriodEvent("bug", "image", msg)
    }

    fun logImageDialogCallbackBug() {
        PeriodEventLogger().logPeriodEvent("bug", "LearningBug", "ImageDialogfragmentCallBackBug")
    }
    //endregion

    //region Custom Images
    fun checkCanAddCustomImages(canAddCustomImages: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            // Premium users can always add. Otherwise adding is allowed only while the stored
            // custom image count is zero.
            if (isPremium()) {
                canAddCustomImages(true)
            } else {
                canAddCustomImages(isCustomImageListEmpty())
            }
        }
    }
    //endregion

    //region Image Limit
    fun checkCanOpenImageDialog(openWithoutWarning: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            if (isPremium()) {
                openWithoutWarning(true)
            } else {
                // Non-premium users skip the warning when they have no custom images or the global
                // flag is set.
                openWithoutWarning(isCustomImageListEmpty() || getGlobalFlag())
            }
        }
    }
    //endregion
}
