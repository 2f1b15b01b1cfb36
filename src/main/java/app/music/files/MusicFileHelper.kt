package app.music.files

import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import app.analytics2.ErrorReporter
import java.io.File

/**
 * Helpers the screens share: an event counter (logDocument counts message in the bundle collection
 * of the current period, as ErrorReporter.logDocument does), a long toast, and removing a
 * downloaded track from a private folder.
 */
class MusicFileHelper(context: Context) { companion object {
    @JvmStatic
    fun logDocument(bundle: String, message: String) = ErrorReporter().logDocument(bundle, message)

    @JvmStatic
    fun showLongToast(context: Context, message: String) = Toast.makeText(context, message, Toast.LENGTH_LONG).show()

    @JvmStatic
    fun deleteTrack(context: Context?, folder: String, fileName: String): Boolean =
        File(ContextWrapper(context).getDir(folder, Context.MODE_PRIVATE), fileName).delete()
} }
