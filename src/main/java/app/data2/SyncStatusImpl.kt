package app.data2

/**
 * The sync state that the audio list and the user-parameter defaults read: two flags kept in the
 * "global" preferences, both off until something sets them.
 */
class SyncStatusImpl(private val prefs: PreferencesStore) : SyncStatus {
    override fun isPending(): Boolean = prefs.getBoolean("global", "sync_pending", false)

    override fun isSynced(): Boolean = prefs.getBoolean("global", "synced", false)
}
