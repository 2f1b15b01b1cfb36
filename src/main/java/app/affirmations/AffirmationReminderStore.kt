/*
 * Keeps the affirmation feature's persisted state in the "global" preferences group: reminders as
 * JSON, the chosen media id and index, the stored affirmation ids, and migration flags. It also
 * reads and writes affirmation rows through the DAO, maps them to and from models, and cancels all
 * WorkManager work. Migration state lives in three keys: the done flag, the step, and the last
 * version code. migrateIfNeeded combines them, so the done flag and version code must be written
 * before the step can advance.
 */
package app.affirmations

import android.app.Application
import affirmations.Affirmation
import app.affirmation.AffirmationDefaults
import app.affirmation.AffirmationEntityMapper
import app.affirmation.AffirmationModelMapper
import app.analytics2.PeriodEventLogger
import app.data2.AppDao
import app.data2.PreferencesStore
import app.events.AppUtils
import androidx.work.WorkManager
import com.brasania.evolved_user.ballmovement.v2.domain.entities.affirmation.PositiveAffirmationReminder
import com.brasania.evolved_user.ballmovement.v2.domain.entities.affirmation.PositiveAffirmationReminderKt.fromJson
import com.brasania.evolved_user.ballmovement.v2.domain.entities.affirmation.PositiveAffirmationReminderKt.getDefaultReminders
import com.brasania.evolved_user.ballmovement.v2.domain.entities.affirmation.PositiveAffirmationReminderKt.toJson

