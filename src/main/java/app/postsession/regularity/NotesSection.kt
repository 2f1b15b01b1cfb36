/*
 * Draws the post-session notes block: a titleMedium label, an 8dp gap and a full-width outlined
 * field with a hint placeholder. The field is controlled. It shows notes and reports each edit
 * through onNotesChange, so the caller must keep the new text and pass it back, or typing will not
 * appear. Java callers reach these functions through the NotesSection class name.
 */
@file:JvmName("NotesSection")

package app.postsession.regularity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brasania.evolved_user.ballmovement.R

// Kotlin form of NotesSection.java and NotesSectionComposables.java.

/** Shows the notes label and an outlined field (with the hint as placeholder) in a full-width column. */
@Composable
fun showNotesSection(notes: String, onNotesChange: (String) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(stringResource(R.string.notes), style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.height(8.dp))
        // heightIn sets only a 120dp minimum, so several lines fit at first and long notes keep
        // growing the field.
        OutlinedTextField(
            notes,
            onNotesChange,
            Modifier.fillMaxWidth().heightIn(min = 120.dp),
            placeholder = { Text(stringResource(R.string.hint_notes)) }
        )
    }
}
