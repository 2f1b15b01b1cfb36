/*
 * Turns stored video entities into UI models in input order. Each optional uri string is parsed
 * into a Uri, and the offline flag combines the resource flag with the Boolean returned by the
 * file storage's saveFile for the files directory.
 */
package app.launch

import android.net.Uri
import app.media.FileStorage
import app.video.model.VideoItemUIModel
import com.brasania.evolved_user.ballmovement.v2.domain.entities.VideoItemEntity

class VideoItemToModelMapper (
    private val storageRepository: FileStorage
) {

    suspend fun toUiModels(entities: List<VideoItemEntity>): List<VideoItemUIModel> {

        val licensedEntities = mutableListOf<VideoItemUIModel>()

        // Iterate through all items loaded from the database (local storage)
        entities.forEach { entity ->
            licensedEntities.add(entity.toUiModel())
        }

        return licensedEntities
    }

    private suspend fun VideoItemEntity.toUiModel(): VideoItemUIModel {
        // A null uri stays null; otherwise the string is parsed with Uri.parse.
        val parsedUri = this.uri?.let { uriString -> Uri.parse(uriString) }

        return VideoItemUIModel(
            this.id,
            this.fileName,
            this.miniThumbnailUrl,
            this.isResource,
            this.isFree,
            this.videoPath,
            this.isOfflineAvailable(),
            parsedUri
        )
    }

        private suspend fun VideoItemEntity.isOfflineAvailable(): Boolean {
            // Resource items are never offline available, and for them saveFile is not called
            // because && stops early.
            return !this.isResource && isFileStored(fileName)
        }

        private fun isFileStored(videoId: String): Boolean {
            return storageRepository.saveFile(
                videoId,
                storageRepository.getFilesDirectory()
            )
        }
}
