/*
 * Builds fixed dark and light Material 3 color schemes and a one-file font family, and defines
 * RespiraTheme, which wraps content in MaterialTheme with the chosen scheme and AppTypography. The
 * dynamic system schemes are used only when dynamicColor is set on Android 12 or later; otherwise
 * one of the fixed schemes is used.
 */
@file:JvmName("RespiraThemeKt")

package app.theme

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.core.view.ViewCompat
import com.brasania.evolved_user.ballmovement.R

private val darkScheme = darkColorScheme(
    primary = color1,
    onPrimary = color2,
    primaryContainer = color3,
    onPrimaryContainer = color4,
    secondary = color9,
    onSecondary = color10,
    secondaryContainer = color11,
    onSecondaryContainer = color12,
    tertiary = color17,
    onTertiary = color18,
    tertiaryContainer = color19,
    onTertiaryContainer = color20,
    background = color25,
    onBackground = color26,
    surface = color27,
    onSurface = color28
)

/**
 * Only this scheme sets surfaceVariant, onSurfaceVariant and outline, so the dark scheme keeps the
 * darkColorScheme defaults for those.
 */
private val lightScheme = lightColorScheme(
    primary = color5,
    onPrimary = color6,
    primaryContainer = color7,
    onPrimaryContainer = color8,
    secondary = color13,
    onSecondary = color14,
    secondaryContainer = color15,
    onSecondaryContainer = color16,
    tertiary = color21,
    onTertiary = color22,
    tertiaryContainer = color23,
    onTertiaryContainer = color24,
    background = color29,
    onBackground = color30,
    surface = color31,
    onSurface = color32,
    surfaceVariant = color33,
    onSurfaceVariant = color34,
    outline = color35
)

/**
 * Only one font file is registered, under FontWeight.Normal, so every weight in this family draws
 * from that file.
 */
val sofiaSansFontFamily = FontFamily(
    Font(
        R.font.sofiasansmedium,
        FontWeight.Normal
    ),
)

@Composable
fun RespiraTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    // Dynamic color is available on Android 12+
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    val colorScheme = when {
        // The SDK check is needed because the dynamic scheme functions exist only from API 31.
        // With the default dynamicColor of false, this branch is never taken.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        darkTheme -> lightScheme
        else -> darkScheme
    }

    val view = LocalView.current
    // In layout previews there is no Activity window to change, so the side effect is skipped.
    if (!view.isInEditMode) {
        // This runs after every successful recomposition, so the status bar follows the current
        // scheme.
        SideEffect {
            // The view's own context must be an Activity for this cast to succeed.
            val window = (view.context as Activity).window
            window.statusBarColor = colorScheme.background.toArgb()
            ViewCompat.getWindowInsetsController(view)?.isAppearanceLightStatusBars = darkTheme
        }
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = AppTypography,
        content = content
    )
}
