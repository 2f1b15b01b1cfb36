/*
 * Edits one BelreNia record: it loads or creates the record, holds it in belreNiaUIModel,
 * publishes it through uiModel, and writes each change back through AppDao on the IO dispatcher.
 * Around that record it also manages end-sound settings, sound previews, duplication gated by the
 * ads orchestrator, and banner events. initFromIntent or loadOneCustomBelreNia must assign
 * belreNiaUIModel before the editing, saving or duplicating methods run, because those methods
 * read the field directly. Most edits change the held BelreNia in place and then re-insert the
 * whole record. One-shot messages go out through events, and the block at the end maps the editor
 * screen's names onto these methods.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.custombreathwork

import android.app.Application
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ads.AdUnitIds
import app.ads2.AdsEvent
import app.ads2.AdsOrchestrator
import app.ads2.AdsTimeUtils
import app.ads4.BannerPlacement
import app.analytics2.ErrorReporter
import app.analytics2.PeriodEventLogger
import app.audio.SoundPlayer
import app.bralavio.BackgroundAudioChoice
import app.obvalia.BelreNiaDefaultUiModel
import app.common.RemoteSettingsReader
import app.content.ScreenFlagTracker
import app.content.SoundCatalog
import app.content.SoundMapper2
import app.data2.AppDao
import app.data2.BelreNiaSyncUseCase
import app.events.AppUtils
import app.events.LocalizedStrings
import app.events.MonthlyEventGate
import app.events.SingleLiveEvent
import app.events.TextKey
import app.shaper.DurationSplit
import app.shaper.VolumeShapers
import app.ui.model.SoundChoiceUIModel
import app.voice.BreathDurations
import background.images.ImageCatalog
import background.images.ImageListLoader
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.v2.domain.entities.SoundParameterV2
import com.brasania.evolved_user.ballmovement.v2.domain.entities.UserParameterV2
import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.BackgroundAudioRepository
import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.EndSoundDataModel
import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.EndSoundRepository
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditCustomBelreNiaViewModel(
    private val roomDatabaseRepository: AppDao,
    private val application: Application,

    private val backgroundAudioChoiceRepository: BackgroundAudioRepository,

    private val endSoundRepository: EndSoundRepository,

    private val track: ScreenFlagTracker,

    private val getAppSettingsUseCase: RemoteSettingsReader,

    private val getImageItemsUseCase: ImageListLoader,

    private val monthlyEventUtils: MonthlyEventGate,

    private val backendOrchestrator: BelreNiaSyncUseCase,

    private val adsOrchestrator: AdsOrchestrator,

) : ViewModel() {
    /**
     * postValue is called from IO coroutines, so observers get the model later on the main thread.
     * If several posts happen before delivery, only the last one is seen.
     */
    private val _uiModel = MutableLiveData<BelreNiaDefaultUiModel>()
    val uiModel: LiveData<BelreNiaDefaultUiModel> get() = _uiModel

    /**
     * Carries MessageEvent for the premium-only and duplicate-success messages, and Return after a
     * deletion.
     */
    val events = SingleLiveEvent<EditCustomBelreNiaEvent>()

    /**
     * The !! makes construction throw if the catalog has no image with id "0".
     */
    private var placeholderItem : ImageItem = ImageCatalog().findById("0")!!

    /**
     * Stays null until the first preview. playPreviewBackground discards it and builds a new
     * player for every preview.
     */
    private var soundPlayer: SoundPlayer? = null

    /**
     * Reading this before initFromIntent or loadOneCustomBelreNia has assigned it throws. Use
     * hasBelreNiaUIModel to check first.
     */
    lateinit var belreNiaUIModel: BelreNiaDefaultUiModel

    /**
     * The edit page is tracked once per view model instance, when it is constructed.
     */
    init {
        track.trackEditBwPage()
    }

    fun trackBreatheInstructionDial() = track.trackBreatheInstructionDial()
    fun trackCustomDesignPage() = track.trackCustomDesignPage()
    fun trackEndSoundDial() = track.trackEndSoundDial()
    fun trackVoiceDial() = track.trackVoiceDial()

    // ==================================================
    // Helpers privés
    // ==================================================
    private suspend fun findImageFor(breath: BelreNia): ImageItem {

        // The whole image list is loaded again on every call, with no caching here.
        val images = getImageItemsUseCase.loadAllImages()

        val placeholder = ImageCatalog().findById("2")!!

        // If breath.imageID is "7" and no loaded image has that id, the catalog image "2" is used,
        // which is the same image createNewBelreNia uses.
        return images.firstOrNull { it.id == breath.imageID } ?: placeholder
    }


    // ==================================================
    // Liaison de données avec la UI
    // ==================================================
    private suspend fun updateBelreNiaUiModel(model: BelreNiaDefaultUiModel) {
        // The field must be assigned before saveBelreNia, which reads belreNiaUIModel rather
        // than the parameter.
        belreNiaUIModel = model
        saveBelreNia()
        // Posting comes after the database write, so observers only receive a model that has
        // already been saved.
        _uiModel.postValue(belreNiaUIModel)
    }


    // ==================================================
    // Chargement / création
    // ==================================================
    private suspend fun loadBelreNiaWithImage(breath: BelreNia) {
        // The lookup suspends before the field is assigned, so until it returns belreNiaUIModel
        // keeps its previous state.
        val image = findImageFor(breath)

        belreNiaUIModel = BelreNiaDefaultUiModel(breath, image)
        _uiModel.postValue(belreNiaUIModel)
    }



    private fun loadBelreNiaFromIntentExtra(intent: Intent, errorFinish: () -> Unit) {
        // The extra carries the whole UI model. This path reads nothing from the database and uses
        // the model exactly as delivered.
        val breathUI = intent.getParcelableExtra<BelreNiaDefaultUiModel>("ecbfbwl26311")

        // When the extra is missing, the field is not assigned, so hasBelreNiaUIModel stays false.
        if (breathUI == null) {
            ErrorReporter().logDocument(
                "bug",
                "Huge bug no extra EditCustomBW 2"
            )
            errorFinish()
            return
        } else {
            belreNiaUIModel = breathUI
            _uiModel.postValue(belreNiaUIModel)
        }
    }

    fun initFromIntent(intent: Intent, errorFinish: () -> Unit) {

        // Only the exact string "true" creates a new record. Any other non-null value, such as
        // "false" or "yes", takes the intent-extra path.
        val isNewBelreNia = intent.getStringExtra("ecbfbwodl2311")

        // A missing flag is reported and errorFinish runs at once on the caller's thread, before
        // any coroutine starts.
        if(isNewBelreNia == null) {
            ErrorReporter().logDocument(
                "bug",
                "Huge bug no extra EditCustomBW"
            )
            errorFinish()
            return
        }

        // Both branches run on the IO dispatcher, so errorFinish from
        // loadBelreNiaFromIntentExtra is invoked off the main thread.
        viewModelScope.launch(Dispatchers.IO) {

            if (isNewBelreNia == "true") {
                createNewBelreNia()
            } else {
                loadBelreNiaFromIntentExtra(intent, errorFinish)
            }
        }
    }

    private suspend fun createNewBelreNia() {
        // The current row count becomes the new record's index. With 3 rows stored, the new record
        // gets index 3.
        val nbrBW = roomDatabaseRepository.getBelreNiaCount()
        val customName = personaliseName()
        val newBW = newBelreNia(nbr = nbrBW, customName = customName)

        // isSelected is set before the save, so the stored row is already marked selected.
        newBW.isSelected = true

        val placeholder = ImageCatalog().findById("2")!!

        belreNiaUIModel = BelreNiaDefaultUiModel(newBW, placeholder)

        // The order matches updateBelreNiaUiModel: the field is assigned, then saved, then posted.
        saveBelreNia()

        _uiModel.postValue(belreNiaUIModel)
    }

    /**
     * This save uses insertOrUpdateBelreNia, while the edit methods below use insertBelreNia. It
     * always writes the field, never a parameter.
     */
    suspend private fun saveBelreNia() {
        roomDatabaseRepository.insertOrUpdateBelreNia(
            belreNiaUIModel.belreNia
        )
    }

    fun loadOneCustomBelreNia() {
        viewModelScope.launch(Dispatchers.IO) {
            // If no custom record is found, a new one is created, so either branch leaves
            // belreNiaUIModel assigned unless a call throws.
            val existingBW = roomDatabaseRepository.getOneCustomBelreNia()
            if (existingBW != null) {
                loadBelreNiaWithImage(existingBW)
            } else {
                createNewBelreNia()
            }
        }
    }

    /**
     * The ids are checkbox resource ids. An id not listed changes nothing, but the record is still
     * re-inserted below.
     */
    fun updateSetting(id: Int, isChecked: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            when (id) {
                R.id.animationCB    ->
                    belreNiaUIModel.belreNia.userParameterV2.sessionParameters.animationOn = isChecked
                R.id.customDesignCB ->
                    belreNiaUIModel.belreNia.userParameterV2.isCustomDesign = isChecked
                R.id.displayStopwatchUpdateCB ->
                    belreNiaUIModel.belreNia.userParameterV2.sessionParameters.displayStopWatchUpdate = isChecked
                R.id.displayTextInstructionCB ->
                    belreNiaUIModel.belreNia.userParameterV2.sessionParameters.displayTextInstruction = isChecked

                // This choice is stored in endSoundRepository, not in the BelreNia record.
                R.id.endSoundCheckBox     -> updateEndSoundEnabled(isChecked)

                R.id.musicCheckBox        ->
                    belreNiaUIModel.belreNia.userParameterV2.soundParameter.musicOn = isChecked
                R.id.progressCheckBox     ->
                    belreNiaUIModel.belreNia.userParameterV2.sessionParameters.progressActif = isChecked
                R.id.sonCheckBox          ->
                    belreNiaUIModel.belreNia.userParameterV2.soundParameter.sonActif = isChecked
                R.id.vibrCheckBox         ->
                    belreNiaUIModel.belreNia.userParameterV2.sessionParameters.vibrationOn = isChecked
                R.id.voiceCheckBox        ->
                    belreNiaUIModel.belreNia.userParameterV2.soundParameter.voiceOn = isChecked
            }
            
            // Each toggle writes the whole record, not just the changed field.
            roomDatabaseRepository.insertBelreNia(belreNiaUIModel.belreNia)
        }
    }

    private fun updateEndSoundEnabled(isChecked: Boolean) {
        // When enabling with a stored volume of 0, the volume becomes 0.5. A stored 0.8 stays 0.8.
        // Disabling leaves the volume untouched.
        if (isChecked) {
            val oldVal = endSoundRepository.getEndSoundVolume()
            if (oldVal <= 0f) {
                endSoundRepository.setEndSoundVolume(0.5f)
            }
        }
        setEndSoundEnabled(isChecked)
    }

    fun endSoundDataModel(): EndSoundDataModel {
        return endSoundRepository.getEndSoundDataModel()
    }

    fun availableSounds() : List<SoundChoiceUIModel> {
        val settings = getAppSettingsUseCase.getRemoteSettings()

        // If there are no remote settings, or the flag is null, the catalog is filtered as if the
        // flag were true.
        val sctnFF = settings?.sctnFF ?: true

        // The mapped list is cast unchecked to List<SoundChoiceUIModel>.
        return SoundMapper2.toDisplayItems(SoundCatalog.instance.getSounds(sctnFF), application) as List<SoundChoiceUIModel>
    }

    fun setEndSoundEnabled(isChecked: Boolean) {
        endSoundRepository.setEndSoundEnabled(isChecked)
    }

    fun saveEndSound(id: String, progressIndex: Int, onFinish: (isNull: Boolean) -> Unit) {
        // The slider index becomes a volume, and enabled follows from it: any index that maps to
        // 0f saves the sound as disabled. onFinish receives that enabled flag.
        val floatValue = AppUtils.SliderScale.indexToFloat(progressIndex)
        val enabled = floatValue > 0f

        val endSoundModel = EndSoundDataModel(
            id,
            floatValue,
            enabled
        )
        endSoundRepository.saveEndSoundDataModel(endSoundModel)
        onFinish(enabled)
    }

    /**
     * The first log entry is written on every call. The second one is gated by monthlyEventUtils
     * under a fixed key.
     */
    fun onNotesNotEmpty() {
        ErrorReporter().logDocument("Session", "bwNotesNotEmpty")
        logNotesNotEmptyMonthly()
    }

    private fun logNotesNotEmptyMonthly() {
        monthlyEventUtils.runIfMonthOld("dfjh09dshq7h8dh8hdsi9") {
            ErrorReporter().logDocument("Session", "bwNotesNotEmptySingleUsrMonthly")
        }
    }

    fun updateBallColor(color: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // The colour is set on the held record in place, then the whole record is written.
            belreNiaUIModel.belreNia.userParameterV2.ballParameter.ballColor = color
            roomDatabaseRepository.insertBelreNia(belreNiaUIModel.belreNia)
        }
    }

    fun saveBelreNiaToDatabase() {
        viewModelScope.launch(Dispatchers.IO) {
            roomDatabaseRepository.insertBelreNia(belreNiaUIModel.belreNia)
        }
    }

    /**
     * onFinish runs on the main thread only after the insert finishes. isDefaultBW is passed
     * through unchanged.
     */
    fun saveBelreNiaThenNotify(isDefaultBW: Boolean, onFinish: (isDefault: Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            roomDatabaseRepository.insertBelreNia(belreNiaUIModel.belreNia)
            withContext(Dispatchers.Main) {
                onFinish(isDefaultBW)
            }
        }
    }

    fun addBelreNiaToBackend(belreNia: BelreNia) {
        // This scope is created per call and is not tied to viewModelScope, so clearing the view
        // model does not cancel the upload.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            backendOrchestrator.addBelreNiaToBackend(belreNia)
        }
    }

    fun saveBelreNiaThenReturn(onFinish: (model: BelreNia) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            roomDatabaseRepository.insertBelreNia(belreNiaUIModel.belreNia)
            // The callback receives the same BelreNia instance that was just written.
            withContext(Dispatchers.Main) {
                onFinish(belreNiaUIModel.belreNia)
            }
        }
    }

    fun hasBelreNiaUIModel(): Boolean {
        // This is the check to use before reading belreNiaUIModel or calling any method that reads
        // it.
        return ::belreNiaUIModel.isInitialized
    }

    private fun playPreviewBackground(resourceId: Int, maxVolume: Float, shaper: DurationSplit?) {
        // The previous preview is stopped and its player dropped before a new one is built, so
        // this class drives only one preview at a time.
        soundPlayer?.stopBackground()
        soundPlayer = null

        createSoundPlayer()
        // Only playBackground is inside the try. Its exceptions are logged and not rethrown, while
        // creating the player is not guarded.
        try {
            soundPlayer?.playBackground(resourceId, maxVolume, shaper)
        } catch (e: Exception) {
            PeriodEventLogger().logPeriodEvent("bug", "critical_2",
                "media player editBW error:  [${e.message}]"
            )
        }
    }

    fun stopBackgroundMusic() {
        soundPlayer?.stopBackground()
    }

    fun playSoundChoice(item: SoundChoiceUIModel, volumeProgress: Int) {
        // The same slider-to-volume mapping as saveEndSound sets the preview's peak volume.
        val maxFloat = AppUtils.SliderScale.indexToFloat(volumeProgress)
        val shaper = VolumeShapers.factory.splitDuration(item.isContinueSound, 2300L)
        playPreviewBackground(item.resource, maxFloat,  shaper)
    }

    /**
     * The record with this id is deleted, then onFinish runs on the main thread once the delete
     * returns.
     */
    fun refreshCustomBreathWorks(belreNiaId: String, onFinish: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            roomDatabaseRepository.deleteBelreNia(belreNiaId)
            withContext(Dispatchers.Main) {
                onFinish()
            }
        }
    }

    private fun showPremiumMessage() {
        // postValue is used because the caller, checkAndDuplicate, runs on the IO dispatcher.
        events.postValue(EditCustomBelreNiaEvent.MessageEvent(
            LocalizedStrings.instance.getText(TextKey.PREMIUM_ONLY)
        ))
    }

    fun onBannerEvent(event: AdsEvent) {
        adsOrchestrator.onBannerEvent(BannerPlacement.EDIT_BW_BANNER, event)
    }

    fun checkAndDuplicate() {

        viewModelScope.launch(Dispatchers.IO) {

            // If the orchestrator refuses, only the premium message is posted and no copy is made.
            if (!adsOrchestrator.canAddBreathWorks()) {
                showPremiumMessage()
                return@launch
            }

            duplicateBelreNia()
        }
    }

    private fun createSoundPlayer() {
        soundPlayer = SoundPlayer(application, BreathDurations())
    }

    private fun personaliseName(): String {
        return application.applicationContext.getString(R.string.personalise)
    }

    companion object {
        const val SIZE = 8

        /**
         * With isDefault true, the record gets type 5 and isCustom true. With false, it gets type
         * 1 and isCustom false. Calling newBelreNia() with no arguments gives index 99 and a name
         * equal to the generated id.
         */
        fun newBelreNia(
            isDefault: Boolean = true,
            nbr: Int = 99,
            customName: String? = null
        ): BelreNia {
            val type = if (isDefault) 5 else 1
            val id = AppUtils.generateId()
            // Sans nom fourni, l'identifiant sert aussi de nom
            val finalName = customName ?: id
            // Every new record starts from default sound parameters and imageID "2".
            val params = defaultUserParameters()
            val newBW = BelreNia(
                id = id,
                userParameterV2 = params,
                name = finalName,
                imageID = "2",
                isCustom = isDefault,
                type = type,
                breathPatternType = 0,
                index = nbr
            )
            return newBW
        }

        private fun defaultUserParameters(): UserParameterV2 {
            val soundParameterV2 = SoundParameterV2.createDefault()

            return UserParameterV2(
                soundParameter = soundParameterV2
            )
        }
    }

    /**
     * Needs belreNiaUIModel to be assigned, and checkAndDuplicate only calls this after the ads
     * check passes.
     */
    suspend private fun duplicateBelreNia() {
        val nbrBW = roomDatabaseRepository.getBelreNiaCount()

        val base = belreNiaUIModel.belreNia
        // The copy gets a fresh id, a " - COPY" suffix, type 5, the current row count as its index
        // and a new createdAt. All other fields come from the current record.
        val copy = base.copy(
            id = AppUtils.generateId(),
            name = base.name + " - COPY",
            isCustom = true,
            type = 5,
            breathPatternType = base.breathPatternType,
            index = nbrBW,
            createdAt = System.currentTimeMillis()
        )

        // 2. Copie aussi le UIModel lié (ou clone)
        val uiModelCopy = belreNiaUIModel.copy(copy, belreNiaUIModel.imageItem)

        // 3. Mets à jour l'état courant / persistance
        updateBelreNiaUiModel(uiModelCopy)

        // 4. Notifie la UI
        val message = application.getString(R.string.duplicate_success)
        // After this step the editor holds the copy, not the original, so later edits and saves
        // apply to the copy.
        events.postValue(EditCustomBelreNiaEvent.MessageEvent(message))
    }

    fun adaptiveBannerAdUnitId(): String {
        // This banner id comes from AdsTimeUtils, while adUnitId below reads AdUnitIds, so the two
        // getters can return different values.
        return AdsTimeUtils.INSTANCE.getAdaptiveBannerAdUnitId()
    }

    fun backgroundAudioChoice(): BackgroundAudioChoice {
        return backgroundAudioChoiceRepository.getBackgroundAudioChoice()
    }

    // ==================================================
    // Names the editor screen calls, joined to the members above
    // ==================================================
    val state: BelreNiaDefaultUiModel get() = belreNiaUIModel

    /**
     * Exposes the same LiveData as uiModel.
     */
    val workLiveData: LiveData<BelreNiaDefaultUiModel> get() = uiModel

    /**
     * Each read calls the repository again, and the value is not cached.
     */
    val endSound: EndSoundDataModel get() = endSoundDataModel()

    /**
     * Each read fetches remote settings and remaps the sound catalog.
     */
    val soundChoices: List<SoundChoiceUIModel> get() = availableSounds()

    val adUnitId: String get() = AdUnitIds.INSTANCE.bannerAdUnitId

    fun handleIntent(intent: Intent, onInvalid: () -> Unit) = initFromIntent(intent, onInvalid)

    /**
     * Returns true when the model has already been assigned.
     */
    fun needsRefresh(): Boolean = hasBelreNiaUIModel()

    fun onCheckChanged(id: Int, isChecked: Boolean) = updateSetting(id, isChecked)

    fun persistChanges() = saveBelreNiaToDatabase()

    fun duplicateWork() = checkAndDuplicate()

    /**
     * onFinish runs on the main thread, so setting events.value directly here is allowed.
     */
    fun deleteBelreNiaAndReturn(belreNia: BelreNia) =
        refreshCustomBreathWorks(belreNia.id) { events.value = EditCustomBelreNiaEvent.Return }

    fun setSoundChoice(item: SoundChoiceUIModel, volumeProgress: Int) = playSoundChoice(item, volumeProgress)

    fun updateSoundVolume(id: String, progressIndex: Int, onFinish: (isNull: Boolean) -> Unit) =
        saveEndSound(id, progressIndex, onFinish)

    /**
     * Only echoes the flag back to the callback. No state is changed and nothing is saved.
     */
    fun setSoundEnabled(isEnabled: Boolean, onFinish: (isEnabled: Boolean) -> Unit) = onFinish(isEnabled)

    /**
     * The preview is stopped before the record is written.
     */
    fun saveSoundChanges() {
        stopBackgroundMusic()
        saveBelreNiaToDatabase()
    }

    fun markSoundOpened() = trackBreatheInstructionDial()
    fun markEndSoundOpened() = trackEndSoundDial()
    fun markVoiceOpened() = trackVoiceDial()
    fun markDesignOpened() = trackCustomDesignPage()

    /**
     * Overloads the private suspend saveBelreNia(). This overload launches its own coroutine and
     * returns the saved record to the callback.
     */
    fun saveBelreNia(onFinish: (model: BelreNia) -> Unit) = saveBelreNiaThenReturn(onFinish)

    fun updateBelreNia(belreNia: BelreNia) = addBelreNiaToBackend(belreNia)

    fun refreshNotes() = onNotesNotEmpty()

    fun getBackgroundAudio(): BackgroundAudioChoice = backgroundAudioChoice()

    /**
     * Delegates to loadOneCustomBelreNia, so the editor holds a stored custom record if one exists
     * and otherwise a newly created one.
     */
    fun switchToCustomProgram() = loadOneCustomBelreNia()

    /**
     * The cast throws ClassCastException for anything that is not an AdsEvent, including null.
     */
    fun onAdEvent(event: Any?) = onBannerEvent(event as AdsEvent)
}
