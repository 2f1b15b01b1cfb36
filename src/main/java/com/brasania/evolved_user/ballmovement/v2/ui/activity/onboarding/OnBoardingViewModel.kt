/*
 * Runs an onboarding flow in which the user picks a breathing session, then its duration, its
 * voice or sound, and its image, and then saves it. init() loads the stored sessions into
 * breathWorks, appends a personalise entry and starts a backend image refresh that can fill
 * freeItems. getStepData builds each pager page from selectedBelreNia, so steps 1 to 4 need it set
 * first. initEveningReminder restores the alarm, then saves the selection, rewrites the session
 * order and emits FinishEvent through stateHolder.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alarm.AlarmRescheduler
import app.common.RemoteSettingsReader
import app.content.SoundCatalog
import app.data2.AppDao
import app.data2.PreferencesStore
import app.events.AppUtils
import app.events.CustomerAnalytics
import app.events.SingleLiveEvent
import app.zenvilia.BelreNiaInfoResolver
import app.zenvilia.BelreNiaTypes
import app.image.ImageItemUiMapper
import app.image.model.ImageSource
import app.voices.VoiceCatalog
import background.images.ImageListLoader
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.ImageRepository
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium.PremiumSettingsCoordinator
import com.brasania.evolved_user.ballmovement.v2.ui.activity.custombreathwork.EditCustomBelreNiaViewModel
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia
import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.OnboardingUiModel.BelreNiaDurationUiModel.DurationUiModel
import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.OnboardingUiModel.BreathingInstructionUiModel
import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.OnboardingUiModel.BreathingInstructionUiModel.BreathingInstruction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

@HiltViewModel
class OnBoardingViewModel @Inject constructor(
    private val roomDatabaseRepository: AppDao,
    private val sharedPreferencesRepository: PreferencesStore,
    private val getImageItemsUseCase: ImageListLoader,
    private val imageDialogPickerListInteractor: ImageItemUiMapper,
    private val canSeePremiumInOnBoarding: PremiumSettingsCoordinator,
    private val getHardcodedBelreNiaInfo: BelreNiaInfoResolver,
    private val application: Application,
    private val onBoardingTracking: CustomerAnalytics,
    private val getAppSettingsUseCase: RemoteSettingsReader,
    private val setEveningReminderAlarmFFUseCase: AlarmRescheduler,
    private val backendImageRepository: ImageRepository,
    defaultState: OnboardingState = OnboardingState.Idle
) : ViewModel() {
    companion object {
        /**
         * getStepData handles positions 0 to 4 itself; any other position gets the default list
         * model.
         */
        const val PAGE_COUNT = 8
    }

    /**
     * Set from outside this class. The step builders read it with !!, and saveSelectedBelreNia
     * emits ErrorEvent when it is null.
     */
    var selectedBelreNia: BelreNia? = null
    /**
     * Only read by resaveSelectedBelreNia, which passes it to analytics.
     */
    var reminderEnabled = false
    /**
     * Replaced by loadFreeItems; createImageStep takes a copy at the moment the step is built.
     */
    var freeItems: List<ImageSource> = listOf()

    /**
     * One-shot events: BreathWorksLoaded after loading, FinishEvent after saving, ErrorEvent when
     * nothing is selected.
     */
    val stateHolder = SingleLiveEvent<OnboardingEvent>()
    private val uiStateHolder: MutableLiveData<OnboardingState> = MutableLiveData(defaultState)
    val uiState: LiveData<OnboardingState> get() = uiStateHolder
    /**
     * The list behind step 0. loadBreathWorks clears and refills it, and its last entry is always
     * the personalise session.
     */
    var breathWorks = mutableListOf<BelreNia>()
    /**
     * The active mode comes first. With voiceOn the list is voice (id 0) then son (id 1), position
     * is 0 and the id is selectedVoiceID. Otherwise the order is reversed, position is 1 and the
     * id is soundChoiceId.
     */
    private fun createVoiceStep(): OnboardingUiModel.BreathingInstructionUiModel {
        val voice = application.getString(R.string.voice)
        val son = application.getString(R.string.son)

        val voiceItem = BreathingInstruction(0, voice, 0)
        val sonItem = BreathingInstruction(1, son, 0)

        val belreNia = selectedBelreNia!!
        val soundParameter = belreNia.userParameterV2.soundParameter
        val (position, selectedVoiceId) = if (soundParameter.voiceOn)
            0 to soundParameter.selectedVoiceID
        else
            1 to soundParameter.soundChoiceId
        val voices = VoiceCatalog().getVoices()
        val sections = getSectionList()
        val breathingInstructionList = if (soundParameter.voiceOn)
            listOf(voiceItem, sonItem)
        else listOf(sonItem, voiceItem)
        return BreathingInstructionUiModel(
            application.getString(R.string.on_boarding_breathing_instruction_title),
            "desc images",
            belreNia,
            position,
            selectedVoiceId,
            voices,
            sections,
            breathingInstructionList
        )
    }

    /**
     * Offers three fixed durations (60, 180 and 300 s) plus a CUSTOM entry that starts at 300 s.
     */
    private fun createDurationStep(): OnboardingUiModel.BelreNiaDurationUiModel {
        val durationList = listOf(
            DurationUiModel(
                DurationUiModel.DurationType.NORMAL,
                60,
                formatMinutes(60)
            ),
            DurationUiModel(
                DurationUiModel.DurationType.NORMAL,
                180,
                formatMinutes(180)
            ),
            DurationUiModel(
                DurationUiModel.DurationType.NORMAL,
                300,
                formatMinutes(300)
            ),
            DurationUiModel(
                DurationUiModel.DurationType.CUSTOM,
                300,
                formatMinutes(300)
            )
        )
        // indexOfFirst returns -1 when no duration matches. For 300 s, the NORMAL entry at
        // position 2 matches before CUSTOM. The match is checked against selectedBelreNia.
        val selectedDuration = durationList.indexOfFirst {
            it.durationInSec == selectedBelreNia!!.userParameterV2.sessionParameters.cycleInSec
        }
        return OnboardingUiModel.BelreNiaDurationUiModel(
            application.getString(R.string.on_boarding_duration_title),
            "desc2",
            selectedBelreNia!!,
            selectedDuration,
            durationList
        )
    }

    /**
     * Marks the session's current imageID as selected. The list is empty until loadFreeItems has
     * finished.
     */
    private fun createImageStep(): OnboardingUiModel.BelreNiaImageUiModel {
        return OnboardingUiModel.BelreNiaImageUiModel(
            application.getString(R.string.on_boarding_image_title),
            "desc images",
            selectedBelreNia!!,
            selectedBelreNia!!.imageID,
            freeItems.toList()
        )
    }

    /**
     * Fixed texts, a selected position of 0 and no items.
     */
    private fun createPremiumStep(): OnboardingUiModel.PremiumUiModel {
        return OnboardingUiModel.PremiumUiModel(
            "Accès complet",
            "Accédez gratuitement à tout le contenu pendant 7 jours ",
            selectedBelreNia!!,
            0,
            emptyList<Any>()
        )
    }

    private fun getSectionList() =
        // F&F
        SoundCatalog.instance.getSounds(getAppSettingsUseCase.getRemoteSettings()?.sctnFF ?: true)

    /**
     * The order is insert or update, then reindex, then FinishEvent. When nothing is selected, no
     * database write happens.
     */
    private suspend fun saveSelectedBelreNia() {
        val belreNia = selectedBelreNia

        if (belreNia == null) {
            stateHolder.setValue(OnboardingEvent.ErrorEvent("error"))
            return
        }

        roomDatabaseRepository.insertOrUpdateBelreNia(belreNia)

        AppUtils.logDebug(
            "dur set to: ${belreNia.userParameterV2.sessionParameters.cycleInSec}",
            "ONBoarding"
        )

        reindexBreathWorks(belreNia)
        stateHolder.setValue(OnboardingEvent.FinishEvent)

    }

    private suspend fun reindexBreathWorks(belreNia: BelreNia) {

        // Loads every stored session, so the loop below reorders all of them, not only the
        // filtered onboarding list.
        val breathWorks = roomDatabaseRepository.getAllBelreNiaSessions()
        deselectSameType(breathWorks, belreNia)

        // Réassigner les index selon l'ordre spécifique (le cas échéant)
        for (i in breathWorks.indices) {
            var index = i
            AppUtils.logDebug("bw: ${breathWorks[i].name}", "onBoarding")
            // Example: stored list A(index 0), B(1), S(2, the selected one), C(3). A gets 1, B
            // gets 2, S gets 0, and C keeps its position 3, so S moves to the front.
            if (breathWorks[i].id == belreNia.id) {
                index = 0 // On s'assure que le BelreNia sélectionné est en première position
            } else if (breathWorks[i].index <= belreNia.index) {
                index = i + 1
            }
            breathWorks[i].index = index
            // Enregistrer chaque BelreNia avec un nouvel index dans la base de données
            roomDatabaseRepository.updateBelreNiaIndex(breathWorks[i].id, breathWorks[i].index)
            // Written for every session, which is how deselectSameType's in-memory change reaches
            // the database.
            roomDatabaseRepository.updateBelreNiaSelection(
                breathWorks[i].id,
                breathWorks[i].isSelected
            )
        }

        updateCreatedAt(belreNia)
    }

    private fun persistBelreNia(belreNia: BelreNia, reminderEnabled: Boolean) {
        // Only forwards the session and reminder flag to analytics; nothing is written to the
        // database.
        onBoardingTracking.logBelreNiaFeedback(belreNia, reminderEnabled)
    }

    private fun deselectSameType(breathWorks: List<BelreNia>, belreNia: BelreNia) {
        // Désélectionner le premier BelreNia du type concerné
        val type = if (belreNia.isCustom) 4 else if (belreNia.type == 4) 3 else 4
        val belreNiaToRemove = breathWorks.firstOrNull { it.type == type }
        belreNiaToRemove?.isSelected = false
    }

    private suspend fun updateCreatedAt(belreNia: BelreNia) {
        // Updates both the passed object and its stored row, so both carry the same timestamp.
        belreNia.createdAt = System.currentTimeMillis()
        roomDatabaseRepository.updateCreatedAtTimeStamp(belreNia.id, belreNia.createdAt)
    }

    private fun createPersonaliseWork(): BelreNia {
        // A fresh custom session, already marked selected, named with the personalise string.
        return EditCustomBelreNiaViewModel.newBelreNia().apply {
            this.name = application.getString(R.string.personalise)
            this.isSelected = true
        }
    }

    private fun loadBreathWorks() {
        viewModelScope.launch(Dispatchers.Main) {
            val allSessions = roomDatabaseRepository.getAllBelreNiaSessions()
            val backendBreathWorks = mutableListOf<BelreNia>()
            allSessions.forEach {
                // Only sessions whose type is in BelreNiaTypes.typeIds are offered.
                if (BelreNiaTypes.INSTANCE.typeIds.contains(it.type)) {
                    backendBreathWorks.add(it)
                }
            }
            // The model holds only the filtered stored sessions, without the personalise entry
            // added to breathWorks below.
            val uiModel = OnboardingUiModel.TalvaTorUiModel(
                "todo title2",
                "desc",
                backendBreathWorks
            )
            val event = OnboardingEvent.BreathWorksLoaded(uiModel)

            breathWorks.clear()
            breathWorks.addAll(backendBreathWorks.map {
                // apply changes the same objects the model holds, so the model's items also get
                // belreNiaInfo.
                it.apply {
                    this.belreNiaInfo = getHardcodedBelreNiaInfo.resolve(it)
                }
            })

            breathWorks.add(createPersonaliseWork())

            // The event is sent before the state changes. Observers of uiState get the list
            // without the personalise entry.
            stateHolder.value = event
            uiStateHolder.value = OnboardingState.DisplayedState(uiModel)
        }
    }

    /**
     * Re-emits the state with breathWorks, which also contains the personalise entry and the
     * resolved info.
     */
    fun publishBreathWorks() {
        viewModelScope.launch {
            val uiModel = OnboardingUiModel.TalvaTorUiModel(
                "todo title2",
                "desc",
                breathWorks
            )
            uiStateHolder.value = OnboardingState.DisplayedState(uiModel)
        }
    }

    fun loadBackendImages() {
        // This local name hides the ViewModel's viewModelScope. A new scope on Main with its own
        // SupervisorJob is created on each call.
        val viewModelScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        viewModelScope.launch {

            try {
                // The 5000 ms limit covers the whole collect. Each emission with more than 40
                // images calls loadFreeItems, and a timeout is only logged.
                withTimeout(5000) {
                    backendImageRepository.refreshImages().collect { images ->
                        AppUtils.logDebug("images size from backend: ${images.size}", "oboard")
                        if (images.size > 40) {
                            loadFreeItems()
                        }
                    }
                }
            } catch (e: TimeoutCancellationException) {
                AppUtils.logDebug("Opération annulée après le délai", "iiiiiii")
            }
        }
    }

    /**
     * Positions map to the choice list (0), duration (1), voice or sound (2), image (3) and
     * premium (4). Steps 1 to 4 throw if selectedBelreNia is null.
     */
    fun getStepData(position: Int): OnboardingUiModel {
        return when (position) {
            0 -> OnboardingUiModel.TalvaTorUiModel(
                application.getString(R.string.on_boarding_breath_work_choice_title), "",
                breathWorks
            )

            1 -> createDurationStep()
            2 -> {
                createVoiceStep()
            }

            3 -> createImageStep()
            4 -> createPremiumStep()
            else -> OnboardingUiModel.TalvaTorUiModel(
                "title default",
                "desc default", breathWorks
            )
        }
    }

    fun initEveningReminder() {
        // The alarm is restored before the selection is saved, so FinishEvent only follows both
        // steps.
        viewModelScope.launch(Dispatchers.Main) {
            setEveningReminderAlarmFFUseCase.restoreAlarm()
            saveSelectedBelreNia()
        }
    }

    fun resaveSelectedBelreNia() {
        CoroutineScope(Dispatchers.Main).launch {
            selectedBelreNia?.let {
                // Analytics receives a copy, not the held selection.
                persistBelreNia(it.copy(), reminderEnabled)
            }
        }
    }

    fun setGlobalFlag() {
        // Stores true under a fixed key in the "global" group.
        sharedPreferencesRepository.putBoolean("global", "dfopzrd34s", true)
    }

    fun clearState() {
    }

    fun trackEvent(msg: String) {
        onBoardingTracking.logErrorMessage(msg)
    }

    fun init() {
        // Both loads start right away and their completion order is not fixed, so freeItems may
        // fill after step 0 is shown.
        loadBreathWorks()
        loadBackendImages()
        AppUtils.logInfo("init viewmodel [OnBoarding activity]")
    }

    fun loadFreeItems() {
        viewModelScope.launch(Dispatchers.Main) {
            // Skips the reload once 40 or more free items are held. Repeated calls from
            // loadBackendImages can still each start a load before the first one finishes.
            if (freeItems.size >= 40) {
                return@launch
            }
            val images = getImageItemsUseCase.loadAllImages()
            val list = imageDialogPickerListInteractor.toUiModels(images)
            // Keeps only free images and leaves out the item with id "4".
            freeItems = list.filter { it.imageItem.isFree }.filter {
                it.imageItem.id != "4"
            }
        }
    }

    fun formatMinutes(duration: Int): String {
        // Splits the seconds into a minutes and seconds pair for the format_minutes_short string
        // resource.
        val (minutes, seconds) = AppUtils.toMinutesAndSeconds(
            duration
        )
        return application.getString(R.string.format_minutes_short, minutes, seconds)
    }

}
