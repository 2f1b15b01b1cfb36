/*
 * Copies an older end-sound on/off choice into EndSoundRepository, at most once while a "data"
 * preference flag stays set. migrateEndSound sets that flag first. It then reads a "global" int
 * preference, and when that value is 154 or lower it saves either the legacy choice laid over the
 * default model or the default alone, then logs "Done".
 */
package app.migration

import app.analytics2.ErrorReporter
import app.data2.AppDao
import app.data2.PreferencesStore
import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.EndSoundDataModel
import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.EndSoundRepository

class EndSoundMigration(
    private val endSoundRepository: EndSoundRepository,
    private val roomDatabaseRepository: AppDao,
    private val sharedPreferencesRepository: PreferencesStore
) {

    suspend fun migrateEndSound() {
        if (!isMigrationDone()) {
            // The flag is written before the save, so a save that throws is not retried on later
            // calls.
            markMigrationDone()
            // A missing value reads as -1 and so takes the migration path. A value of 200 skips
            // the save, but the flag is already set.
            if (readGlobalInt() <= 154) {
                endSoundRepository.saveEndSoundDataModel(loadEndSoundSetting())
                logMigrationEvent("Done")
            }
        }
    }

    private suspend fun loadEndSoundSetting(): EndSoundDataModel {
        // Falls back to the repository's default model when no legacy value can be found.
        return loadLegacyEndSound() ?: getEndSoundRepository()
    }

    private fun logMigrationEvent(name: String) {
        ErrorReporter().logDocument(key, name)
    }

    private fun readGlobalInt(): Int {
        return sharedPreferencesRepository.getInt("global", "asqd23D", -1)
    }

    private suspend fun loadLegacyEndSound(): EndSoundDataModel? {
        val id = readStoredEndSoundId()

        // When no id is stored, the read returns its empty default and the database lookup is
        // skipped.
        if (id.isNotEmpty()) {
            val belreNiaData = roomDatabaseRepository.getBelreNiaFromId(id)
            val userParameterV2 = belreNiaData?.userParameterV2
            val soundParameterV2 = userParameterV2?.soundParameter
            val isEndSoundOn = soundParameterV2?.endSoundOn

            // A null anywhere along the chain (no row, parameters, sound parameter or flag)
            // returns null, which leads to the default model.
            if (isEndSoundOn != null) {
                val current = getEndSoundRepository()
                // The id and volume come from the default model, and only the on/off flag comes
                // from the legacy data.
                val newModel = current.copy(current.id, current.volume, isEndSoundOn)
                logMigrationEvent("old endSound activated - : [$isEndSoundOn]")

                return newModel
            }
        }

        return null
    }

    private suspend fun readStoredEndSoundId(): String {
        return sharedPreferencesRepository.getString("global", "sosdu89", "")
    }

    private fun isMigrationDone(): Boolean {
        return sharedPreferencesRepository.getBoolean("data", key, false)
    }

    private fun getEndSoundRepository(): EndSoundDataModel {
        return endSoundRepository.getDefaultEndSound()
    }

    private fun markMigrationDone() {
        sharedPreferencesRepository.putBoolean("data", key, true)
    }

    companion object {
        private const val key = "migration-end-sound"
    }

}
