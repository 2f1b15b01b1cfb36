/*
 * Draws a dialog title as one Text at 24sp in the theme's onSurfaceVariant colour, set in a font
 * family that holds only the semibold Crimson Text file, so the Bold weight in the style resolves
 * to that one file.
 */
package app.dialog2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.brasania.evolved_user.ballmovement.R

// Kotlin form of BasicTitleKt.java.

/** The font family is built once and shared by every BasicTitle call. */
private val titleFontFamily = FontFamily(Font(R.font.crimsontext_semibold, FontWeight.SemiBold))

/**
 * modifier comes first and has a default, so callers name title when they leave modifier out.
 */
@Composable
fun BasicTitle(modifier: Modifier = Modifier, title: String) {
    // The colour is read from MaterialTheme at composition, so the title follows whichever colour
    // scheme wraps it.
    Text(
        title,
        modifier,
        style = TextStyle(
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = titleFontFamily
        )
    )
}
