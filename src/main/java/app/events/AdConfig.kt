package app.events

import app.data2.PreferencesStore
import java.util.Calendar

/** The coroutine form of MonthlyEventGate (same rule, same keys): the block may suspend. */
class AdConfig(private val preferences: PreferencesStore) {
    suspend fun runMonthlyEvent(spKey: String, eventLogic: suspend () -> Unit) {
        val oneMonthBeforeTime = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.timeInMillis
        if (preferences.getLong("data", spKey, 0L) < oneMonthBeforeTime) {
            eventLogic()
            preferences.putLong("data", spKey, System.currentTimeMillis())
        }
    }
}
