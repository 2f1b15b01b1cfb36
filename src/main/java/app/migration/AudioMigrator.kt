/*
 * Runs a one-time migration of background audio settings. migrate() returns early if a stored
 * done-flag is set or a stored version is high enough; otherwise runMigration() renames two music
 * files in the private "music" directory from .mp3 to .ogg, then saves a BackgroundAudioChoice
 * built from one stored work's sound parameters. That work is the one whose id was saved last, or
 * else the first row from the DAO. Each path that gets past the version check sets the done-flag,
 * including after exceptions, so later calls return early.
 */
package app.migration

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import app.analytics2.ErrorReporter
import app.bralavio.BackgroundAudioChoice
import app.data2.AppDao
import app.data2.PreferencesStore
import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.BackgroundAudioRepository
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia
import java.io.File

class AudioMigrator (
    private val sharedPreferencesRepository: PreferencesStore,
    private val roomDatabaseRepository: AppDao,
    private val backgroundAudioChoiceRepository: BackgroundAudioRepository,
    private val application: Application
){

    companion object {
        const val VERSION = 8
    }

    private fun needsVolumeMigration(): Boolean {
        val version = getStoredVersion()
        if ( version == -1) logMessage("musicVolMigr-no-appV-")
        // A stored value of 154 or more skips the migration; a missing value (-1) is logged and
        // falls through to running it.
        return  (version >= 154)
    }

    private fun getStoredVersion(): Int {
        return sharedPreferencesRepository.getInt("global",
            "asqd23D", -1)
    }

    private suspend fun getLastWorkId(): String {
        return sharedPreferencesRepository.getString("global",
            "sosdu89","")
    }

    private suspend fun loadBreathWorks(): BelreNia? {
        return roomDatabaseRepository.getAllBelreNiaItems().firstOrNull()
    }


    private fun isMigrationDone(): Boolean {
        return sharedPreferencesRepository.getBoolean("global"
            , "dk9dj7d7",false)
    }

    private suspend fun migrateWork(work: BelreNia) {

        val bwCount = roomDatabaseRepository.getBelreNiaCount()
        val ssCount = roomDatabaseRepository.getSessionCount()

        logMessage("bwCount: $bwCount - ssCount:$ssCount")

        queueBackgroundAudio(work)

        logMessage("done")
    }

    private suspend fun renameMusicFile(fileId: String, selectedMusicId: String): Boolean {
        val fileName = "$fileId.mp3"

        try {
            val directory: File = ContextWrapper(application).getDir("music", Context.MODE_PRIVATE)
            val currentFile = File(directory, fileName)

            // For example, fileId "6" turns "6.mp3" into "6.ogg" in the same directory.
            val newFileName = fileName.substringBeforeLast(".") + ".ogg"
            val newFile = File(directory, newFileName)

            if (currentFile.exists()) {
                // renameTo reports failure by returning false rather than throwing; both outcomes
                // are logged and the result is returned.
                val renamed = currentFile.renameTo(newFile)

                if(renamed) {
                    ErrorReporter().logDocument("migration-audio","[migrateFileName] sucess $fileName - $newFileName")
                }
                else ErrorReporter().logDocument("migration-audio","[migrateFileName] Échec du renommage de $fileName")

                return renamed
            } else {
                // A missing file is only logged when it is the currently selected music, so absent
                // unused files stay silent.
                if (fileId.isNotEmpty() && fileId == selectedMusicId) {
                    ErrorReporter().logDocument("migration-audio","[migrateFileName] Fichier selectionné $fileId - $fileName introuvable")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorReporter().logDocument("migration-audio","[migrateFileName] Erreur: ${e.message}")
        }

        return false
    }

    private suspend fun migrateMusic(work: BelreNia?) {
        // With no work or no selected id this is "", which never equals a non-empty fileId, so
        // missing-file logs are suppressed.
        val selectedMusicId = work?.userParameterV2?.soundParameter?.selectedMusicID ?: ""

        // Both renames run whatever the first returns; their results are not used.
        renameMusicFile("6", selectedMusicId)
        renameMusicFile("8", selectedMusicId)
    }

    private suspend fun queueBackgroundAudio(work: BelreNia) {
        val soundParameter = work.userParameterV2.soundParameter
        val volume = soundParameter.audioBackgroundVolume
        var newMusicID = soundParameter.selectedMusicID ?: "0"

        //if id 6 => map id 7
        if(newMusicID == "6") newMusicID = "7"

        val format =
            if (newMusicID == "6" || newMusicID == "8") ".ogg" else ".mp3"

        val fileName = "$newMusicID$format"

        // With music switched off, the choice is saved with volume 0 instead of the stored volume.
        val finalVolume = if (soundParameter.musicOn) volume else 0.0f

        val choice = BackgroundAudioChoice(newMusicID, finalVolume, fileName)

        backgroundAudioChoiceRepository.saveBackgroundAudioChoice(choice)
    }

    private fun setMigrationDone(done: Boolean) {
        sharedPreferencesRepository.putBoolean("global"
            , "dk9dj7d7",done)
    }

    private fun logMessage(string: String) {
        ErrorReporter().logDocument("migration-audio",string)
    }


    private suspend fun runMigration() {
        try {
            val lastId = getLastWorkId()
            val message =
                if(lastId.isNotEmpty()) {
                    val bw = roomDatabaseRepository.getBelreNiaFromId(lastId)
                    if (bw != null) {
                        migrateMusic(bw)
                        migrateWork(bw)
                        setMigrationDone(true)
                        // This early return skips the setMigrationDone call at the end, so the
                        // flag is set here first.
                        return
                    }
                    "error cant get saved last bw"
                } else {
                    "state - no last bw"
                }
            logMessage(message)
            //in case of it we ll derived the last active bw
            migrateMusic(null)
            val last = loadBreathWorks()
            last?.let { migrateWork(it) } ?: logMessage("Big Error - no BW to migrate")

        } catch (e: Throwable) {
            logMessage("audio-migr-error: ${e.message}")
        }
        // The flag is set even after a failure, so a failed migration is not retried.
        setMigrationDone(true)
    }

    suspend fun migrate() {
        val isDone = isMigrationDone()
        if(isDone) return

        val needsVolumeMigration = needsVolumeMigration()
        if(needsVolumeMigration) {
            setMigrationDone(true)
            return
        }

        runMigration()
    }
}
