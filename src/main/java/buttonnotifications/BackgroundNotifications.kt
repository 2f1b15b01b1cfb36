package buttonnotifications

import app.data2.PreferencesStore
import app.launch.LaunchCounterProvider

/** The session-screen buttons that can carry the pulsing red dot. */
enum class Source { IMAGE }

/**
 * Decides when the session screen's media button carries its red dot: during the launch in which
 * it was first shown (setSource records that launch), and never in a later one.
 */
class BackgroundNotifications(
    private val prefs: PreferencesStore,
    private val launchCounter: LaunchCounterProvider,
) {
    private fun shownInLaunch(source: Source): Int = prefs.getInt("data", "button_notif_" + source.name, -1)

    fun isEnabled(): Boolean {
        val shownIn = shownInLaunch(Source.IMAGE)
        return shownIn == -1 || shownIn == launchCounter.launchCounter
    }

    fun setSource(source: Source) {
        if (shownInLaunch(source) == -1) {
            prefs.putInt("data", "button_notif_" + source.name, launchCounter.launchCounter)
        }
    }
}
