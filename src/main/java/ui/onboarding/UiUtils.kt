package ui.onboarding

import android.content.Context
import android.content.res.Configuration
import android.view.Window
import androidx.core.view.WindowCompat

/** Whether the window's content is laid out inside the system bars (true) or behind them. */
fun configureWindow(window: Window, decorFitsSystemWindows: Boolean) {
    WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
}

/** Whether the context is in night mode. */
fun isDarkTheme(context: Context): Boolean =
    (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
