package app.events

abstract class AppUtils {
    companion object AppHelper {
        @JvmField val helper = this
        @JvmStatic fun logDebug(s: String, tag: String = "") {}
        @JvmStatic fun log(s: String, tag: String = "") {}
        @JvmStatic fun logError(s: String, tag: String = "") {}
        @JvmStatic fun isLoggable(x: Int): Boolean = x == 1
        @JvmStatic fun isTwo(x: Int): Boolean = x == 2
        @JvmStatic fun formatSeconds(x: Long): String = x.toString()
        @JvmStatic fun formatDuration(x: Long): String = "%02d:%02d".format(x / 60, x % 60)
        @JvmStatic fun formatTime(x: Int, b: Boolean = false): Pair<String, String> = Pair((x / 60).toString(), (x % 60).toString())
        @JvmStatic fun getUserId(): String = "u"
        @JvmStatic fun isTimerMode(x: Int): Boolean = false
    }
}
