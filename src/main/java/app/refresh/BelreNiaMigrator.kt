/*
 * Rewrites stored BelreNia records so their session media type becomes 1 and their imageID becomes
 * category "1", then saves media value 1 for that category in AffirmationReminderStore.
 * migrateImage picks records whose uid equals the image id, while migrateWork scans every record
 * and keeps those with media type 2 whose videoId equals the video id. Each changed record is
 * written back through insertBelreNia before the store is updated.
 */
package app.refresh

import app.affirmations.AffirmationReminderStore
import app.data2.AppDao
import app.video.model.VideoItemUIModel
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem

class BelreNiaMigrator(
    private val roomDatabaseRepository: AppDao,
    private val affirmationsCategoryRepository: AffirmationReminderStore
) {

    /**
     * Only works whose uid equals the image id are rewritten. Each is saved back through
     * insertBelreNia.
     */
    private suspend fun migrateImageWorks(image: ImageItem, category: String) {
        roomDatabaseRepository.getBelreNiaByUid(image.id).forEach {
            val updatedSession = it.userParameterV2.sessionParameters.copy(mediaType = 1)
            val updatedWork = it.copy(
                userParameterV2 = it.userParameterV2.copy(sessionParameters = updatedSession),
                imageID = category
            )
            roomDatabaseRepository.insertBelreNia(updatedWork)
        }
    }

    private fun markCategoryUpdated(category: String) {
        // Saves the same category and value as markCategoryChecked, so both entry points leave the
        // store in the same state.
        affirmationsCategoryRepository.saveMedia(category, 1)
    }

    private fun markCategoryChecked(category: String) {
        affirmationsCategoryRepository.saveMedia(category, 1)
    }

    private suspend fun migrateMatchingWorks(video: VideoItemUIModel, category: String) {
        // Reads the whole table and filters in memory, so cost grows with the number of stored
        // records.
        roomDatabaseRepository.getAllBelreNiaItems().forEach { work ->
            if (matchesVideo(work, video.id)) {
                val updatedSession = work.userParameterV2.sessionParameters.copy(mediaType = 1)
                val updatedWork = work.copy(
                    userParameterV2 = work.userParameterV2.copy(sessionParameters = updatedSession),
                    imageID = category
                )
                roomDatabaseRepository.insertBelreNia(updatedWork)
            }
        }
    }

    private fun matchesVideo(work: BelreNia, videoId: String): Boolean =
        work.userParameterV2.sessionParameters.run {
            // this.videoId is the session field, not the parameter. A record with mediaType 2 and
            // videoId "abc" matches video "abc"; after rewriting, its mediaType is 1, so a repeat
            // run skips it.
            mediaType == 2 && this.videoId == videoId
        }

    suspend fun migrateImage(image: ImageItem) {
        // Records are rewritten before the category is marked, so a failure while rewriting leaves
        // the store untouched.
        migrateImageWorks(image, "1")
        markCategoryUpdated("1")
    }

    suspend fun migrateWork(video: VideoItemUIModel) {
        migrateMatchingWorks(video, "1")
        markCategoryChecked("1")
    }
}
