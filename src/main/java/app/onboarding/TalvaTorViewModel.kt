/*
 * Holds the breathing-instruction model for the onboarding screen, exposes it as DisplayState
 * LiveData, and plays voice or sound previews. loadInstruction must run first, because it assigns
 * the lateinit model that every lookup reads. Lookups match ids stored in soundParameter against
 * the model's voices or sounds. Each playback replaces the SoundPlayer with a new one, and player
 * exceptions are logged instead of thrown.
 */
package app.onboarding

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics2.PeriodEventLogger
import app.audio.SoundPlayer
import app.common.RemoteSettingsReader
import app.content.BreathSound
import app.content.SoundCatalog
import app.data2.AppDao
import app.events.AppUtils
import app.events.CustomerAnalytics
import app.events.SingleLiveEvent
import app.shaper.DurationSplit
import app.shaper.VolumeShapers
import app.voice.BreathDurations
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.OnboardingUiModel.BreathingInstructionUiModel as BreathingInstructionUIModel

class TalvaTorViewModel(
    private val roomDatabaseRepository: AppDao,
    private val application: Application,
    private val onBoardingTracking: CustomerAnalytics,
    private val getAppSettingsUseCase: RemoteSettingsReader,
    defaultState: DisplayState = DisplayState.Idle.INSTANCE
)  : ViewModel() {


    lateinit var belreNiaInstructionUIModel: BreathingInstructionUIModel
    /**
     * Starts at defaultState, Idle unless given, until loadInstruction posts DisplayedState.
     */
    private val _state: MutableLiveData<DisplayState> = MutableLiveData(defaultState)
    val state: LiveData<DisplayState> get() = _state

    /**
     * One-shot events, so an error toast is not shown again when an observer re-attaches.
     */
    val events = SingleLiveEvent<ErrorState>()
    /**
     * Logs the screen choice once per view model instance.
     */
    init {
        onBoardingTracking.logBreathingInstructionChoice()
    }
    private var mediaPlayer: SoundPlayer? = null
    /**
     * Converts the slider index to a float volume and splits a fixed 2300 ms duration depending on
     * whether the sound loops.
     */
    fun playVoice(mediaResourceId: Int, isLooping: Boolean, volumePosition: Int) {
        val volume = AppUtils.SliderScale.indexToFloat(volumePosition)
        val durations = VolumeShapers.factory.splitDuration(isLooping, 2300L)
        play(mediaResourceId, volume, durations)
    }
    /**
     * Stopping and dropping the previous player before creating another keeps only one preview
     * playing at a time.
     */
    private fun play(mediaResourceId: Int, volume: Float, durationSplit: DurationSplit) {
        mediaPlayer?.stopBackground()
        mediaPlayer = null
        createMediaPlayer()
        try {
            mediaPlayer?.playBackground(mediaResourceId, volume, durationSplit)
        } catch (e: Exception) {
            "media player ob error:  [${e.message}]".let { message ->
                PeriodEventLogger()
                    .logPeriodEvent("bug", "critical_2", message)
            }
        }
    }

    private fun createMediaPlayer() {
        mediaPlayer = SoundPlayer(application, BreathDurations())
    }
    /**
     * Stops playback but keeps the player reference; play replaces it on the next call.
     */
    fun stopSound() {
        try {
            AppUtils.logDebug("clearsound effect", "onboarding")

            mediaPlayer?.stopBackground()
        } catch (ex: Exception) {
            "media player clear ob error:  [${ex.message}]".let { message ->
                PeriodEventLogger()
                    .logPeriodEvent("bug", "critical_2", message)
            }
        }
    }
    fun handleNoVoices(msg: String){ onBoardingTracking.logErrorMessage("no voices") }
    fun findSelectedSound(): BreathSound? {
        val selectedSoundId = belreNiaInstructionUIModel.selectedBelreNia.userParameterV2.soundParameter.soundChoiceId
        return belreNiaInstructionUIModel.sounds.find { it.id == selectedSoundId }
    }
    /**
     * data must be non-null; the cast throws otherwise.
     */
    fun loadInstruction(data: BreathingInstructionUIModel?) {
        val model = data as BreathingInstructionUIModel
        belreNiaInstructionUIModel = model
        _state.value=DisplayState.DisplayedState(model)
    }
    /**
     * Returns the first resource of the voice whose id matches. first() throws if that voice has
     * no resources. When no voice matches, it posts an ErrorState with the localized message and
     * "voiceNotFound", then returns null.
     */
    fun getSelectedVoiceVolume(): Int? {
        val selectedVoiceId = belreNiaInstructionUIModel.selectedBelreNia.userParameterV2.soundParameter.selectedVoiceID
        val found =  belreNiaInstructionUIModel.voices.find { it.id == selectedVoiceId }
        if(found != null){
            return  found.resources.first().resource
        }
        val message=application.getString(R.string.error_message)
        events.value=ErrorState.Error(message, "voiceNotFound")
        return null
    }
    /**
     * Reads the remote settings on every access; when the settings or sctnFF are null, the flag
     * defaults to true.
     */
    val soundChoices: List<BreathSound> get() {
        val remoteSetting=getAppSettingsUseCase.getRemoteSettings()

        val isFf =  remoteSetting?.sctnFF?:true
        return SoundCatalog.instance.getSounds(isFf) as List<BreathSound>
    }
}
