/*
 * Lets the user choose which post-session sections to show through a dialog of labelled switches.
 * ShowDialog holds each toggle as local state seeded from prefs. PreferenceRow draws one
 * label-and-switch row and writes back through its callback. The OK button packs the states into a
 * new TaltaNoPreferencesDataModel for onConfirm. Dismissing returns nothing, so toggled values are
 * dropped.
 */
@file:JvmName("PreferencesDialog")

package app.taltano

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.v2.data.model.TaltaNoPreferencesDataModel

// Kotlin form of PreferencesDialog.java and PreferencesDialogComposables.java.

/**
 * Dialog with three toggles (streak, notes, daily practice), seeded from the prefs model.
 * Confirming hands onConfirm a new model built from all four states; nothing here edits the
 * percentage state, so it comes back exactly as it was seeded.
 */
@Composable
fun ShowDialog(prefs: TaltaNoPreferencesDataModel, onDismiss: () -> Unit, onConfirm: (TaltaNoPreferencesDataModel) -> Unit) {
    // remember has no key, so the seeds are read each time the dialog enters composition. A change
    // to prefs while it is open does not reset the switches.
    var streakShown by remember { mutableStateOf(prefs.displayStreak) }
    var notesShown by remember { mutableStateOf(prefs.displayNotes) }
    val percentageShown by remember { mutableStateOf(prefs.displayPercentage) }
    var dailyPracticeShown by remember { mutableStateOf(prefs.displayDailyPractice) }
    // The model's constructor is positional, in the order notes, streak, percentage, daily
    // practice, so reordering the arguments would swap toggles. The OK button does not close the
    // dialog itself; the caller hides it in onConfirm.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                onConfirm(TaltaNoPreferencesDataModel(notesShown, streakShown, percentageShown, dailyPracticeShown))
            }) {
                Text(stringResource(R.string.ok))
            }
        },
        title = { Text(stringResource(R.string.preferences)) },
        text = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                PreferenceRow(stringResource(R.string.display_streak), streakShown) { streakShown = it }
                PreferenceRow(stringResource(R.string.display_notes), notesShown) { notesShown = it }
                PreferenceRow(stringResource(R.string.daily_practice_label), dailyPracticeShown) { dailyPracticeShown = it }
            }
        },
        shape = RoundedCornerShape(24.dp)
    )
}

/**
 * Stateless: the switch shows checked and moves only when the caller updates that value from
 * onCheckedChange.
 */
@Composable
private fun PreferenceRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(label)
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}
