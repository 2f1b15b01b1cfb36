/*
 * Loads all video items from the database, maps them to UI models through the mapper, and appends
 * the extra videos, returning a mutable list.
 */
package app.launch

import android.app.Application
import app.data2.AppDao
import app.video.model.VideoItemUIModel

class VideoListLoader (
    private val application: Application,
    private val databaseRepository: AppDao,
    private val videoEntityToUIModelMapper: VideoItemToModelMapper
) {

    /**
     * Always empty, so loadVideos returns just the mapped database items.
     */
    private fun extraVideos(): List<VideoItemUIModel> {
        return emptyList()
    }

    suspend fun loadVideos(): MutableList<VideoItemUIModel> {

        val list = databaseRepository.getAllVideoItems()

        val localVideos = videoEntityToUIModelMapper.toUiModels(list).toMutableList()

        localVideos.addAll(extraVideos())

        return localVideos
    }
}
