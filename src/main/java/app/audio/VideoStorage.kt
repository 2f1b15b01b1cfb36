/*
 * Fetches files from Firebase Cloud Storage in two ways: a suspending download of a storage path
 * into a named file under the given cache directory, and a callback-based lookup of a path's
 * download URL. Both log failures and report them as a neutral result, a null file or false with
 * Uri.EMPTY, instead of throwing. Both live in the companion of an abstract class, so callers use
 * them on the class itself.
 */
package app.audio

import android.net.Uri
import app.analytics2.ErrorLogger
import app.events.AppUtils
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await
import java.io.File

internal abstract class VideoStorage {

    companion object {
        /**
         * Returns the local File once the whole download task has completed, or null on any
         * non-cancellation failure.
         */
        suspend fun downloadFile(cacheDir: File, filename: String, path: String): File? {
            val storage = Firebase.storage
            val ref = storage.reference
            val localFile = File(cacheDir, filename)
            return try {
                // Download the stored file into localFile and wait for the task to finish
                val downloadTask = ref.child(path).getFile(localFile).await()
                AppUtils.helper.log("File downloaded successfully: ${localFile.path}", "pomme")
                localFile
            } catch (exception: CancellationException) {
                // Cancellation is rethrown so a cancelled coroutine stops here instead of being
                // reported as a failed download.
                throw exception
            } catch (exception: Exception) {
                val message = "Error getting download URL: ${exception.message}"
                AppUtils.helper.log("download video error: ${exception.message}" , "download" )
                ErrorLogger().logError(message)
                null
            }
        }

        fun getDownloadUrl(path: String, onSuccess: (Boolean, Uri) -> Unit) {
            val storage = Firebase.storage
            storage.reference.child(path).downloadUrl
                .addOnSuccessListener { url ->
                    onSuccess(true, url)
                    AppUtils.helper.log("Download url successfully obtain: $url", "pomme")
                }
                .addOnFailureListener { error ->
                    onSuccess(false, Uri.EMPTY)
                    val message = "Error getting download url: ${error.message}"
                    AppUtils.helper.log(message, "pomme")
                    ErrorLogger().logError(message)
                }
        }

    }

}
