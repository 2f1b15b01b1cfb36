package app.events

import app.data2.PreferencesStore

/** The coroutine form of OneTimeEventGate (same rule, same keys): the block may suspend. */
class ConfigStore(private val preferences: PreferencesStore) {
    suspend fun runOnce(spKey: String, eventLogic: suspend () -> Unit) {
        if (!preferences.getBoolean("data", spKey, false)) {
            eventLogic()
            preferences.putBoolean("data", spKey, true)
        }
    }
}
