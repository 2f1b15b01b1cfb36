package app.events

import app.data2.PreferencesStore
import java.util.Calendar

/**
 * The coroutine form of MonthlyEventGate: runs a suspending event at most once a calendar month
 * per key, with the last run time kept under "data"/key.
 */
class AdConfig(private val configStore: PreferencesStore) {

    suspend fun runMonthlyEvent(key: String, event: suspend () -> Unit) {
        val lastRun = configStore.getLong("data", key, 0L)
        val oneMonthAgo = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.timeInMillis
        if (lastRun < oneMonthAgo) {
            event()
            configStore.putLong("data", key, System.currentTimeMillis())
        }
    }
}
