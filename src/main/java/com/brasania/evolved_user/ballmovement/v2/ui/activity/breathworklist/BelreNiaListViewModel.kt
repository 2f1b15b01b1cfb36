/*
 * Drives a breathing-work list screen. reloadBelreNiaList merges works from shared preferences and
 * Room, adds an image, info, a free flag and a subtitle to each, and posts a
 * ListState.DisplayedState through uiState. User actions (selecting a work, asking to add a custom
 * one, rewarded-ad callbacks) run on Dispatchers.IO and become one-shot ListEvent values on
 * events, set on the main thread. A selection is kept in pendingBelreNiaUIModel. Depending on
 * premium status and AdsOrchestrator answers, it is either copied into Room as a custom work and
 * started, or the screen is asked for an ad or premium dialog. After a rewarded ad is dismissed,
 * onRewardResult finishes the pending insert.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworklist

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads2.AdLogger
import app.ads2.AdsOrchestrator
import app.ads3.RewardedAdLoader
import ui.imagelist.ArtworkUrlResolver
import app.zenvilia.BelreNiaInfoFactory
import app.zenvilia.BelreNiaInfoResolver
import app.zenvilia.BelreNiaTypes
import app.content.ScreenFlagTracker
import app.data2.AppDao
import app.data2.PreferencesStore
import app.events.AppUtils
import app.events.CustomerAnalytics
import app.events.MonthlyEventGate
import app.events.SingleLiveEvent
import app.image.ImageItemUiMapper
import app.image.model.ImageSource
import app.media.FileStorage
import app.prefs.FeatureAvailability
import background.images.ImageCatalog
import background.images.ImageListLoader
import belrenia.BelreNiaAction
import app.belrenia.BelreNiaListUiModel
import app.belrenia.BelreNiaUiModel
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Info
import com.brasania.evolved_user.ballmovement.v2.domain.entities.PatternRoomEntity
import com.brasania.evolved_user.ballmovement.v2.domain.entities.PhaseRoomEntity
import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.BackgroundAudioRepository
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist.BelreNiaListInteractor
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist.BreathWorksSharedPrefRepository
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem
import com.brasania.evolved_user.ballmovement.v2.utils2.ads.breathworkcountrewarded.RewardAdsBelreNiaCountMigrator
import filters.PopularFiltersLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.android.gms.ads.rewarded.RewardItem
/**
 * defaultState only seeds uiState; it is Loading unless the caller passes another state.
 */
