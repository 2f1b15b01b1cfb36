/*
 * Fetches the video list from Firestore, maps it to entities and inserts or replaces each one
 * locally. The given version code is stored only when no insert fails.
 */
package app.refresh

import app.data2.AppDao
import app.data2.PreferencesStore
import app.events.AppUtils
import app.launch.VideoItemDataMapper
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreRepository

class VideoListRefresher(private val sharedPreferencesRepository: PreferencesStore, private val roomDatabaseRepository : AppDao) {

    private fun saveVideoListVersion(int: Int) {
        sharedPreferencesRepository.putInt(
            "global",
            "slodsteivovinri",
            int
        )
    }

    suspend fun refreshVideos(versionCode: Int): Boolean {
        var save = false
        var shouldReturnFalse = false
        AppUtils.helper.logDebug("ic", "sum")
        val videos = FirestoreRepository().getVideos()
        AppUtils.helper.logDebug("la", "sum")
        val entities = VideoItemDataMapper().mapToEntities(videos)
        for (it in entities) {
            AppUtils.helper.logDebug("la for each", "sum")
            save = false
            val result = roomDatabaseRepository.insertOrReplaceVideoItem(it)
            // -1 marks a failed insert. The loop keeps going, but any single failure means the
            // version is not saved, so the next check still sees a mismatch.
            if (result == -1L) {
                shouldReturnFalse = true
            }
        }
        // With zero fetched videos nothing can fail, so the version is saved and true is returned.
        if (shouldReturnFalse || save) return false
        else saveVideoListVersion(versionCode)
        return true
    }
}
