package app.affirmations

import android.content.Context
import app.media.SharedPreferencesStore

/**
 * Whether the affirmations feature is on: the migration step that the settings checkbox writes
 * through AffirmationReminderStore.setMigrationStep (1 = on, 2 = off) is 1.
 */
class AffirmationsAvailability(private val context: Context) {

    fun isAvailable(): Boolean =
        SharedPreferencesStore(context).getInt("global", "sdhueuueozepbvgdue", 0) == 1
}
