package app.calmenia.event

/** Events from the widget list items. */
sealed class WidgetListEvent {
    data class ItemClicked(val widgetId: Int) : WidgetListEvent()
}
