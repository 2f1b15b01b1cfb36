package app.media

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.analytics2.PeriodEventLogger
import app.audio.VideoStorage
import app.events.AppUtils
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Images live in the private "imageDir" app directory and videos in files/videoDir.
 */
class ImageFileStore(private val context: Context) : FileStorage {
    // =====================
    // Public API
    // =====================

    override suspend fun loadImage(urlStr: String): Bitmap? {
        // Declared outside the try so finally can disconnect even when connect() or reading
        // throws.
        var connection: HttpURLConnection? = null
        return try {
            val url = URL(urlStr)
            connection = (url.openConnection() as HttpURLConnection).apply {
                connect()
            }

            val input = connection.inputStream
            // decodeStream returns null for data it cannot decode. That null is returned without
            // logging.
            val bitmap = BitmapFactory.decodeStream(input)

            bitmap
        } catch (e: Exception) {
            // Covers a malformed URL, network failures and HTTP error statuses, which make
            // inputStream throw.
            logError("loadImage error: ${e.message}, img: $urlStr")
            null
        } finally {
            connection?.disconnect()
        }
    }

    override fun getPathFromUri(uri: Uri, filename: String): String? {
        return try {
            // A decode failure also falls through to the null-stream log
            context.contentResolver.openInputStream(uri)?.use {
                val bitmap = BitmapFactory.decodeStream(it)
                if (bitmap != null) {
                    val cacheDir = getCacheDirectory()
                    // Returns the bare file name, not a full path. The file sits in
                    // getCacheDirectory().
                    saveBitmap(bitmap, filename, cacheDir)
                } else {
                    logDecodeError()
                }
            } ?: logNullStreamError()
        } catch (e: Exception) {
            // Exceptions from opening, decoding or writing all end here and yield null.
            logLoadError(e)
        }
    }

    override fun saveBitmap(bitmap: Bitmap, filename: String, directory: File): String {
        // Ensure base dir exists
        if (!directory.exists()) {
            directory.mkdirs()
        }

        // Create target file directly in the base directory
        val file = File(directory, filename)

        // An existing file with the same name is overwritten. PNG is lossless, so the quality
        // value 100 has no effect.
        FileOutputStream(file).use { fos ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        }
        AppUtils.helper.logMessage("downloaded: ${file.absolutePath}")
        return file.name
    }

    private fun logLoadError(e: Exception): String? {
        logError("loadMedia error: ${e.message},")
        return null
    }

    private fun logNullStreamError(): String? {
        logError("InputStream is null")
        return null
    }

    private fun logDecodeError(): String? {
        logError("Failed to decode Uri into Bitmap")
        return null
    }

    // =========================
    // FILE-BASED OPERATIONS
    // =========================
    /** Returns the directory used for normal stored video files (non-cache). */
    override fun getFilesDirectory(): File {
        val dir = File(context.filesDir, "videoDir")
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    /** Returns the private directory used for stored images. */
    override fun getCacheDirectory(): File {
        // getDir creates the directory if it is missing and adds an "app_" prefix to its name.
        return ContextWrapper(context).getDir("imageDir", Context.MODE_PRIVATE)
    }

    /** Returns true if a file with the given name exists in the given directory */
    override fun saveFile(fileName: String, fileDir: File): Boolean {
        // Only checks that the file exists. Nothing is written.
        val file = File(fileDir, fileName)
        return file.exists()
    }

    /**
     * Deletes a file with the given `name` from the provided `directory`.
     * Returns true if the file was deleted, false otherwise.
     */
    override fun renameFile(fileDir: File, fileName: String) =
        File(fileDir, fileName).delete()

    /**
     * The target directory is created on demand by getFilesDirectory().
     */
    override suspend fun downloadFile(fileUrl: String, videoFileName: String): File? {
        return VideoStorage.downloadFile(getFilesDirectory(), videoFileName, fileUrl)
    }

    private fun logError(message: String) {
        AppUtils.helper.logMessage(message)
        // Every error goes to both the message log and an analytics event.
        PeriodEventLogger().logPeriodEvent("bug", "image", message)
    }
}
