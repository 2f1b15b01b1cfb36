@file:JvmName("InfoDialog")

package app.postsession.regularity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.sofiaSansFontFamily
import com.brasania.evolved_user.ballmovement.R

// Kotlin form of InfoDialog.java and InfoDialogComposables.java.

/**
 * Shows the dialog only when show is true; otherwise it emits nothing. The message is laid out as
 * a column with one text per line, with a small spacer between lines.
 */
@Composable
fun showInfoDialog(
    show: Boolean,
    message: String,
    positiveButtonAction: () -> Unit,
    title: String = stringResource(R.string.how_does_it_work),
    titleColor: Color = MaterialTheme.colorScheme.scrim,
    messageSize: TextUnit = 16.sp
) {
    if (!show) return
    AlertDialog(
        onDismissRequest = positiveButtonAction,
        confirmButton = {
            TextButton(onClick = positiveButtonAction) {
                Text(stringResource(R.string.ok))
            }
        },
        title = {
            Text(
                title,
                Modifier.fillMaxWidth(),
                color = titleColor,
                fontSize = 26.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = sofiaSansFontFamily,
                textAlign = TextAlign.Center
            )
        },
        text = {
            Column(
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val lines = message.lines()
                lines.forEachIndexed { index, line ->
                    Text(line, fontSize = messageSize, fontWeight = FontWeight.Normal, fontFamily = sofiaSansFontFamily)
                    // A spacer is added only when another line follows.
                    if (index < lines.lastIndex) {
                        Spacer(Modifier.height(4.dp))
                    }
                }
            }
        },
        shape = RoundedCornerShape(16.dp)
    )
}

/** The explanation dialog with an empty title; its dismiss callback does nothing. */
@Composable
fun RegularityExplanationDialog() {
    showInfoDialog(true, stringResource(R.string.regularity_explanation), {}, "")
}
