package audio.choice

import android.content.Context
import android.content.ContextWrapper
import java.io.File

/** Whether a music track has already been downloaded into the app's private "music" folder. */
object AudioFileChecker {
    fun isPresent(context: Context, fileName: String): Boolean =
        File(ContextWrapper(context).getDir("music", Context.MODE_PRIVATE), fileName).exists()
}
