/*
 * Converts video data models into domain entities, one per model in input order, copying each
 * field across unchanged.
 */
package app.launch

import app.video.model.VideoItemDataModel
import com.brasania.evolved_user.ballmovement.v2.domain.entities.VideoItemEntity

class VideoItemDataMapper {
    suspend fun mapToEntities(
        models: List<VideoItemDataModel>
    ): List<VideoItemEntity> {
        // An empty input yields an empty list.
        val entities = mutableListOf<VideoItemEntity>()

        models.forEach { model ->
            entities.add(model.toEntity())
        }
        return entities
    }

    private suspend fun VideoItemDataModel.toEntity(): VideoItemEntity {
        // The entity's uri is always set to null.
        return VideoItemEntity(
            id = this.id,
            fileName = this.fileName,
            miniThumbnailUrl = this.miniThumbnailUrl,
            isResource = this.isResource,
            isFree = this.isFree,
            videoPath = this.videoPath,
            uri = null,
        )
    }
}
