/*
 * Holds the state for an affirmations screen: it loads categories, fetches a shuffled batch of
 * affirmations, resolves the stored image and video choices and posts the result as a loaded view
 * state. Loading runs on the IO dispatcher in a fixed order, because fetching reads the category
 * list that loading fills. Callers then page through the batch with getNextAffirmation, which
 * starts a background prefetch into pendingAffirmations near the end and swaps that list in when
 * it wraps. Affirmation lists and the index are guarded by the view model's own monitor, and
 * allImageList by its own lock, since coroutines and UI callers touch them from different threads.
 * The trailing one-line members forward alternate names to the main methods.
 */
package affirmations

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.affirmations.AffirmationReminderStore
import app.analytics2.PeriodEventLogger
import app.data2.AppDao
import app.data2.PreferencesStore
import app.events.AppUtils
import app.events.SingleLiveEvent
import app.launch.VideoListLoader
import app.media.FileStorage
import app.prefs.FeatureAvailability
import app.refresh.AffirmationsLoader
import app.video.model.VideoItemUIModel
import background.images.ImageCatalog
import background.images.ImageListLoader
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity.MainActivity
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import kotlin.math.roundToInt

class AffirmationViewModel(
    private val roomDatabaseRepository: AppDao,
    private val storageRepository: FileStorage,
    private val userIsPremiumUseCase: FeatureAvailability,
    private val getImageItemsUseCase: ImageListLoader,
    private val sharedPreferencesRepository: PreferencesStore,
    private val affirmationsCategoryRepository: AffirmationReminderStore,
    private val refreshAffirmationsUseCase: AffirmationsLoader,
    private val isPremiumUseCase: FeatureAvailability,
    private val application: Application,
    private val getVideoUIModelsUseCase: VideoListLoader,
    defaultState: ViewState = ViewState.DefaultViewState
) : ViewModel() {

    /**
     * Results come from IO coroutines, so every update here uses postValue rather than setValue.
     */
    private val _viewState = MutableLiveData<ViewState>(defaultState)
    val viewState: LiveData<ViewState> get() = _viewState

    // =======================
    // EVENTS
    // =======================
    val uiEvents = SingleLiveEvent<UiEvent>()

    // =======================
    // DATA
    // =======================
    private val allImageList = ArrayList<ImageItem>()
    /**
     * Filled by loadCategories and read by fetchAffirmations, so it must be loaded before any
     * fetch.
     */
    private val categoryList = mutableListOf<String>()

    /**
     * The batch currently paged through; it is replaced only in setAffirmations, under the same
     * monitor getNextAffirmation holds.
     */
    private val loadedAffirmations = ArrayList<Affirmation>()

    /**
     * Position of the next affirmation to hand out; it is reset to 0 whenever the batch wraps.
     */
    private var currentAffirmationIndex = 0

    // =======================
    // INTERNAL HELPERS
    // =======================

    private fun emitMessage(message: String) {
        uiEvents.postValue(UiEvent.ShowMessageEvent(message))
    }

    /**
     * Resource images go in first, then database images, so a lookup by id finds a resource item
     * before a stored one with the same id.
     */
    private suspend fun loadImages() {
        val roomItems = roomDatabaseRepository.getAllImageItems()
        val resourceItems = ImageCatalog().getItems()

        synchronized(allImageList) {
            allImageList.clear()
            allImageList.addAll(resourceItems)
            allImageList.addAll(roomItems)
        }

        AppUtils.log("imageitemsize = ${roomItems.size}", "mainActivityViewModel")
    }

    /**
     * On an empty category list an error is reported but the method still returns, giving an empty
     * result because the loop never runs.
     */
    private suspend fun fetchAffirmations(): MutableList<Affirmation> {
        val result = ArrayList<Affirmation>()

        if (categoryList.isEmpty()) {
            reportError("no categories")
        }

        // Share of 100 affirmations fetched per category
        val limit = (100.0 / categoryList.size).roundToInt()

        // With 3 categories each fetch asks for 33 items (99 in total); with 6 it asks for 17 (102
        // in total).
        categoryList.forEach { category ->
            AppUtils.log("fetch for category: $category", "sum2")
            val items = affirmationsCategoryRepository.fetchBlock(category, limit)
            result.addAll(items)
            AppUtils.log("added: ${items.size} items for $category", "sum2")
            // Shuffling after each category means only the last shuffle decides the final order.
            result.shuffle()
        }

        return result
    }

    fun refreshData(){
        AppUtils.log("refresh data", "affirmations")
        loadInitialData()
    }

    private suspend fun loadCategories() {
        val categories = affirmationsCategoryRepository.getAffirmations()
        categoryList.clear()
        categoryList.addAll(categories)
    }

    private fun applyPendingAffirmations() {
        if (pendingAffirmations.isNotEmpty()){
            setAffirmations(pendingAffirmations)
        }
    }

    /**
     * The image lookup and the video lookup both use the same stored media id; coverId only
     * decides which of them is skipped.
     */
    suspend fun prepareNextState() {
        val affirmations = fetchAffirmations()
        setAffirmations(affirmations)

        val coverId = affirmationsCategoryRepository.getStoredIndex(1)
        val videoId = affirmationsCategoryRepository.getStoredMediaId("3")

        // A coverId of 2 gives no image and a coverId of 1 gives no video; any other value looks
        // up both.
        val image = findImageItemById(coverId, videoId)
        val video = findVideoItemById(coverId, videoId)

        val newState = MainViewState(
            imageItem = image,
            videoItemUIModel = video,
            messages = affirmations,
            newVideoId = videoId,
            coverIndex = coverId
        )

        // Set from an IO thread before the post, so getCurrentUiModel can see the new state before
        // observers get it.
        currentState = newState
        _viewState.postValue(ViewState.StateLoaded(newState))
    }

    private fun loadInitialData() {
        // Categories must load before prepareNextState; images load after the state is posted, so
        // findSelectedImageItem can return null until loadImages finishes.
        viewModelScope.launch(Dispatchers.IO) {
            loadCategories()
            prepareNextState()
            loadImages()
            trackFirstLaunch()
        }
    }

    fun isPremiumUser() = isPremiumUseCase.isAvailable()

    fun reloadAffirmations() {
        viewModelScope.launch(Dispatchers.IO) {
            fetchAffirmations().let {
                // Locks the same monitor as the @Synchronized methods, so the swap cannot
                // interleave with setAffirmations or getNextAffirmation.
                synchronized(this@AffirmationViewModel) { pendingAffirmations = ArrayList(it) }
                affirmationsCategoryRepository.requestNextBlock()
            }
        }
    }

    fun openVideo(videoItemUIModel: VideoItemUIModel, showVideo: (Uri) -> Unit){
        if (videoItemUIModel.isResource){
            videoItemUIModel.uri?.let { showVideo.invoke(it) }
        } else {
            // Non-resource videos are expected as a file named after fileName in the app's files
            // directory; a missing file is logged and shown as a generic error.
            val file = File(storageRepository.getFilesDirectory(), videoItemUIModel.fileName.toString())

            if (file.exists()) {
                showVideo.invoke(Uri.fromFile(file))
            } else {
                PeriodEventLogger().logPeriodEvent("bug", "video", "no video mainAct")
                val error = "error video load, ${videoItemUIModel.fileName}, ${file.path}"
                AppUtils.log(error, "video")
                emitMessage(application.getString(R.string.error_message))
            }
        }
    }

    private suspend fun findImageItemById(imageId: Int, id: String): ImageItem? {
        if (imageId == 2) {
            return null
        } else {
            return getImageItemsUseCase.loadAllImages().firstOrNull { it.id == id }
        }
    }

    private suspend fun findVideoItemById(imageId: Int, id: String): VideoItemUIModel? {
        if (imageId == 1) {
            return null
        } else {
            return getVideoUIModelsUseCase.loadVideos().firstOrNull { it.id == id }
        }
    }

    private fun getLaunchCounter() =
        sharedPreferencesRepository.getInt("data", "launchCounter", 0)

    // Preference key that counts how often an image type was shown
    private fun getImageTypeKey(imageType: MainActivity.PremiumMediaType): String = when (imageType) {
        MainActivity.PremiumMediaType.CUSTOM -> "hsisn10V2"
        else -> "uobnjl98hsin"
    }

    fun recordImageShown(imageType: MainActivity.PremiumMediaType) {
        val key = getImageTypeKey(imageType)
        val viewCounter = sharedPreferencesRepository.getInt("global", key, 0)
        sharedPreferencesRepository.putInt("global", key, viewCounter + 1)
    }

    fun onImageDeleted(deletedImageItem: ImageItem) {
        affirmationsCategoryRepository.getStoredIndex(1)
        val imageId = affirmationsCategoryRepository.getStoredMediaId("1")

        // If the deleted image was the selected one, the stored choice for slot 1 is replaced with
        // "2".
        if (imageId == deletedImageItem.id) {
            affirmationsCategoryRepository.saveMedia("2", 1)
        }
    }

    /**
     * Filled by reloadAffirmations and emptied again by setAffirmations, so it is non-empty only
     * between a prefetch and its use.
     */
    private var pendingAffirmations = ArrayList<Affirmation>()

    @Synchronized
    fun setAffirmations(newAffirmations: List<Affirmation>) {
        loadedAffirmations.clear()
        loadedAffirmations.addAll(newAffirmations)
        pendingAffirmations = ArrayList()
    }

    // image

    fun saveImageId(imageId: String) {
        affirmationsCategoryRepository.saveMedia(imageId, 1)
    }

    fun saveMediaId(mediaId: String) {
        affirmationsCategoryRepository.saveMedia(mediaId, 2)
    }

    fun canShowImageType(imageType: MainActivity.PremiumMediaType): Boolean {
        val key = getImageTypeKey(imageType)
        // The count starts at 0 and recordImageShown adds 1, so a type can be shown twice before
        // this returns false.
        return sharedPreferencesRepository.getInt("global", key, 0) < 2
    }

    fun refreshAffirmationsAsync(){
        viewModelScope.launch(Dispatchers.IO) {
            refreshAffirmationsUseCase.refreshAffirmations()
        }
    }

    fun reportError(backendMessage: String){
        PeriodEventLogger().logPeriodEvent("bug", "critical_2", backendMessage)
        emitMessage(application.getString(R.string.error_message))
    }

    var currentState: MainViewState? = null
        private set

    @Synchronized
    fun getNextAffirmation(): Affirmation? {
        // getOrNull returns null instead of throwing when the batch is empty or the index has run
        // past it.
        val affirmation = loadedAffirmations.getOrNull(currentAffirmationIndex)
        currentAffirmationIndex++

        when {
            // With a batch of 20, the prefetch starts when the incremented index reaches 13,
            // leaving 7 items to serve while it runs.
            currentAffirmationIndex == loadedAffirmations.size - 7 -> {
                reloadAffirmations()
            }

            // When the index passes the last item the pending batch is swapped in, if one arrived,
            // and paging restarts at 0; with no pending batch the same batch repeats.
            currentAffirmationIndex > loadedAffirmations.size - 1 -> {
                applyPendingAffirmations()
                currentAffirmationIndex = 0
            }
        }

        if (affirmation == null){
            reportError("nextAffirmation Null")
        }

        affirmationsCategoryRepository.requestNextAffirmation()

        return affirmation
    }

    fun findSelectedImageItem(): ImageItem? {
        val selectedId = affirmationsCategoryRepository.getStoredMediaId("1")
        return synchronized(allImageList) { allImageList.firstOrNull { it.id == selectedId } }
    }

    fun findImageItem(id: String) = synchronized(allImageList) { allImageList.firstOrNull { it.id == id } }

    private fun trackFirstLaunch() {
        // Logs only when the stored counter is exactly 1; the counter is read here, not
        // incremented.
        if (getLaunchCounter() == 1) {
            PeriodEventLogger().logPeriodEvent("nurse_6", AppUtils.formatMonthYear(java.util.Calendar.getInstance()), "1")
        }
    }

    // The names WallpaperFragment calls these members by (affset)
    val events: SingleLiveEvent<UiEvent> get() = uiEvents
    /**
     * Aliases for the names WallpaperFragment uses; each one only forwards to the method it names.
     */
    fun loadAffirmations() = refreshData()
    fun isPremium() = isPremiumUser()
    fun prepareVideo(videoItemUIModel: VideoItemUIModel, showVideo: (Uri) -> Unit) = openVideo(videoItemUIModel, showVideo)
    fun onPreviewTimeout(imageType: MainActivity.PremiumMediaType) = recordImageShown(imageType)
    fun shouldShowPremiumHint(imageType: MainActivity.PremiumMediaType) = canShowImageType(imageType)
    fun deleteImage(deletedImageItem: ImageItem) = onImageDeleted(deletedImageItem)
    fun saveSelectedImageId(imageId: String) = saveImageId(imageId)
    fun saveSelectedVideoId(mediaId: String) = saveMediaId(mediaId)
    fun getSelectedImage() = findSelectedImageItem()
    fun findImageById(id: String) = findImageItem(id)
    fun getCurrentUiModel() = currentState

    /** Fetches the affirmations into the local store, and reloads the feed when new ones came. */
    fun onViewReady() {
        viewModelScope.launch(Dispatchers.IO) {
            // refreshData reloads the whole feed only when the refresh reports success.
            if (refreshAffirmationsUseCase.refreshAffirmations()) refreshData()
        }
    }

}
