/*
 * Draws one row of an editable list. A tap on the row and a tap on its delete button go to
 * separate callbacks, so the parent decides what each one does.
 */
package app.belrenia.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Kotlin form of ListItemsKt.java (with the delete icon lambda of ListItemsComposables.java and
// DeleteButtonComposable.java).

/** A full-width clickable row: the item text, then a delete icon button. */
@Composable
fun MyListItem(item: String, onItemClick: () -> Unit, onDeleteClick: () -> Unit) {
    // Padding comes after clickable in the chain, so the padded area is part of the touch target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onItemClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all the width the button leaves. Long text wraps onto more
        // lines instead of pushing the button off the row, and the end padding keeps the text off
        // the button.
        Text(
            item,
            modifier = Modifier.weight(1f).padding(end = 8.dp),
            softWrap = true,
            style = MaterialTheme.typography.bodyLarge
        )
        // The button handles its own click, so deleting does not also fire onItemClick.
        IconButton(onClick = onDeleteClick) {
            // Accessibility services read this content description for the button.
            Icon(Icons.Filled.Delete, "Supprimer")
        }
    }
}
