package widgetconfig

/** The summary text of a widget's click behaviour, shown by WidgetPreferencesActivity. */
data class WidgetUiModel(val text: String)
