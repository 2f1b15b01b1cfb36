package buttonnotifications

import app.content.ScreenFlagTracker
import app.data2.PreferencesStore

/** Where the user opened a selection from. */
enum class Source { IMAGE }

/**
 * The red dot on the session screen's image button: it shows until the image dialog has been opened
 * again (the flag ScreenFlagTracker.trackImageDialAgain sets). setSource records where the last
 * selection was started from.
 */
class BackgroundNotifications(
    private val tracker: ScreenFlagTracker,
    private val prefs: PreferencesStore,
) {
    fun setSource(source: Source) {
        prefs.putString("data", "button_notification_source", source.name)
    }

    fun isEnabled(): Boolean = !tracker.isLegacyFlagSet
}
