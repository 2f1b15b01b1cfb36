package audio.choice

/**
 * One row of the music choice list: the Audio it comes from (see AudioItemMapper), whether the user
 * may play it, and the folder of the app's private storage that a downloaded track goes into.
 */
data class AudioItem(
    val id: String,
    val index: Long,
    val name: String,
    val backendPath: String,
    val fileName: String,
    val isRawResource: Boolean,
    val resource: Int,
    val isFree: Boolean,
    val isBelreNiaAudio: Boolean,
    val durationInSec: Long,
    val isUnlocked: Boolean,
    val imageUrl: Any,
    val folder: String = "music",
)
