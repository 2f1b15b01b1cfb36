package com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.calmenia

import com.brasania.evolved_user.ballmovement.service2.widgets.WidgetPreferencesDataModel

// Kotlin form of CalmeNiaUiState.java under the names its Kotlin callers use (WidgetPreferencesViewModel
// builds it, WidgetList.kt draws it); the Java copy stays out of the build.

/** State of the widget list screen: the list with its texts, or nothing loaded yet. */
sealed class CalmeNiaUiState {

    data class CalmeNiaContent(
        val isLoading: Boolean,
        val title: String,
        val widgetList: List<WidgetPreferencesDataModel>,
        val emptyScreenUiModel: WidgetPrefEmptyScreenUiModel,
        val canPinWidgets: Boolean,
        val fabDescription: String
    ) : CalmeNiaUiState()

    /** Title and subtitle shown when no widget is placed. */
    data class WidgetPrefEmptyScreenUiModel(val emptyScreenTitle: String, val emptyScreenSubTitle: String)

    object CalmeNiaEmpty : CalmeNiaUiState()
}
