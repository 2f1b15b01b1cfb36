package app.belrenia.list

import app.content.ScreenFlagTracker
import app.data2.PreferencesStore
import app.launch.LaunchCounterProvider

/** The Home buttons that can carry the blinking red dot. */
enum class ButtonType { FAB }

/**
 * Decides when Home's add button carries its red dot: until the user has opened the catalog
 * (the flag ScreenFlagTracker.trackBelreNiaCatalog sets). Each showing is recorded with the launch
 * it happened in.
 */
class BelreNiaTimer(
    private val tracker: ScreenFlagTracker,
    private val launchCounter: LaunchCounterProvider,
    private val prefs: PreferencesStore,
) {
    fun isVisible(): Boolean = !tracker.isSetupFlagSet

    fun showButton(type: ButtonType) {
        prefs.putInt("data", "button_shown_" + type.name, launchCounter.launchCounter)
    }
}
