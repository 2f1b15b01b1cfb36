package audio.choice

/**
 * One background-music track as the music picker shows it: the track's catalogue data, whether
 * the user may play it (free, premium or unlocked by an ad), and its cover (a URL or a drawable
 * id).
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
    val imageUrl: Any
) {
    /** The app-private folder a downloaded track is kept in (the one AudioFileChecker looks in). */
    val folder: String get() = "music"
}
