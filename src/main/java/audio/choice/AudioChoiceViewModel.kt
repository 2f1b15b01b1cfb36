/*
 * Backs the audio picker screen. It loads the audio catalogue from the repository, maps it to
 * display items and publishes them through audioListLiveData. It also stores the user's chosen
 * track id, file name and volume in the background-audio repository. Clicking an item that is not
 * a raw resource starts a download when its file is absent: a download URL is resolved first, and
 * the file is then fetched on the IO dispatcher by a downloader given the picker fragment.
 * Rewarded-ad calls are handed to the ad coordinator and orchestrator, and the two log methods
 * send messages to the ad logger only through the monthly event gate.
 */
package audio.choice

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads2.AdLogger
import app.ads2.AdsOrchestrator
import app.ads3.AdCoordinator
import app.analytics2.PeriodEventLogger
import app.audio.VideoStorage
import app.audio2.AudioListAdapter
import app.belrenia.state.AudioDialogPickerFragment
import app.bralavio.BackgroundAudioChoice
import app.common.AudioDownloader
import app.content.ScreenFlagTracker
import app.data2.AppDao
import app.data2.PreferencesStore
import app.data2.SyncStatus
import app.events.AppUtils
import app.events.MonthlyEventGate
import app.events.AppUtils.SliderScale
import app.prefs.FeatureAvailability
import app.prefs.IntPrefReader
import app.prefs.IntPrefWriter
import app.prefs.RepositoryHolder
import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.AudioRepository
import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.BackgroundAudioRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AudioChoiceViewModel(
    private val userIsPremiumUseCase: FeatureAvailability,
    private val putIntToSharedPrefUseCase: IntPrefWriter,
    private val getIntFromSharedPrefUseCase: IntPrefReader,
    private val putStringToSharedPrefUseCase: RepositoryHolder,
    private val sharedPrefRepository: PreferencesStore,
    private val roomDatabaseRepository: AppDao,
    private val belreNiaManager: SyncStatus,
    private val backgroundAudioChoiceRepository: BackgroundAudioRepository,
    private val audioRepository: AudioRepository,
    private val adManager: AdCoordinator,
    private val adsOrchestrator: AdsOrchestrator,
    private val monthlyEventUtils: MonthlyEventGate,
    private val audioListInteractor: AudioItemMapper,
    private val track: ScreenFlagTracker
) : ViewModel() {

    /**
     * Each emission of the repository flow replaces the whole list. postValue is used because the
     * update comes from an IO coroutine.
     */
    val audioListLiveData = MutableLiveData<List<AudioItem>>()

    /**
     * Written only through setProgress with postValue, so callers on any thread can update it.
     * Observers see only the read-only progressLiveData.
     */
    private val progressMutable = MutableLiveData<Int>()
    val progressLiveData: LiveData<Int> get() = progressMutable

    /**
     * These three are held on the ViewModel so the screen's current choice survives configuration
     * changes. No method in this class reads or writes them.
     */
    var pendingAudioId: String? = null
    var selectedPosition: Int? = null
    var selectedAudio: AudioItem? = null

    /**
     * Built-in (raw resource) audio never needs a download. Any other item needs one only while
     * its file is missing on the device.
     */
    private fun needsDownload(context: Context, audio: AudioItem): Boolean {

        if (audio.isRawResource) return false

        return !AudioFileChecker.isPresent(context,audio.fileName)
    }

    private fun downloadAudio(
        audio: AudioItem,
        context:Context,
        audioFragment: AudioDialogPickerFragment
    ) {
        // The URL arrives asynchronously in the callback, so the download starts only once the URL
        // is known. The callback's first argument is ignored.
        VideoStorage.getDownloadUrl(audio.backendPath){ _, url ->
            AppUtils.helper.log("url: [ $url ]", "audioFragment")

            // The fetch runs on the IO dispatcher in a new scope rather than viewModelScope, so
            // clearing the ViewModel does not cancel it.
            CoroutineScope(Dispatchers.IO).launch {
                val downloader = AudioDownloader(audioFragment)
                downloader.fetch(context, audio, url)
            }
        }
    }

    fun logDebug(msg: String){
        // The message reaches the ad logger only if the gate runs the block for this key. logError
        // passes a different key.
        monthlyEventUtils.runIfMonthOld("xhksqlokjqskjdhqsodiioaze"){
            AdLogger.INSTANCE.logAdStatus(msg)
        }
    }

    fun initAds(
        activity: Activity,
        onUserEvent: (Any?) -> Unit,
        onFullScreenEvent: (Any?) -> Unit
    ){
        // Shows a rewarded ad straight away, handing both callbacks to the coordinator unchanged.
        adManager.showRewarded(activity, onUserEvent, onFullScreenEvent)
    }

    fun stopTrack(){ track.trackAudioDialPage() }

    fun setProgress(progress: Int){
        progressMutable.postValue(progress)
    }

    fun showAdForAudio(audioId: String){
        adsOrchestrator.unlockAudioTrack(audioId)
    }

    fun canShowAd(activity:Activity): Boolean{
        return adsOrchestrator.canShowRewarded(activity)
    }

    fun isUserPremium(): Boolean{
        return userIsPremiumUseCase.isAvailable()
    }

    fun onAudioClicked(
        audioChoiceAdapter: AudioListAdapter,
        context: Context,
        position: Int,
        audioFragment: AudioDialogPickerFragment
    ) {

        // position must be a valid index into the adapter's list, or this lookup throws.
        val audio = audioChoiceAdapter.audioList[position]

        // Only items that are not built in go on to the download check.
        if (audio.isRawResource) return

        // download if not already
        if (needsDownload(context, audio)) {
            // The download proceeds in the background and this method returns at once. It does not
            // change the selection fields.
            downloadAudio(audio, context, audioFragment)
        }

    }

    fun loadAudioList() {
        viewModelScope.launch(Dispatchers.IO) {
            // collect keeps this coroutine running for as long as the flow emits. Calling
            // loadAudioList again adds a second collector.
            audioRepository.refreshAudioList().collect { audios ->
                val audioList = audioListInteractor.toAudioItems(audios)
                audioListLiveData.postValue(audioList)
            }
        }
    }

    fun logBugVariant(bugVariant: String) {
        PeriodEventLogger().logPeriodEvent(
            "bug",
            "LearningBug",
            "AudioDialogFragmentCallBackBug-variant$bugVariant"
        )
    }

    fun getBackgroundAudioChoice(): BackgroundAudioChoice{
        return backgroundAudioChoiceRepository.getBackgroundAudioChoice()
    }

    /**
     * Falls back to position 0 when the stored id is not in the list. For example, a stored id "c"
     * with ids [a, b] gives 0, while "b" gives 1.
     */
    fun indexOfSelectedAudio(musicList: List<AudioItem>): Int{
        val id = backgroundAudioChoiceRepository.getBackgroundAudioId()
        return musicList
            .indexOfFirst { it.id == id }
            .takeIf{ it != -1 } ?: 0
    }

    /**
     * Loads a rewarded ad through the coordinator's consent-aware call.
     */
    fun releaseAds(activity: Activity){
        adManager.loadRewardedWithConsent(activity)
    }

    /**
     * Both writes run in one IO coroutine, id first and then file name. The call returns before
     * either write is done.
     */
    fun selectAudio(audio: AudioItem){
        viewModelScope.launch(Dispatchers.IO){
            backgroundAudioChoiceRepository.setBackgroundAudioId(audio.id)
            backgroundAudioChoiceRepository.setBackgroundAudioFileName(audio.fileName)
        }
    }

    fun setVolume(index: Int){
        // The slider index is converted before the coroutine starts, so the stored volume is
        // SliderScale's float for that index, not the index itself.
        val floatVal = SliderScale.indexToFloat(index)
        viewModelScope.launch(Dispatchers.IO) {
            backgroundAudioChoiceRepository.setBackgroundAudioVolume(floatVal)
        }
    }

    fun logError(msg: String){
        monthlyEventUtils.runIfMonthOld("mqlspaoazuwuxcnayois8sdj9djk98d"){
            AdLogger.INSTANCE.logAdStatus(msg)
        }
    }

}
