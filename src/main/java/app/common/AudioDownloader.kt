/*
 * Downloads one audio file from a URI into the app's private "music" directory and reports the
 * outcome to a FeedbackCallback. The public fetch goes through runFetch, which signals the start,
 * waits one second, then runs downloadFile on the calling coroutine. downloadFile opens the
 * connection, streams the body to disk with percent progress, and checks the saved length against
 * the announced content length. Each download ends in a FeedbackResult passed to onFeedback, and a
 * length mismatch or an exception after writing starts deletes the partial file.
 */
package app.common

import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import app.analytics2.ErrorLogger
import app.events.AppUtils
import app.music.files.MusicFileHelper
import audio.choice.AudioItem
import kotlinx.coroutines.delay
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.lang.ref.WeakReference
import java.net.URL
import java.net.URLConnection

class AudioDownloader(private val listeners: FeedbackCallback) {

    /**
     * Treats an unknown length (contentLength below zero) as success, since there is nothing to
     * compare; otherwise the file size on disk must equal the announced length exactly.
     */
    private fun verifyDownload(
        downloadedFile: File,
        contentLength: Int,
        weakContext: WeakReference<Context>,
        folder: String,
        filename: String
    ): FeedbackResult {
        //Success
        return if (contentLength < 0 || contentLength.toLong() == downloadedFile.length()) FeedbackResult(
            true,
            ""
        ) else { //failed
            // Positive when bytes are missing: an announced 1000 with 900 on disk gives 100.
            val bugSize = contentLength.toLong() - downloadedFile.length()
            ErrorLogger().logError("Downloaded file length differs from original file by: $bugSize")
            val context = weakContext.get()
            MusicFileHelper.deleteTrack(context, folder, filename)
            FeedbackResult(false, "Oops something went wrong")
        }
    }

    private suspend fun delayedDownload(
        context: Context, audio: AudioItem,
        authUri: Uri,
    ): FeedbackResult {
        // Fixed one-second pause before any network work; it suspends the caller rather than
        // blocking a thread.
        delay(1000)
        return downloadFile(WeakReference(context), audio, authUri)
    }

    private fun downloadFile(
        context: WeakReference<Context>,
        audio: AudioItem,
        authUri: Uri,
    ): FeedbackResult {
        var fileStarted = false
        return try {
            val connection = openConnection2(authUri)
            var result: FeedbackResult? = null
            connection?.let {
                it.connect()
                val totalLength = it.contentLength
                val inputStream: InputStream = it.inputStream
                val fileInfo = getLocalPath(context, audio.folder, audio.fileName)
                // Set only once the target path is known, so the catch block deletes a file only
                // if writing could have begun.
                fileStarted = true
                val downloaded = saveStream(fileInfo, inputStream, totalLength)
                result = verifyDownload(
                        downloaded,
                        totalLength,
                        context,
                        audio.folder,
                        audio.fileName
                    )
            }
            // Only reached when openConnection2 returned null, since the let block otherwise
            // always assigns result.
            if (result == null) {
                ErrorLogger().logError("Learning bug, var is null")
                result = FeedbackResult(false, "")
            }
            result
        } catch (e: Exception) {
            ErrorLogger().logError("Exception download: ${e.message}")
            // Exceptions from connect, the stream or saveStream land here; the partial file is
            // removed so a broken track is not left behind.
            if (fileStarted) MusicFileHelper.deleteTrack(context.get(), audio.folder, audio.fileName)
            FeedbackResult(false, "Error download")
        }
    }

    private suspend fun runFetch(
        context: Context, audio: AudioItem, authUri: Uri,
    ) {
        notifyStart()
        val result = delayedDownload(context, audio, authUri)
        notifyDone(result)
    }

    private fun openConnection2(authUri: Uri): URLConnection? {
        return URL(authUri.toString()).openConnection()
    }

    private fun getLocalPath(
        context: WeakReference<Context>,
        folder: String,
        newMusicFile: String?
    ): String {
        val cw = ContextWrapper(context.get())
        val directory = cw.getDir("music", Context.MODE_PRIVATE)
        if (!directory.exists()) directory.mkdir()
        @Suppress("LocalVariableName") val file_path = directory.absolutePath + "/$newMusicFile"
        AppUtils.log("file info: $file_path", "audioFragment")

        return file_path
    }

    private fun notifyDone(result: FeedbackResult) {
        AppUtils.log("done: $result", "audioFragment")
        listeners.onFeedback(result)
    }

    private fun notifyStart() {
        listeners.onCancel()
        AppUtils.log("start download", "audioFragment")
    }

    /**
     * Copies the stream to the path in 1 KB chunks and returns the written File; both streams are
     * closed in finally, and any read or write exception propagates to downloadFile.
     */
    private fun saveStream(path: String, input: InputStream, totalLength: Int): File {
        val downloadFileResult = File(path)
        val output: OutputStream = FileOutputStream(downloadFileResult)
        try {
            val data = ByteArray(1_024)
            var total: Long = 0
            var count: Int
            while (input.read(data).also { count = it } != -1) {
                // total is a Long, so total times 100 cannot overflow Int on large files: 512000
                // of 1024000 bytes gives 51200000 / 1024000 = 50 percent. Skipping zero or
                // negative lengths avoids division by zero.
                total += count
                // progress in percent of the announced content length
                if (totalLength > 0) listeners.onOptionSelected(total.times(100).div(totalLength).toInt())
                output.write(data, 0, count)
            }
            output.flush()
        } finally {
            output.close()
            input.close()
        }
        return downloadFileResult
    }

    suspend fun fetch(context: Context, audio: AudioItem, authUri: Uri) {
        runFetch(context, audio, authUri)
    }

}
