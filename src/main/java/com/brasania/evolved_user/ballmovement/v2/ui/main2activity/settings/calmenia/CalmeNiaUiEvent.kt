package com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.calmenia

/** Navigation events from WidgetPreferencesViewModel to WidgetPreferencesList. */
sealed class CalmeNiaUiEvent {
    data class OpenWidget(val widgetId: Int) : CalmeNiaUiEvent()
}
