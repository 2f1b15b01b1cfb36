/*
 * Shows the current streak in a full-width card as three centred lines: a fixed title, the number
 * in bold display type and a label the caller supplies, all in one text colour.
 */
package app.postsession.regularity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.brasania.evolved_user.ballmovement.R

// Kotlin form of StreakSectionKt.java.

/** Card with a title, the streak number and a caller-supplied label, centred in a column. */
@Composable
fun StreakSection(streak: Int, label: String) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHighest)
    ) {
        Column(
            modifier = Modifier.padding(16.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Read once so all three texts share the active theme's onSurfaceVariant colour.
            val textColor = MaterialTheme.colorScheme.onSurfaceVariant
            Text(stringResource(R.string.actual_streak), color = textColor, style = MaterialTheme.typography.titleMedium)
            // The number is the plain toString of streak, so 0 shows as "0". No formatting or
            // pluralisation happens here.
            Text(
                streak.toString(),
                color = textColor,
                style = MaterialTheme.typography.displayMedium.copy(fontWeight = FontWeight.Bold)
            )
            // The label is not derived from streak here. TaltaNoViewModel picks the singular or
            // plural string for it.
            Text(label, color = textColor)
        }
    }
}
