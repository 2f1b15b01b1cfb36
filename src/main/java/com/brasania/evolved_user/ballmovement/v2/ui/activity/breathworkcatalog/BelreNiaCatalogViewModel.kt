/*
 * Backs a breathwork catalog screen. It loads the catalog once at creation, maps it to UI models
 * and publishes the list through a state flow, while one-off results go out on two shared flows:
 * one for events (messages, dialogs, errors) and one for navigation. Selecting an item asks the
 * catalog use case for a result and then either emits a session model for navigation or emits an
 * event. Filters run against the cached list from the last successful load. Adding a new item
 * first resolves access, then checks the ads orchestrator before opening the editor.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworkcatalog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import belrenia.BelreNiaAction
import app.belrenia.BelreNiaFilter2
import app.belrenia.BelreNiaFilterType
import app.belrenia.BelreNiaListUiModel
import app.belrenia.BelreNiaMapper
import app.belrenia.BelreNiaUiModel
import app.belrenia.BreathWorksLoader
import app.belrenia.UiFilter
import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.BackgroundAudioRepository
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia
import app.content.ScreenFlagTracker
import app.ads2.AdsOrchestrator
import filters.PopularFiltersLoader
import ui.imagelist.ArtworkUrlResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.media.FileStorage
import app.bralavio.BelreNiaUiModel as BelreNiaSessionModel

class BelreNiaCatalogViewModel(
    private val getBelreNiaListUseCase: BreathWorksLoader,
    private val mapBelreNiaToUIUseCase: BelreNiaMapper,
    private val addBelreNiaUseCase: BelreNiaCatalogUseCase,
    private val adsOrchestrator: AdsOrchestrator,
    private val track: ScreenFlagTracker,
    private val backgroundAudioChoiceRepository: BackgroundAudioRepository,
    private val storageRepository: FileStorage,
    private val appFiltersOrchestrator: PopularFiltersLoader,
    private val onNewBelreNiaUseCase: CatalogStateResolver,
    private val filterBreathWorksUseCase: BelreNiaFilter2
) : ViewModel() {

    /**
     * Starts in LoadingState. loadBreathWorks sets it back to LoadingState on every run, so a
     * reload after a delete briefly replaces the displayed list.
     */
    private val _uiState = MutableStateFlow<CatalogViewState>(CatalogViewState.LoadingState.INSTANCE)
    val uiStateView: StateFlow<CatalogViewState> = _uiState

    /**
     * With no replay, an event emitted while nothing collects is dropped. While a collector is
     * active, emit suspends the sending coroutine until the event is delivered.
     */
    private val _event = MutableSharedFlow<CatalogEvent>()
    val eventsView: SharedFlow<CatalogEvent> = _event

    private val _navigation = MutableSharedFlow<CatalogAction>()
    val navigationView: SharedFlow<CatalogAction> = _navigation

    /**
     * Holds the result of the last successful load, and applyFilter filters this list rather than
     * the displayed one. It stays empty until the first load succeeds, so filtering before that
     * yields an empty list.
     */
    private var breathWorks: List<BelreNiaUiModel> = emptyList()

    /**
     * The filters appear in the order listed, and each one pairs a string resource with the filter
     * type passed to applyFilter.
     */
    private val _breathingTypes = listOf(
        UiFilter(com.brasania.evolved_user.ballmovement.R.string.all,BelreNiaFilterType.All),
        UiFilter(com.brasania.evolved_user.ballmovement.R.string.popular, BelreNiaFilterType.Popular),
        UiFilter(com.brasania.evolved_user.ballmovement.R.string.simple, BelreNiaFilterType.Simple),
        UiFilter(com.brasania.evolved_user.ballmovement.R.string.dynamic, BelreNiaFilterType.Dynamic),
        UiFilter(com.brasania.evolved_user.ballmovement.R.string.progressive, BelreNiaFilterType.Progressive),
        UiFilter(com.brasania.evolved_user.ballmovement.R.string.timer, BelreNiaFilterType.Timer),
        UiFilter(com.brasania.evolved_user.ballmovement.R.string.personalise, BelreNiaFilterType.Custom)
    )
    val breathingTypes: List<UiFilter> get() = _breathingTypes

    private val filters by lazy { appFiltersOrchestrator.getBelreNiaFilters() }

    /**
     * Set on every selection. It is cleared on the Success and Refreshing results and kept on the
     * Loading and Initial results.
     */
    private var selectedItem: BelreNiaUiModel? = null

    init {
        // Runs once per ViewModel instance, before the first load starts.
        track.trackBelreNiaCatalog()
        loadBreathWorks()
    }

    private suspend fun emitBelreNiaUi(
        belreNia: BelreNia,
        uiModel: BelreNiaUiModel
    ) {
        val backgroundAudio = backgroundAudioChoiceRepository.getBackgroundAudioChoice()

        val imageItem = uiModel.imageItem
        val isImageDrawable = imageItem.isDrawable
        // The || short-circuits, so drawable images never call saveFile and always count as saved.
        val isFileSaved = isImageDrawable || storageRepository.saveFile(
            imageItem.imageName, storageRepository.cacheDirectory
        )

        // A message is only produced when the image is not saved and the request is local.
        val message = when {
            isFileSaved -> null
            imageItem.isLocalRequest() ->
                ArtworkUrlResolver.resolve(imageItem.miniArtWorkUrl)

            else -> null
        }

        // The artwork URL is only kept when the image is not saved and the request is not local.
        // This makes the message and the URL mutually exclusive. For example, a drawable image
        // gives null for both, and an unsaved local request gives only a message.
        val artworkUrl = when {
            isFileSaved || imageItem.isLocalRequest() -> null
            else -> imageItem.miniArtWorkUrl
        }

        // The model is forwarded to emitUiModel, which emits on Main in a new coroutine, so this
        // function does not wait for navigation to finish.
        emitUiModel(
            BelreNiaSessionModel(
                belreNia,
                imageItem,
                null,
                backgroundAudio,
                null,
                message,
                artworkUrl
            )
        )
    }

    private suspend fun handleAdFlow() {
        // If adding is allowed, the editor opens with no item. Otherwise the flow only emits
        // Dismiss and shows no dialog.
        if (adsOrchestrator.canAddBreathWorks()) {
            _navigation.emit(CatalogAction.EditBelreNia(null))
        } else {
            _event.emit(CatalogEvent.Dismiss.INSTANCE)
        }
    }

    private suspend fun handleCustomAdd() {
        // If adding is allowed, openBelreNia launches its own coroutine. If it is refused, a
        // dialog event is emitted that carries the custom-add action.
        if (adsOrchestrator.canAddBreathWorks()) {
            openBelreNia(null)
        } else {
            _event.emit(
                CatalogEvent.ShowAdOrPremiumDialog(
                    BelreNiaAction.ADD_CUSTOM_BREATH_WORK_AND_START_ACTIVITY
                )
            )
        }
    }

    fun emitUiModel(belreNiaUIModel: BelreNiaSessionModel) {
        viewModelScope.launch(Dispatchers.Main) {
            _navigation.emit(CatalogAction.MainActivity(belreNiaUIModel))
        }
    }

    fun selectItem(item: BelreNiaUiModel) {
        selectedItem = item
        viewModelScope.launch(Dispatchers.IO) {
            // Resolution runs on IO, and each of the four results leads to exactly one outward
            // emission.
            when (val addResult = addBelreNiaUseCase.resolveBelreNia(item)) {
                is BelreNiaCatalogState.Success -> {
                    selectedItem = null
                    emitBelreNiaUi(
                        addResult.belreNia,
                        item
                    )
                }

                BelreNiaCatalogState.Loading.INSTANCE -> {
                    // to show interstitial or premium dialog
                    _event.emit(
                        CatalogEvent.ShowAdOrPremiumDialog(
                            BelreNiaAction.ADD_BREATH_WORK
                        )
                    )
                }

                BelreNiaCatalogState.Refreshing.INSTANCE -> {
                    _event.emit(CatalogEvent.Dismiss.INSTANCE)
                    selectedItem = null
                }

                BelreNiaCatalogState.Initial.INSTANCE -> {
                    // The text is a fixed literal and is not a string resource.
                    _event.emit(CatalogEvent.ShowMessage("Already custom"))
                }
            }
        }
    }

    fun startCustomCreation() {
        viewModelScope.launch(Dispatchers.Main) {
            _navigation.emit(CatalogAction.MainActivityLaunch.INSTANCE)
        }
    }

    fun openBelreNia(item: BelreNiaUiModel?) {
        viewModelScope.launch(Dispatchers.Main) {
            _navigation.emit(CatalogAction.EditBelreNia(item))
        }
    }

    fun deleteBelreNia(id: String) {
        // The delete is called before the reload in the same coroutine, and loadBreathWorks then
        // launches its own coroutine to fetch the list again.
        viewModelScope.launch(Dispatchers.IO) {
            addBelreNiaUseCase.deleteBelreNia(id)
            loadBreathWorks()
        }
    }

    fun applyFilter(filter: BelreNiaFilterType) {
        // Runs on viewModelScope's default dispatcher. Only a DisplayedState is rewritten. Loading
        // and empty states keep their current value, so a filter chosen during loading is not
        // applied.
        viewModelScope.launch {
            val filtered = filterBreathWorksUseCase.filter(filter, breathWorks)
            _uiState.value = _uiState.value.let { state ->
                when (state) {
                    is CatalogViewState.DisplayedState ->
                        state.copy(
                            BelreNiaListUiModel.copyDefault(state.uiModel,
                                null, filtered, 1, null
                            )
                        )

                    else -> _uiState.value
                }
            }
        }
    }

    fun onNewBelreNia() {
        viewModelScope.launch(Dispatchers.IO) {
            // Access is resolved on IO, and each of the three decisions leads to a different path:
            // the editor directly, an ad-gated editor, or an ad-gated custom add that can show a
            // dialog.
            when (onNewBelreNiaUseCase.resolveAccess()) {
                CatalogStateResolver.AccessDecision.PremiumAccess.INSTANCE -> openBelreNia(null)
                CatalogStateResolver.AccessDecision.AdsAccess.INSTANCE -> handleAdFlow()
                CatalogStateResolver.AccessDecision.PremiumOffer.INSTANCE -> handleCustomAdd()
            }
        }
    }

    fun loadBreathWorks() {
        viewModelScope.launch (Dispatchers.IO){
            // LoadingState is set before fetching. On failure EmptyState is set and an Error
            // event is sent.
            _uiState.value = CatalogViewState.LoadingState.INSTANCE

            runCatching {
                getBelreNiaListUseCase.getBreathWorks()
            }.map { domainList ->
                mapBelreNiaToUIUseCase.buildBelreNiaItems(domainList)
            }.onSuccess { breathWorksList ->
                breathWorks = breathWorksList
                // A successful load always applies the All filter, so any filter chosen earlier is
                // reset after a reload, such as the one that follows a delete.
                val filtered = filterBreathWorksUseCase.filter(
                    BelreNiaFilterType.All,
                    breathWorks
                )
                // The title is a fixed literal.
                _uiState.value = CatalogViewState.DisplayedState(
                    BelreNiaListUiModel(
                        "Breathing Types",
                        filtered
                    )
                )
            }.onFailure { throwable ->
                _uiState.value = CatalogViewState.EmptyState.INSTANCE
                // If the throwable has no message, the string template inserts "null", so the
                // event reads "Fetch error: null".
                _event.emit(
                    CatalogEvent.Error("Fetch error: ${throwable.message}")
                )
            }
        }
    }
}
