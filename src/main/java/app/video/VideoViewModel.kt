/*
 * Backs a video picker: loadVideoList fills state with list items, and user actions report their
 * outcome as VideoActionResult values on events. Storage work runs on viewModelScope with the IO
 * dispatcher, and results go out through postValue, so observers receive them on the main thread.
 * Selecting a non-resource item renames its file in the files directory, runs the migration on
 * that item, and then posts a delete success or error depending on the rename result. Downloading
 * posts Dismissed first, then either success with the local file or an error.
 */
package app.video

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.ErrorReporter
import app.analytics2.PeriodEventLogger
import app.content.ScreenFlagTracker
import app.data2.PreferencesStore
import app.events.AppUtils
import app.launch.VideoListLoader
import app.media.FileStorage
import app.prefs.FeatureAvailability
import app.refresh.BelreNiaMigrator
import app.video.model.VideoItemUIModel
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class VideoViewModel(
    private val storageRepository: FileStorage,
    private val sharedPreferencesRepository: PreferencesStore,
    private val isPremiumUseCase: FeatureAvailability,
    private val getVideoUIModelsUseCase: VideoListLoader,
    private val deleteImageUsageInApp: BelreNiaMigrator,
    track: ScreenFlagTracker,
) : ViewModel() {

    /**
     * Holds no value until the first loadVideoList call finishes.
     */
    private val mutableState = MutableLiveData<List<VideoItemUIModel>>()
    val state: LiveData<List<VideoItemUIModel>> = mutableState

    /**
     * LiveData keeps only the latest result, so a newly attached observer receives the most recent
     * event again.
     */
    private val mutableEvents = MutableLiveData<VideoActionResult>()
    val events: LiveData<VideoActionResult> = mutableEvents

    /**
     * Creating the ViewModel by itself marks the tutorial as seen.
     */
    init {
        track.markTutorialSeen()
    }

    fun onVideoItemSelected(videoItemUIModel: VideoItemUIModel) {
        viewModelScope.launch(Dispatchers.IO) {
            // Resource items skip the rename and the migration and only post Idle.
            if (videoItemUIModel.isResource) {
                withContext(Dispatchers.Main) { mutableEvents.postValue(VideoActionResult.Idle.instance) }
                return@launch
            } else {
                val renamed = storageRepository.renameFile(
                    storageRepository.getFilesDirectory(),
                    videoItemUIModel.fileName
                )
                // The migration runs whether or not the rename succeeded. Only the rename's
                // Boolean decides which result is posted.
                deleteImageUsageInApp.migrateWork(videoItemUIModel)
                applySelection(renamed, videoItemUIModel)
            }
        }
    }

    fun loadVideoList() {
        viewModelScope.launch(Dispatchers.IO) {
            val map = getVideoUIModelsUseCase.loadVideos()
            withContext(Dispatchers.Main) { mutableState.postValue(map) }
        }
    }

    /**
     * Returns whatever saveFile returns for this name in the files directory. It runs on the
     * calling thread.
     */
    fun imageExists(imageName: String) =
        storageRepository.saveFile(
            imageName,
            storageRepository.getFilesDirectory()
        )

    fun logVideoDialogBug() {
        PeriodEventLogger().logPeriodEvent(
            "bug",
            "LearningBug",
            "VideoDialogfragmentCallBackBug"
        )
    }

    /**
     * Returns a file Uri only when the file already exists in the files directory. Otherwise it
     * logs, records a period event, emits SaveVideoError and returns null.
     */
    fun getVideoUri(videoItemUIModel: VideoItemUIModel): Uri? {
        val file = File(
            storageRepository.getFilesDirectory(),
            videoItemUIModel.fileName
        )
        if (file.exists()) {
            return Uri.fromFile(file)
        } else {
            AppUtils.helper.logError("error video load, ${videoItemUIModel.fileName}, ${file.path}", "video")
            PeriodEventLogger().logPeriodEvent(
                "bug",
                "video",
                "no video videopicker"
            )
            // This uses value rather than postValue, so the assignment is synchronous and the
            // method must be called on the main thread.
            mutableEvents.value = VideoActionResult.SaveVideoError("Error with video")
            return null
        }
    }

    /**
     * The flag is read from the use case on every call, not cached.
     */
    fun isPremium() = isPremiumUseCase.isAvailable

    private fun setGlobalFlag() {
        // Stores true in the "global" preferences group under a fixed key.
        sharedPreferencesRepository.putBoolean(
            "global",
            "djdks0dkdk0dozcn",
            true
        )
    }

    fun loadVideoFile(videoItemUIModel: VideoItemUIModel) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Dismissed is posted before the download starts, so the UI can close while the
                // file is fetched.
                mutableEvents.postValue(VideoActionResult.Dismissed.instance)
                val localFile = storageRepository.downloadFile(
                    videoItemUIModel.videoPath,
                    videoItemUIModel.fileName
                )
                // A null file means the storage layer reported failure without throwing. It is
                // reported as "video null".
                if (localFile != null) {
                    mutableEvents.postValue(
                        VideoActionResult.SaveImageSuccess(
                            videoItemUIModel, localFile
                        )
                    )
                } else {
                    mutableEvents.postValue(VideoActionResult.SaveVideoError("video null"))
                    PeriodEventLogger().logPeriodEvent(
                        "bug",
                        "video",
                        "video null"
                    )
                }
            } catch (e: CancellationException) {
                // Rethrown so cancelling the coroutine, for example when the scope is cleared,
                // ends it without posting an error.
                throw e
            } catch (e: Exception) {
                mutableEvents.postValue(VideoActionResult.SaveVideoError("Video error"))
                PeriodEventLogger().logPeriodEvent(
                    "bug",
                    "video",
                    e.message.toString()
                )
            }
        }
    }

    /**
     * Maps the rename result to a delete event. Both branches carry the string "1", so true gives
     * VideoDeleteSuccess(item, "1") and false gives VideoDeleteError(item, "1").
     */
    private suspend fun applySelection(
        definition: Boolean,
        videoItemUIModel: VideoItemUIModel
    ) {
        withContext(Dispatchers.Main) {
            mutableEvents.postValue(
                if (definition) {
                    VideoActionResult.VideoDeleteSuccess(videoItemUIModel, 1.toString())
                } else {
                    VideoActionResult.VideoDeleteError(videoItemUIModel, 1.toString())
                }
            )
        }
    }

    /**
     * Runs on the caller's thread: the preference flag is written first, then the item id is
     * logged.
     */
    fun onMediaVideoSelected(videoItemUIModel: VideoItemUIModel) {
        setGlobalFlag()
        ErrorReporter().logDocument("mediaVideoSelected", videoItemUIModel.id)
    }

}