class BelreNiaListViewModel(
    private val roomDatabaseRepository: AppDao,
    private val sharedPreferencesRepository: PreferencesStore,
    onBoardingTracking: CustomerAnalytics,
    private val userIsPremiumUseCase: FeatureAvailability,
    private val getHardcodedBelreNiaInfo: BelreNiaInfoResolver,
    private val application: Application,
    defaultState: ListState = ListState.Loading.INSTANCE,
    private val breathWorksSharedPrefRepository: BreathWorksSharedPrefRepository,
    private val adsOrchestrator: AdsOrchestrator,
    private val monthlyEventUtils: MonthlyEventGate,
    private val rewardedBreathWordCountRepository: RewardAdsBelreNiaCountMigrator,
    private val belreNiaListInteractor: BelreNiaListInteractor,
    private val getImageItemsUseCase: ImageListLoader,
    private val imageDialogPickerListInteractor: ImageItemUiMapper,
    private val backgroundAudioChoiceRepository: BackgroundAudioRepository,
    private val storageRepository: FileStorage,
    private val appFiltersOrchestrator: PopularFiltersLoader,
    private val track: ScreenFlagTracker,
) : ViewModel() {

    /**
     * Only reloadBelreNiaList replaces this value. It uses postValue, so the reload can run on an
     * IO coroutine.
     */
    private val mutableUiState = MutableLiveData<ListState>(defaultState)
    /**
     * Holds the selection while a rewarded ad is shown, so onRewardResult can insert it after
     * dismissal. It is cleared after insertion, when no ad is available, and when
     * handleBelreNiaAction can't add.
     */
    private var pendingBelreNiaUIModel: BelreNiaUiModel? = null
    /**
     * One-shot screen events. Callers either set value on the main thread or use postValue.
     */
    val events = SingleLiveEvent<ListEvent>()

    val uiState: LiveData<ListState> get() = mutableUiState


    /**
     * Read on the first isPatternNameListed call, and the value read then is kept for the rest of
     * this ViewModel's life.
     */
    private val patternNames by lazy {
        appFiltersOrchestrator.belreNiaFilters
    }

    /**
     * Runs once per ViewModel instance, so a screen kept across configuration changes is tracked
     * only once.
     */
    init {
        track.trackBelreNiaCatalog()
    }

    /**
     * Acts only when the flag is exactly false, not when it is null or true. It then sets
     * background audio volume to 0 and resets the flag to null, so the same BelreNia object is not
     * muted again.
     */
    private fun resetBackendMusicVolume(work: BelreNia) {
        if (work.userParameterV2.soundParameter.musicFromBackendOn == false) {
            backgroundAudioChoiceRepository.setBackgroundAudioVolume(0f)
            work.userParameterV2.soundParameter.musicFromBackendOn =
                null
        }
    }

    /**
     * postValue hands the Retry event to the main thread asynchronously, even though this already
     * runs inside Dispatchers.Main.
     */
    private suspend fun emitInitialEvent() {
        withContext(Dispatchers.Main) {
            events.postValue(ListEvent.Retry.INSTANCE)
        }
    }

    /**
     * Returns whatever saveFile reports for this name in the cache directory. createBelreNiaModel
     * treats true as the image being available locally.
     */
    private fun isImageAvailable(imageName: String) =
        this.storageRepository.saveFile(
            imageName, storageRepository.getCacheDirectory()
        )

    private fun getBackgroundAudioChoice() = this.backgroundAudioChoiceRepository.getBackgroundAudioChoice()

    private fun buildPatternSubtitle(patterns: List<PatternRoomEntity>, breathType: Int): String {
        val patternSize = patterns.size
        var subtitle = ""
        // The phase check is tried first, so a type matching both checks gets only the phase
        // durations. A type matching neither check, or a list with no patterns, yields an empty
        // string.
        if (isBreathTypeSupported(breathType)) {
            // Phase durations of the first pattern in seconds, e.g. "4 - 7 - 8"
            patterns.getOrNull(0)?.phases?.forEachIndexed { counter, phase: PhaseRoomEntity ->
                if (counter != 0) subtitle += " - "
                // Integer division truncates toward zero. For example, 1500 ms gives 1 and 999 ms
                // gives 0.
                val duration = phase.duration / 1000
                subtitle = "$subtitle$duration"
            }
        } else if (isPatternCountType(breathType)) {
            // Counts every pattern in the list, while the phase branch reads only the first
            // pattern.
            subtitle = application.getString(R.string.pattern_count, patternSize)
        }
        return subtitle
    }

    /**
     * Reached when ads can be shown now. It finishes if adding is already allowed, and otherwise
     * asks the screen for the ad or premium dialog tied to starting a custom work.
     */
    private suspend fun handleRewardCheck() {
        if (adsOrchestrator.canAddBreathWorks()) {
            emitDismissEvent()
        } else {
            emitAction(BelreNiaAction.ADD_CUSTOM_BREATH_WORK_AND_START_ACTIVITY)
        }
    }

    /**
     * Must be called from a coroutine. When adding is not allowed yet, pendingBelreNiaUIModel
     * stays set, so onRewardResult can insert it after the ad is dismissed.
     */
    suspend fun addBelreNiaOrPrompt(uiModel: BelreNiaUiModel) {
        if (adsOrchestrator.canAddBreathWorks()) {
            insertCustomBelreNia(uiModel)
        } else {
            emitAction(BelreNiaAction.ADD_BREATH_WORK)
        }
    }


    /**
     * Updates the reward count in its own IO coroutine. Nothing orders it against onRewardResult,
     * which the dismissal callback starts separately.
     */
    private fun recordRewardedBelreNia(rewardItem: RewardItem, action: BelreNiaAction) {
        viewModelScope.launch(Dispatchers.IO) {
            rewardedBreathWordCountRepository.updateRewardCount()
        }
    }

    /**
     * Premium users get a custom copy inserted straight away. Others go to handleBelreNiaAction
     * when no reward is pending, or to addBelreNiaOrPrompt when one is.
     */
    fun onBelreNiaSelected(uiModel: BelreNiaUiModel) {
        // Set before the coroutine starts so every branch can see it. The insert path and the
        // failing handleBelreNiaAction path clear it again.
        pendingBelreNiaUIModel = uiModel

        viewModelScope.launch(Dispatchers.IO) {
            when {
                // Premium status is checked first, and in that case the ad state is never
                // consulted.
                userIsPremiumUseCase.isAvailable() -> insertCustomBelreNia(
                    uiModel
                )

                else -> when (adsOrchestrator.canShowAdsNow()) {
                    false -> this@BelreNiaListViewModel.handleBelreNiaAction(
                        uiModel
                    )

                    true -> addBelreNiaOrPrompt(
                        uiModel
                    )
                }
            }
        }
    }

    /**
     * Premium users finish straight away. If ads can't be shown now, checkRewardAndLoad picks
     * Finish or Retry. Otherwise handleRewardCheck picks Finish or the ad dialog.
     * pendingBelreNiaUIModel is not touched on this path.
     */
    fun onRewardCheckRequested() {
        viewModelScope.launch(Dispatchers.IO) {
            when {
                userIsPremiumUseCase.isAvailable() -> emitDismissEvent()
                else -> when (adsOrchestrator.canShowAdsNow()) {
                    false -> checkRewardAndLoad()
                    true -> {
                        handleRewardCheck()
                    }
                }
            }
        }
    }

    /**
     * Sets events.value directly, so it must run on the main thread, as the NotReady ad callback
     * does. Clearing the pending selection keeps a later dismissal from inserting it.
     */
    fun showNoAdsMessage() {
        val message = application.getString(R.string.no_ads_available)
        events.value = ListEvent.ShowMessage(message)
        pendingBelreNiaUIModel = null
    }

    /**
     * Hands the activity to adsOrchestrator.showAppOpenAd. No rewarded ad is requested here.
     */
    fun loadRewardedAd(activity: Activity) {
        adsOrchestrator.showAppOpenAd(activity)
    }

    fun logMessage(msg: String) {
        // The message reaches AdLogger only when runIfMonthOld runs the block for this fixed key.
        monthlyEventUtils.runIfMonthOld("uencgqodhqfvwnbhatdsdfdsf") {
            AdLogger.INSTANCE.logAdStatus(msg)
        }
    }

    /**
     * Registers two callbacks. Reward events either show the no-ads message or count the reward,
     * and a Dismissed full-screen event calls onRewardResult with the same action. Events of any
     * other type are ignored.
     */
    fun showRewardedAd(activity: Activity, action: BelreNiaAction) {
        adsOrchestrator.showRewardedAd(activity,
            { event: Any ->
                when (event) {
                    is RewardedAdLoader.Companion.RewardEvent.NotReady -> {
                        showNoAdsMessage()
                    }

                    is RewardedAdLoader.Companion.RewardEvent.Earned -> recordRewardedBelreNia(
                        event.rewardItem, action
                    )
                }
            },
            { fullScreenContentWhenAppToBackground: Any ->
                when (fullScreenContentWhenAppToBackground) {
                    is RewardedAdLoader.Companion.FullScreenEvent.Dismissed -> onRewardResult(action)
                    is RewardedAdLoader.Companion.FullScreenEvent.Shown -> {}
                }
            })

        // Emitted right after the ad is requested, without waiting for either callback.
        // onRewardResult emits Back once more after dismissal.
        events.value = ListEvent.Back.INSTANCE

    }

    /**
     * Runs after the ad is dismissed. If adding is still not allowed, a bug is logged but the
     * action is handled anyway. ADD_BREATH_WORK inserts the pending selection only if it is still
     * non-null, and showNoAdsMessage may have cleared it.
     */
    private fun onRewardResult(action: BelreNiaAction) {
        viewModelScope.launch(Dispatchers.IO) {
            val canUseAd = adsOrchestrator.canAddBreathWorks()
            if (!canUseAd) AdLogger.INSTANCE.logBug("Huge reward error: [$action] - reward not found ad dismissed - or need more investigation on the logic")
            when (action) {
                BelreNiaAction.ADD_BREATH_WORK -> {
                    pendingBelreNiaUIModel?.let {
                        insertCustomBelreNia(it)
                    }
                }

                BelreNiaAction.ADD_CUSTOM_BREATH_WORK_AND_START_ACTIVITY -> emitDismissEvent()

                else -> Unit
            }
            withContext(Dispatchers.Main) {
                // Back is emitted for every action, including those handled by the else branch.
                events.value = ListEvent.Back.INSTANCE
            }
        }
    }

    private suspend fun emitBelreNiaModel(work: BelreNia, uiModel: BelreNiaUiModel) {
        val belreNiaUiModel = createBelreNiaModel(work, uiModel)
        withContext(Dispatchers.Main) {
            events.value = ListEvent.StartMainActivity(belreNiaUiModel)
        }
    }

    /**
     * Picks how the image is described to the next screen. A drawable or locally available file
     * gives two nulls. An online image found in ImageCatalog gives a resource id from
     * ArtworkUrlResolver. An online image not in the catalog passes on its raw mini artwork URL
     * string.
     */
    private suspend fun createBelreNiaModel(
        work: BelreNia,
        uiModel: BelreNiaUiModel
    ): app.bralavio.BelreNiaUiModel {
        // Runs before the model is built, so the work it carries already has the music flag reset.
        resetBackendMusicVolume(work)
        val backgroundAudioChoice = getBackgroundAudioChoice()

        val imageItem = uiModel.imageItem
        val isOnlineImage = !imageItem.isDrawable && !isImageAvailable(imageItem.imageName)
        val urlResId: Int?
        val miniUrlStr: String?
        if (isOnlineImage) {
            val onlineBg = ImageCatalog().findById(imageItem.id)
            if (onlineBg != null) {
                urlResId = ArtworkUrlResolver.resolve(imageItem.miniArtWorkUrl)
                miniUrlStr = null
            } else {
                miniUrlStr = imageItem.miniArtWorkUrl
                urlResId = null
            }
        } else {
            urlResId = null
            miniUrlStr = null
        }

        return app.bralavio.BelreNiaUiModel(
            work,
            uiModel.imageItem,
            null,
            backgroundAudioChoice,
            null, urlResId,
            miniUrlStr
        )
    }

    private suspend fun insertCustomBelreNia(uiModel: BelreNiaUiModel) {
        // A work that is already custom is skipped silently: no event is emitted and
        // pendingBelreNiaUIModel is left as it was.
        if (uiModel.belreNia.isCustom) return

        // The copy gets a fresh id, so insertOrUpdate stores it as a new row and the original work
        // is kept.
        val customBelreNia = uiModel.belreNia.copy(
            id = AppUtils.generateId(),
            isCustom = true,
            isSelected = true,
            createdAt = System.currentTimeMillis()
        )

        roomDatabaseRepository.insertOrUpdateBelreNia(customBelreNia)
        this@BelreNiaListViewModel.pendingBelreNiaUIModel = null

        // Starts the main screen with the custom copy, while the image still comes from the
        // original uiModel.
        emitBelreNiaModel(customBelreNia, uiModel)
    }


    /**
     * && binds tighter than ||. Premium users and custom works are always free. Otherwise a work
     * is free only if its type is in BelreNiaTypes.typeIds.
     */
    private fun isFreeBelreNia(work: BelreNia, isPremiumUser: Boolean): Boolean {
        val isBrandBelreNia = (!isPremiumUser && !work.isCustom)
        return isBrandBelreNia && BelreNiaTypes.INSTANCE.typeIds.contains(work.type) || isPremiumUser || work.isCustom
    }

    /**
     * Used when adding is not allowed yet. The screen receives the action that onRewardResult
     * later handles after dismissal.
     */
    private suspend fun emitAction(action: BelreNiaAction) {
        withContext(Dispatchers.Main) {
            events.postValue(
                ListEvent.ShowAdOrPremiumDialog(
                    action
                )
            )
        }
    }

    /**
     * Sets value directly, which works because the call switches to Dispatchers.Main first.
     */
    private suspend fun emitDismissEvent() {
        withContext(Dispatchers.Main) {
            events.value = ListEvent.Finish.INSTANCE
        }
    }


    /**
     * Starts the work as it is, without making a custom copy or checking ads or premium.
     */
    fun startBelreNia(uiModel: BelreNiaUiModel) {
        viewModelScope.launch(Dispatchers.IO) {
            emitBelreNiaModel(uiModel.belreNia, uiModel)
        }
    }

    private fun buildBelreNiaInfo(work: BelreNia) = getHardcodedBelreNiaInfo.resolve(work)

    /**
     * Premium status and the image list are read once per call and shared by every work. The cast
     * assumes toUiModels returns ImageSource items.
     */
    private suspend fun buildBelreNiaUiModels(breathWorks: List<BelreNia>): List<BelreNiaUiModel> {
        val isPremium = isPremiumUser()
        val images = getImageItemsUseCase.loadAllImages()
        val sources = imageDialogPickerListInteractor.toUiModels(images) as List<ImageSource>
        return breathWorks.map { work ->
            val image = images.firstOrNull { it.id == work.imageID }
                ?: ImageCatalog().findById("0")!!

            val source = sources.firstOrNull { it.imageItem.id == work.imageID }
                ?: ImageSource.ImageDrawable(
                    ImageCatalog().findById("0")!!,
                    false,
                    ImageItem.drawableForId("0")
                )
            when {
                // Mutates the BelreNia in place. Missing info is resolved. Existing info gets a
                // pattern Info appended to a copy of its list.
                work.belreNiaInfo == null -> work.belreNiaInfo = buildBelreNiaInfo(work)
                else -> work.belreNiaInfo?.let { info ->
                    val patternInfo: Info = BelreNiaInfoFactory.buildPatternInfo(
                        application,
                        work.userParameterV2.patterns
                    )
                    // The copy keeps the earlier entries and puts the pattern Info last.
                    work.belreNiaInfo = info.copy(
                        info = info.info.toMutableList().apply { add(patternInfo) })
                }
            }
            // The free flag uses the premium value read at the start of this call, not a fresh one
            // per work.
            BelreNiaUiModel(
                work,
                isFreeBelreNia(work, isPremium),
                buildPatternSubtitle(
                    work.userParameterV2.patterns, work.breathPatternType
                ),
                image,
                source
            )
        }
    }

    fun deleteBelreNia(belreNiaId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The delete finishes before the reload is launched, so the new list never contains
            // the deleted row.
            roomDatabaseRepository.deleteBelreNia(belreNiaId)
            reloadBelreNiaList()
        }
    }

    fun reloadBelreNiaList() {
        viewModelScope.launch(Dispatchers.IO) {
            val executionBegins = System.currentTimeMillis()

            // Works from shared preferences come first and Room works follow, and the displayed
            // list keeps that order. Nothing is deduplicated.
            val roomPreWorks = roomDatabaseRepository.getAllBelreNiaSessions()
            val sharedPrefs = breathWorksSharedPrefRepository.loadBreathWorks()
            val list = java.util.ArrayList<BelreNia>()
            list.addAll(sharedPrefs)
            list.addAll(roomPreWorks)
            val title = this@BelreNiaListViewModel.application.getString(R.string.breathing_types)
            val model = BelreNiaListUiModel(
                title,
                buildBelreNiaUiModels(list)
            )


            val executionEnded = System.currentTimeMillis()
            // Wall-clock milliseconds covering both reads and the UI model mapping, logged under
            // the belreNiaList tag.
            val executionTime = executionEnded - executionBegins
            AppUtils.log(
                s = "fetch bw executed in ${executionTime}ms", tag = "belreNiaList"
            )

            mutableUiState.postValue(ListState.DisplayedState(model))
        }
    }


    /**
     * Used for non-premium users when ads can't be shown now. It finishes if adding is allowed,
     * and otherwise posts Retry.
     */
    private suspend fun checkRewardAndLoad() {
        if (adsOrchestrator.canAddBreathWorks()) {
            emitDismissEvent()
        } else {
            emitInitialEvent()
        }
    }

    /**
     * Must be called from a coroutine. When adding is not allowed, it posts Retry and drops the
     * pending selection, since no ad will follow to complete it.
     */
    suspend fun handleBelreNiaAction(uiModel: BelreNiaUiModel) {
        if (adsOrchestrator.canAddBreathWorks()) {
            insertCustomBelreNia(uiModel)
        } else {
            emitInitialEvent()
            pendingBelreNiaUIModel = null
        }
    }

    fun isPremiumUser(): Boolean {
        return userIsPremiumUseCase.isAvailable()
    }

    fun isPatternCountType(breathType: Int): Boolean {
        return AppUtils.isSpecialState(breathType)
    }

    fun isBreathTypeSupported(breathType: Int): Boolean {
        return AppUtils.isZero(breathType)
    }


    fun isPatternNameListed(name: Int): Boolean {
        // The Int is turned into its decimal string before the lookup, so type 3 is matched
        // against "3".
        return patternNames.contains(name.toString())
    }

    // Names the list screen calls, joined to the members above
    val state: LiveData<ListState> get() = uiState

    fun fetch() = reloadBelreNiaList()

    fun onAddCustomBelreNiaClicked() = onRewardCheckRequested()

    fun selectBelreNia(uiModel: BelreNiaUiModel) = onBelreNiaSelected(uiModel)

    /**
     * Sets events.value directly, so it must be called on the main thread.
     */
    fun editBelreNia(uiModel: BelreNiaUiModel) {
        events.value = ListEvent.EditBelreNia(uiModel)
    }

    fun logMonthlyEvent(msg: String) = logMessage(msg)

    /**
     * Delegates to isPatternNameListed, so the answer depends on the lazily read filter list.
     */
    fun isPopular(type: Int): Boolean = isPatternNameListed(type)
}