class AffirmationReminderStore(
    private val sharedPreferencesRepository: PreferencesStore,
    private val databaseRepository: AppDao,
    private val application: Application,
) {
    /**
     * When the key is absent this returns -1, which is below 151, so migrateIfNeeded never
     * advances on an install that has not stored a version code.
     */
    private fun getLastVersionCode(): Int {
        return sharedPreferencesRepository.getInt(
            "global",
            "asqd23D",
            -1
        )
    }

    companion object

    // ================== Reminder ==================

    fun loadReminders(): List<PositiveAffirmationReminder> {
        // The defaults are computed first so that they can be returned when the stored JSON fails
        // to parse.
        val default = getDefaultReminders()
        val json = loadReminderJson()
        // Any Throwable from fromJson is logged as a "bug" period event and replaced by the
        // defaults, so a corrupt stored value never reaches the caller.
        return try {
            fromJson(json)
        } catch (e: Throwable) {
            PeriodEventLogger().logPeriodEvent(
                "bug",
                "Affirmations",
                "error 870: " + e.toString()
            )
            default
        }
    }

    fun saveReminder(newReminder: PositiveAffirmationReminder) {
        AppUtils.helper.logMessage(
            "save reminder " + newReminder.uid,
            "AffReminders"
        )
        // Only a one-element list is serialized, so saving replaces every stored reminder, and a
        // later loadReminders returns just this one.
        val list = listOf(newReminder)
        val value = toJson(list)
        sharedPreferencesRepository.putString(
            "global",
            "dfdgaoofkccbbsgand",
            value
        )
    }

    /**
     * On a fresh install the serialized defaults are returned, so loadReminders parses the
     * defaults through the same fromJson path.
     */
    fun loadReminderJson(): String {
        val default = getDefaultReminders()
        return sharedPreferencesRepository.getString(
            "global",
            "dfdgaoofkccbbsgand",
            toJson(default)
        )
    }

    // ================== Media ==================

    fun saveMedia(mediaId: String, index: Int) {
        // The media id and the index go under separate keys, and getStoredMediaId and
        // getStoredIndex read them back.
        sharedPreferencesRepository.putString(
            "global",
            "dfsklj28doajv983cbqpc089df",
            mediaId
        )
        sharedPreferencesRepository.putInt(
            "global",
            "dfkghjdhgjdhzyicndgxio",
            index
        )
    }

    // ================== TOOLS ==================

    fun cancelWork() {
        // cancelAllWork cancels every unfinished WorkManager request for the application, not just
        // affirmation work.
        WorkManager.getInstance(application)
            .cancelAllWork()

        AppUtils.helper.logMessage(
            "cancelAllWork",
            "affirmations"
        )
    }

    fun getStoredMediaId(defaultValue: String): String {
        return sharedPreferencesRepository.getString(
            "global",
            "dfsklj28doajv983cbqpc089df",
            defaultValue
        )
    }

    fun getStoredIndex(default: Int): Int {
        return sharedPreferencesRepository.getInt(
            "global",
            "dfkghjdhgjdhzyicndgxio",
            default
        )
    }

    /**
     * isMigrationDone counts only the value 1 as done, so writing 2, for example, reads back as
     * not done.
     */
    fun setMigrationDone(value: Int) {
        sharedPreferencesRepository.putInt(
            "global",
            "ppfdonsqddjazenc",
            value
        )
    }

    fun isMigrationDone(): Boolean {
        return sharedPreferencesRepository.getInt(
            "global",
            "ppfdonsqddjazenc",
            0
        ) == 1
    }

    /**
     * The step reads 0 until it is written, and migrateIfNeeded only ever moves it from 0 to 1.
     */
    fun getMigrationStep(): Int {
        return sharedPreferencesRepository.getInt(
            "global", "sdhueuueozepbvgdue",
            0
        )
    }

    fun setMigrationStep(value: Int) {
        sharedPreferencesRepository.putInt(
            "global",
            "sdhueuueozepbvgdue",
            value
        )
    }

    suspend fun fetchBlock(
        type: String,
        version: Int
    ): List<Affirmation> {
        // The rows come from the DAO's limited random query and are converted to Affirmation
        // models by a new entity mapper.
        val items = databaseRepository.getLimitedRandomAffirmations(type, version)
        return AffirmationEntityMapper().toModels(items)
    }

    suspend fun syncAffirmations(list: List<Affirmation>) {
        // Models are mapped back to entities before the insert, mirroring fetchBlock.
        val items = AffirmationModelMapper().toEntities(list)
        databaseRepository.insertAffirmations(items)
    }

    // ================== Affirmations ==================

    suspend fun getAffirmations(): List<String> {
        val default = setOf<String>()
        // A missing key and a stored empty set both come back empty, and both trigger the default
        // ids below.
        var ids = sharedPreferencesRepository.getStringSet(
            "global",
            "fdsflsj98dldfsfsdfks",
            default
        )
        // Nothing stored yet: persist the default ids and use them
        if (ids.isEmpty()) {
            // The defaults are persisted before they are returned, so the next call reads them
            // from storage instead of falling back again.
            saveAffirmations(AffirmationDefaults.getGlobalIds().toList())
            ids = AffirmationDefaults.getGlobalIds()
        }
        return ids.toList()
    }

    fun requestNextBlock() {
        val event = "getNextBlock"
        // Only an analytics event is logged here; nothing is fetched.
        PeriodEventLogger().logPeriodEvent(
            "affirmation",
            "name",
            event
        )
    }

    fun requestNextAffirmation() {
        // Like requestNextBlock, this only logs an event.
        val event = "getNextAffirmation"
        PeriodEventLogger().logPeriodEvent(
            "affirmation",
            "name",
            event
        )
    }

    fun saveAffirmations(affirmations: List<String>) {
        // Converting to a set drops duplicates, so ["a", "a", "b"] stores two ids.
        val set = affirmations.toSet()
        sharedPreferencesRepository.putStringSet(
            "global",
            "fdsflsj98dldfsfsdfks",
            set
        )
    }

    // Moves the migration step from 0 to 1 once migration is done and the version code is at least 151
    fun migrateIfNeeded() {
        val done = isMigrationDone()
        val step = getMigrationStep()
        // If the version code was never stored it is -1, so valid is false; with 151, done true
        // and step 0, the step becomes 1.
        val versionCode = getLastVersionCode()
        val valid = versionCode >= 151
        if (step == 0 && done && valid) {
            setMigrationStep(1)
        }
    }
}
