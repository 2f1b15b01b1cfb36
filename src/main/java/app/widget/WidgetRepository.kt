/*
 * Stores each widget's preferences as a Gson JSON string in one preferences file, under a key
 * built from a fixed prefix and the widget id. createWidget writes defaults, saveWidgetPreferences
 * overwrites the entry, removeWidget deletes it, and the readers parse it back. getAllWidgets
 * scans the whole file by key prefix, so no separate list of widget ids is kept. The dialog-seen
 * flag is handled by FlagReader and FlagWriter.
 */
package app.widget

import android.content.Context
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.service2.widgets.WidgetPreferencesDataModel
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import app.data2.PreferencesStore
import preferences.FlagReader
import preferences.FlagWriter

class WidgetRepository(
    private val sharedPreferencesRepository: PreferencesStore,
    private val context: Context,
    private val setHasSeenWidgetDialogUseCase: FlagWriter,
    private val hasSeenWidgetDialogUseCase: FlagReader,
) {
    private val gson = Gson()
    private var preferencesName = "adjqpdjdnqkdnzidjsndjq"


    /**
     * The same widgetId always maps to the same key, so saving, reading and removing a widget all
     * touch a single entry.
     */
    private fun widgetKey(widgetId: Int): String =
        "dosnienzkfjsdkj7dj8dnq7d_" + widgetId


    fun removeWidget(widgetId: Int) {
        val widgetKey = widgetKey(widgetId)
        sharedPreferencesRepository.remove(preferencesName, widgetKey)
    }

    fun getAllWidgets(): List<WidgetPreferencesDataModel> {
        val widgets = mutableListOf<WidgetPreferencesDataModel>()
        val allEntries = sharedPreferencesRepository.getAll(preferencesName)
        // A null map from getAll yields an empty list. Entries with a non-String value are
        // skipped, and a malformed JSON string is printed and skipped, so one bad entry does not
        // hide the others.
        allEntries?.entries?.forEach { entry ->
            if ((entry.key.startsWith("dosnienzkfjsdkj7dj8dnq7d")) && (entry.value is String)) {
                try {
                    val widgetPreferences = gson.fromJson(
                        entry.value as String,
                        WidgetPreferencesDataModel::class.java
                    )

                    widgets.add(widgetPreferences)
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                }
            }
        }
        return widgets
    }

    fun getDefaultWidgetPreferences(): WidgetPreferencesDataModel {
        val defaultName = context.getString(R.string.widget_default_title)
        // The defaults carry the localized title and isFirstSetup true, so the next refreshWidgets
        // binds the widget to a session.
        return WidgetPreferencesDataModel(defaultName, 0, "", null, isFirstSetup = true)
    }

    fun getWidgetPreferences(widgetId: Int): WidgetPreferencesDataModel {
        val widgetKey = widgetKey(widgetId)
        val json = sharedPreferencesRepository.getString(preferencesName, widgetKey, "")
        // A missing entry yields defaults tagged with the requested id, and these are not written
        // back. A stored entry is parsed without catching JsonSyntaxException, so a malformed one
        // reaches the caller.
        if (json.isEmpty()) return getDefaultWidgetPreferences().copy(widgetId = widgetId)
        return gson.fromJson(json, WidgetPreferencesDataModel::class.java)
    }

    /**
     * Parses every stored entry, and entries that fail to parse do not count.
     */
    fun hasWidgets(): Boolean = getAllWidgets().isNotEmpty()

    fun hasSeenWidgetDialog(): Boolean = hasSeenWidgetDialogUseCase.isEnabled()

    fun createWidget(widgetId: Int) {
        val widgetKey = widgetKey(widgetId)
        val defaultPreferences = getDefaultWidgetPreferences().copy(widgetId = widgetId)
        val json = gson.toJson(defaultPreferences)
        // Overwrites any existing entry for this id with defaults.
        sharedPreferencesRepository.putString(preferencesName, widgetKey, json)
    }

    fun saveWidgetPreferences(
        widgetId: Int,
        widgetPreferencesDataModel: WidgetPreferencesDataModel
    ) {
        val widgetKey = widgetKey(widgetId)
        // The key comes from the widgetId argument, not from the model's own widgetId field;
        // WidgetRefreshManager passes the model's own id.
        val json = gson.toJson(widgetPreferencesDataModel)
        sharedPreferencesRepository.putString(preferencesName, widgetKey, json)
    }

    fun markWidgetDialogSeen() {
        setHasSeenWidgetDialogUseCase.setEnabled()
    }

    /**
     * True only when a non-empty string is stored; unlike getAllWidgets, this does not check that
     * the JSON parses.
     */
    fun hasWidgetPreferences(widgetId: Int): Boolean {
        val widgetKey = widgetKey(widgetId)
        return sharedPreferencesRepository.getString(preferencesName, widgetKey, "").isNotEmpty()
    }
}
