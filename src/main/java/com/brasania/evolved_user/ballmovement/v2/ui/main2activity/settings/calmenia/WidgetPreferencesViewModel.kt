/*
 * Backs the widget settings screen: loadWidgets reads the saved widget preferences, deletes those
 * whose ids the system no longer reports for BelreNiaWidgetProvider, relabels and sorts the rest,
 * and publishes a content state. Widget images are then refreshed through scheduleWidgetUpdate,
 * guarded by the `scheduled` flag. onAddWidgetClicked clears that flag, asks the system to pin a
 * widget and schedules a refresh 1.5 seconds later. Taps on a widget are sent to the screen as
 * OpenWidget events, and creating the view model records a page view.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.calmenia

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.ErrorReporter
import app.content.ScreenFlagTracker
import app.data2.PreferencesStore
import app.widget.WidgetRefreshManager
import app.widget.WidgetRepository
import app.widget2.CanPinWidgetUseCase
import app.widget2.WidgetPinRequester
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.service2.widgets.BelreNiaWidgetProvider
import com.brasania.evolved_user.ballmovement.service2.widgets.WidgetPreferencesDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

class WidgetPreferencesViewModel(
    private val sharedPreferencesRepository: PreferencesStore,
    private val widgetsRepository: WidgetRepository,
    private val application: Application,
    private val track: ScreenFlagTracker,
    private val canPinWidgetUseCase: CanPinWidgetUseCase,
    private val widgetPinManager: WidgetPinRequester,
    private val updateWidgetImages: WidgetRefreshManager
) : ViewModel() {

    // Prevents queuing more than one widget image refresh at a time
    private var scheduled = false

    /**
     * Holds CalmeNiaEmpty until loadWidgets first publishes content.
     */
    private val mutableUiState =
        MutableStateFlow<CalmeNiaUiState>(CalmeNiaUiState.CalmeNiaEmpty)
    val uiState = mutableUiState as StateFlow<CalmeNiaUiState>

    /**
     * Has no replay or buffer, so an event emitted while nothing is collecting is lost, and emit
     * waits while a collector is still handling the previous event.
     */
    private val mutableEvents = MutableSharedFlow<CalmeNiaUiEvent>()
    val events = mutableEvents.asSharedFlow()

    init {
        track.trackCalmeNiaPage()
    }

    /**
     * Nothing resets the flag when the refresh finishes, so after one refresh only
     * onAddWidgetClicked lets a later call refresh again.
     */
    private fun scheduleWidgetUpdate() {
        if (scheduled) return
        scheduled = true
        viewModelScope.launch(Dispatchers.IO) {
            updateWidgetImages.refreshWidgets(true)
        }
    }

    /**
     * Stale entries are removed before sorting, so widgets the system no longer reports never
     * reach the UI state; the repository reads and the system query run on the calling thread.
     */
    fun loadWidgets() {
        val widgetsPref = sortWidgets(widgetsRepository.getAllWidgets().toMutableList().apply {
            removeStaleWidgets(this)
        })

        mutableUiState.value = CalmeNiaUiState.CalmeNiaContent(
            isLoading = false,
            title = application.getString(R.string.widgets),
            widgetList = widgetsPref,
            emptyScreenUiModel = CalmeNiaUiState.WidgetPrefEmptyScreenUiModel(
                emptyScreenTitle = application.getString(R.string.widget_empty_screen_title),
                emptyScreenSubTitle = application.getString(R.string.widget_empty_screen_sub_title)
            ),
            canPinWidgets = canPinWidgetUseCase.isPinSupported(),
            fabDescription = application.getString(R.string.fab_add_widget_desc),
        )

        scheduleWidgetUpdate()
    }

    fun onAddWidgetClicked() {
        // Clearing the flag first is what lets the delayed call below start a new refresh after
        // the earlier one has already run.
        scheduled = false
        widgetPinManager.requestPinWidget()
        ErrorReporter().logDocument("Session", "prompt-add-widget-fab")
        viewModelScope.launch {
            delay(1500)
            scheduleWidgetUpdate()
        }
    }

    fun sendEvent(widgetId: Int) {
        viewModelScope.launch { mutableEvents.emit(CalmeNiaUiEvent.OpenWidget(widgetId)) }
    }

    /**
     * Only entries that are past first setup and have postClickLogic 0 get the home label as
     * title. Sorting uses sortedBy on String, which is stable and case-sensitive, so titles "b"
     * and "A" end up as "A" then "b".
     */
    fun sortWidgets(res: List<WidgetPreferencesDataModel>): List<WidgetPreferencesDataModel> {
        return res.map { prefs ->
            if (!prefs.isFirstSetup && prefs.postClickLogic == 0) {
                prefs.copy(
                    title = application.getString(R.string.post_click_bahavior_home)
                )
            } else {
                prefs
            }
        }.sortedBy {
            it.title
        }
    }

    /**
     * Changes the given list in place and deletes the matching repository entries. Example: saved
     * ids [3, 7] and system ids [7] give stale ids [3], so id 3 is removed from both.
     */
    fun removeStaleWidgets(allWidgetsPref: MutableList<WidgetPreferencesDataModel>) {
        val savedWidgetIds = allWidgetsPref.map { it.widgetId }
        val myWidgetIds = AppWidgetManager.getInstance(application).getAppWidgetIds(
            ComponentName(application, BelreNiaWidgetProvider::class.java)
        )
        val staleWidgetsIds = savedWidgetIds.filter { savedId ->
            savedId !in myWidgetIds
        }

        staleWidgetsIds.forEach { staleId ->
            widgetsRepository.removeWidget(staleId)
            // removeIf drops every entry with this id, duplicates included.
            allWidgetsPref.removeIf { it.widgetId == staleId }
        }
    }

}
