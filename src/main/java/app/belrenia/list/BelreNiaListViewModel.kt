/*
 * Builds the list screen's items from selected database entries, stored images and videos, and
 * publishes them through LiveData, while one-shot screen actions go out through a SingleLiveEvent.
 * Construction starts the list load, which publishes the built list first and then starts one
 * separate coroutine per drawable-backed item to fetch its artwork and swap that item in place.
 * Starting an item, removing one and the rewarded-ad flow each finish by emitting an event rather
 * than returning a value, so the screen must observe events to react. Background work runs on
 * Dispatchers.Default and switches to Main before setting LiveData values directly.
 */
package app.belrenia.list

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.config.RemoteSettingsUIMapper
import app.ads2.AdLogger
import app.ads2.AdsOrchestrator
import app.ads3.RewardedAdLoader
import app.analytics2.ErrorReporter
import app.analytics2.PeriodEventLogger
import app.bralavio.BackgroundAudioChoice
import app.common.RemoteSettingsProvider
import app.data2.AppDao
import app.data2.PreferencesStore
import app.events.AppUtils
import app.events.MonthlyEventGate
import app.events.SingleLiveEvent
import app.launch.VideoItemToModelMapper
import app.launch.VideoListLoader
import app.media.FileStorage
import app.prefs.FeatureAvailability
import com.google.android.gms.ads.rewarded.RewardItem
import background.images.ImageListLoader
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.BackgroundAudioRepository
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist.BelreNiaFactory
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist.BelreNiaListInteractor
import com.brasania.evolved_user.ballmovement.v2.utils2.ads.breathworkcountrewarded.RewardAdsBelreNiaCountMigrator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class BelreNiaListViewModel(
    private val databaseRepository: AppDao,
    private val belreNiaListInteractor: BelreNiaListInteractor,
    private val storageRepository: FileStorage,
    private val userIsPremiumUseCase: FeatureAvailability,
    private val getImageItemsUseCase: ImageListLoader,
    private val sharedPreferencesRepository: PreferencesStore,
    private val videoEntityToUIModelMapper: VideoItemToModelMapper,
    private val getDefaultBelreNiaUseCase: BelreNiaFactory,
    private val getVideoUIModelsUseCase: VideoListLoader,
    private val backgroundAudioChoiceRepository: BackgroundAudioRepository,
    private val application: Application,
    private val adsOrchestrator: AdsOrchestrator,
    private val monthlyEventUtils: MonthlyEventGate,
    private val rewardedBreathWordCountRepository: RewardAdsBelreNiaCountMigrator,
    private val buttonNotificationsRepository: BelreNiaTimer,
    private val getAppRemoteSettingsUseCase: RemoteSettingsProvider,
) : ViewModel() {


    /**
     * Read from preferences on every access, with no caching; the default of 0 applies when the
     * key is absent, so logFirstLaunch fires only while the stored value is exactly 1.
     */
    private val launchCounter: Int
        get() = sharedPreferencesRepository.getInt(
            "data",
            "launchCounter",
            0
        )

    private val _belreNiaListLiveData: MutableLiveData<List<BelreNiaItem>> =
        MutableLiveData()

    val belreNiaListLiveData: LiveData<List<BelreNiaItem>>
        get() = _belreNiaListLiveData

    private val _buttonStateLiveData: MutableLiveData<Boolean> =
        MutableLiveData()

    val buttonStateLiveData: LiveData<Boolean>
        get() = _buttonStateLiveData

    /**
     * events returns this same instance, so observers of either name receive identical emissions.
     */
    val eventChannel: SingleLiveEvent<BelreNiaListEvent> =
        SingleLiveEvent<BelreNiaListEvent>()

    val events: SingleLiveEvent<BelreNiaListEvent>
        get() = eventChannel

    /**
     * Re-read from the repository on each access.
     */
    val analytics: BackgroundAudioChoice
        get() = backgroundAudioChoiceRepository.getBackgroundAudioChoice()

    /**
     * loadInitialData only launches a coroutine and returns, so logFirstLaunch runs before the
     * list is built.
     */
    init {
        loadInitialData()
        logFirstLaunch()
    }

    fun loadInitialData() {
        viewModelScope.launch(Dispatchers.Default) {
            loadBelreNiaList(1)
        }
    }

    /**
     * The only caller passes 1, so the guard does not stop it here; above 2 it returns without
     * publishing anything.
     */
    private suspend fun loadBelreNiaList(retryCount: Int) {
        if (retryCount > 2) return
        // Only entries with isSelected true reach buildItems, which is why removeBelreNia clears
        // the flag instead of deleting rows.
        val savedBreathWorks = databaseRepository.getAllBreathWorks().filter { it.isSelected }
        val imageUIModels = getImageItemsUseCase.loadAllImages()
        val videoUIModels = getVideoUIModelsUseCase.loadVideos()
        val belreNiaUIModels =
            belreNiaListInteractor.buildItems(imageUIModels, savedBreathWorks, videoUIModels)
        // The list is published before any artwork fetch starts, so each fetch's index check runs
        // against this list or a later one.
        saveBelreNiaList(belreNiaUIModels)

        // Each fetchArtwork launches its own coroutine, so this loop does not wait and the swaps
        // can land in any order.
        belreNiaUIModels.forEachIndexed { index, belreNiaUIModel ->
            if (belreNiaUIModel.imageSource is ImageSource.ImageSourceDrawable) {
                //try to load the artwork url again
                fetchArtwork(belreNiaUIModel, index)
            }
        }
    }

    //fetch the image from storage original artwork url again
    private fun fetchArtwork(
        belreNiaUIModel: BelreNiaItem,
        index: Int,
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            val imageId = belreNiaUIModel.belreNia.imageID
            val imageStoreItemUIModel = belreNiaUIModel.imageItem
            val bitMap = storageRepository.loadImage(imageStoreItemUIModel.artworkUrl)
            // When loadImage yields null, nothing is saved and the item keeps its drawable image.
            bitMap?.let {
                val fileName = storageRepository.saveBitmap(
                    it,
                    imageStoreItemUIModel.imageName,
                    storageRepository.getCacheDirectory()
                )
                // The returned file name is resolved against the same cache directory that
                // saveBitmap wrote into.
                val imageSource = ImageSource.ImageSourceCustom(imageId, createImageFile(fileName))
                withContext(Dispatchers.Main) {
                    //update breathworklist with new bitmap
                    val currentList = _belreNiaListLiveData.value
                    // The index is the item's position when the fetch started; the swap is only
                    // made while that position still holds the captured item.
                    if (currentList != null && currentList.getOrNull(index) == belreNiaUIModel) {
                        _belreNiaListLiveData.value =
                            currentList.toMutableList().apply {
                                // The replacement is built from the captured item.
                                this[index] = belreNiaUIModel.copy(imageSource = imageSource)
                            }
                    }
                }
            }
        }
    }

    private suspend fun saveBelreNiaList(belreNiaUIModels: List<BelreNiaItem>) {
        withContext(Dispatchers.Main) {
            // Set on Main with value, so main-thread observers receive the whole list at once.
            _belreNiaListLiveData.value = belreNiaUIModels
        }
    }

    private suspend fun emitPremiumState() {
        withContext(Dispatchers.Main) {
            // Tells the screen to offer the rewarded dialog instead of opening the item.
            eventChannel.postValue(BelreNiaListEvent.ShowRewardedDialog.instance)
        }
    }

    private suspend fun emitBelreNiaSelected(belreNiaUIModel: BelreNiaItem) {
        withContext(Dispatchers.Main) {
            eventChannel.value = BelreNiaListEvent.StartMainActivity(belreNiaUIModel)
        }
    }

    fun removeBelreNia(belreNiaUIModel: BelreNiaItem) {
        viewModelScope.launch(Dispatchers.Default) {
            // The item is only marked as unselected, so it drops out of the next load through the
            // isSelected filter.
            val belreNiaId = belreNiaUIModel.belreNia.id
            val affectedRows = databaseRepository.updateBelreNiaSelection(belreNiaId, false)
            // Only -1 counts as failure; any other row count, including 0, emits RemoveBelreNia.
            if (affectedRows == -1) {
                ErrorReporter().logDocument(
                    "bug",
                    "cannot rem bw"
                )
                val errorMessage = application.getString(R.string.error_message)
                eventChannel.postValue(BelreNiaListEvent.ErrorMessage(errorMessage))
            } else {
                // The event carries the item so the screen can drop it from what it shows.
                eventChannel.postValue(BelreNiaListEvent.RemoveBelreNia(belreNiaUIModel))
            }
        }
    }

    fun startBelreNia(belreNiaUIModel: BelreNiaItem) {
        viewModelScope.launch(Dispatchers.Default) {
            // Premium users and rewarded items open directly; for other items, the rewarded dialog
            // appears only when ads can be shown now, otherwise the item still opens.
            if (!userIsPremiumUseCase.isAvailable() && !belreNiaUIModel.isRewarded) {
                //user is not premium and item is also not rewarded
                val canShowAds = adsOrchestrator.canShowAdsNow()
                if (!canShowAds) {
                    emitBelreNiaSelected(belreNiaUIModel)
                } else {
                    emitPremiumState()
                }
            } else {
                emitBelreNiaSelected(belreNiaUIModel)
            }
        }
    }


    /**
     * Resolves a bare file name inside the storage cache directory.
     */
    private fun createImageFile(fileName: String): File {
        val cacheDirectory = storageRepository.getCacheDirectory()
        return File(cacheDirectory, fileName)
    }


    fun checkPremiumStatus() {
        // Runs on viewModelScope's default main dispatcher, so the event is set directly without
        // switching context.
        viewModelScope.launch {
            val remoteSettings = RemoteSettingsUIMapper.toRemoteSettingsUIModel(
                getAppRemoteSettingsUseCase.getRemoteSettings()
            )
            // The remote composeCatalog flag decides between the catalog screen and the plain list
            // screen.
            eventChannel.value = if (remoteSettings.composeCatalog) {
                BelreNiaListEvent.OpenCatalog.instance
            } else {
                BelreNiaListEvent.OpenBelreNiaList.instance
            }
        }
    }

    fun preloadAd(activity: Activity) {
        // Forwards straight to the app-open ad call on the given activity.
        adsOrchestrator.showAppOpenAd(activity)
    }

    fun logError(msg: String) {
        // The gate is keyed by this string and runs the logging block only when it allows;
        // otherwise the message is discarded.
        monthlyEventUtils.runIfMonthOld("uencgqodhqfvwnbhatdsdfdsf") {
            AdLogger.INSTANCE.logAdStatus(msg)
        }
    }

    fun showFabAds() {
        // Requests the FAB button from the timer; isAdReady reports its visibility on each access.
        buttonNotificationsRepository.showButton(ButtonType.FAB)
    }

    val isAdReady: Boolean
        get() = buttonNotificationsRepository.isVisible()

    fun showInterstitialAd(activity: Activity) {
        // Earned increments the reward count, NotReady shows a message, Dismissed reloads the
        // list; every other event from either callback is ignored.
        adsOrchestrator.showRewardedAd(activity,
            { rewardEvent: Any ->
                when (rewardEvent) {
                    is RewardedAdLoader.Companion.RewardEvent.Earned -> {
                        val rewardItem = rewardEvent.rewardItem
                        onSubscriptionUpdate(rewardItem)
                    }

                    is RewardedAdLoader.Companion.RewardEvent.NotReady -> {
                        emitNoAdsAvailable()
                    }

                    else -> {}
                }
            },
            { fullScreenEvent: Any ->
                when (fullScreenEvent) {
                    is RewardedAdLoader.Companion.FullScreenEvent.Dismissed -> {
                        showRewardedAd()
                    }

                    else -> {}
                }
            })
        // Emitted once the ad call returns, whatever the ad outcome turns out to be.
        eventChannel.value = BelreNiaListEvent.StartPurchase.instance
    }

    fun emitNoAdsAvailable() {
        // The message is set first and StartPurchase right after, so an observer sees both events
        // in that order.
        val errorMessage = application.getString(R.string.no_ads_available)
        eventChannel.value = BelreNiaListEvent.ShowMessage(errorMessage)
        eventChannel.value = BelreNiaListEvent.StartPurchase.instance
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onSubscriptionUpdate(rewardItem: RewardItem) {
        // Only the stored count changes here; the reward item's contents are not read.
        viewModelScope.launch(Dispatchers.Default) {
            //increase the rewarded breath work count
            rewardedBreathWordCountRepository.updateRewardCount()
        }
    }

    private fun showRewardedAd() {
        viewModelScope.launch(Dispatchers.Default) {
            // Only logs when no entries can be added; the reload and StartPurchase events below
            // are emitted either way.
            if (!adsOrchestrator.canAddBreathWorks())
                AdLogger.INSTANCE.logBug("Huge reward error2:  reward not found ad dismissed - or need more investigation on the logic")

            withContext(Dispatchers.Main) {
                // ReloadList comes before StartPurchase so the screen refreshes before the
                // purchase flow starts.
                eventChannel.value = BelreNiaListEvent.ReloadList.instance
                eventChannel.value = BelreNiaListEvent.StartPurchase.instance
            }
        }
    }

    private fun logFirstLaunch() {
        if (launchCounter == 1) {
            // Logs the current month and year as formatted from the device calendar at
            // construction time.
            PeriodEventLogger().logPeriodEvent("nurse_6", AppUtils.formatMonthYear(java.util.Calendar.getInstance()), "1")
        }
    }

    companion object
}
