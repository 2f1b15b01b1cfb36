/*
 * Hosts a dialog that edits a pattern's repetition count and timed phases, plus read-only text
 * helpers for patterns. EditItemDialog keeps each duration as a seconds string in remembered state
 * and shows it through DurationInput boxes that only accept text passing isValidDuration. On OK it
 * converts those strings back to milliseconds and hands a copied pattern to onConfirm. ModeSpinner
 * switches between "Breath" and the hold layout. The extension properties turn phase durations and
 * counts into minute/second labels.
 */
@file:JvmName("EditItemDialogKt")

package app.belrenia.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.v2.domain.entities.PatternRoomEntity
import com.brasania.evolved_user.ballmovement.v2.domain.entities.PhaseRoomEntity
import app.voice.RoomLabelFormatter
import app.events.AppUtils

/**
 * Stateless field: it shows whatever value it is given and passes each raw edit to onValueChange,
 * so the caller decides whether to accept or reject the text.
 */
@Composable
fun DurationInput(label: String, value: String, onValueChange: (String) -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = label,
            fontSize = 12.sp
        )

        Box(
            modifier = Modifier
                .width(60.dp)
                .height(40.dp)
                .border(1.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(4.dp)),
            contentAlignment = Alignment.Center
        ) {
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth(),
                textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.Center),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true
            )
        }
    }
}


@Composable
fun EditItemDialog(
    pattern: PatternRoomEntity,
    onConfirm: (PatternRoomEntity) -> Unit,
    onDismiss: () -> Unit
) {
    AppUtils.logPattern("AVANT ÉDITION DANS EditItemDialog", pattern)

    // A pattern opens in hold mode only when it has exactly one phase and that phase has type 3;
    // every other shape, including no phases, opens as "Breath".
    val initialMode = if (pattern.phases.size == 1 && pattern.phases.first().type == 3) "Hold" else "Breath"

    // remember has no keys, so every field below is set only on the first composition; a different
    // pattern passed in later will not reset what is shown.
    var mode by remember { mutableStateOf(initialMode) }
    var count by remember { mutableStateOf(pattern.count.toString()) }
    var breatheInDuration by remember {
        // Stored as seconds with a decimal part, e.g. 2500 ms becomes "2.5". If no phase has this
        // type, the field starts blank.
        mutableStateOf(pattern.phases.find { it.type == 1 }?.let { (it.duration / 1000.0).toString() } ?: "")
    }
    var holdDuration by remember {
        mutableStateOf(pattern.phases.find { it.type == 3 }?.let { (it.duration / 1000.0).toString() } ?: "")
    }
    var breatheOutDuration by remember {
        mutableStateOf(pattern.phases.find { it.type == 2 }?.let { (it.duration / 1000.0).toString() } ?: "")
    }
    var retentionDuration by remember {
        mutableStateOf(pattern.phases.find { it.type == 4 }?.let { (it.duration / 1000.0).toString() } ?: "")
    }
    var holdOnlyDuration by remember {
        // Filled only when the dialog opens in hold mode. Otherwise it starts blank, so switching
        // to hold without typing a value saves a 0 ms phase.
        mutableStateOf(if (initialMode == "Hold") pattern.phases.firstOrNull()?.let { (it.duration / 1000.0).toString() } ?: "" else "")
    }

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                val countVal = if (mode == "Breath") count.toIntOrNull() ?: pattern.count else 1
                val phases = if (mode == "Breath") {
                    // A comma is turned into a dot before parsing, so "1,5" gives 1500 ms. Blank
                    // or lone-separator input such as "." does not parse and becomes 0 ms; toLong
                    // drops any fraction of a millisecond.
                    val breatheInMs = breatheInDuration.replace(',', '.').toDoubleOrNull()?.times(1000)?.toLong() ?: 0L
                    val holdMs = holdDuration.replace(',', '.').toDoubleOrNull()?.times(1000)?.toLong() ?: 0L
                    val breatheOutMs = breatheOutDuration.replace(',', '.').toDoubleOrNull()?.times(1000)?.toLong() ?: 0L
                    val retentionMs = retentionDuration.replace(',', '.').toDoubleOrNull()?.times(1000)?.toLong() ?: 0L

                    // Breath mode always writes all four phases in the fixed type order 1, 3, 2,
                    // 4, whatever their order or presence in the original pattern. Phases left
                    // blank are kept with 0 ms.
                    listOf(
                        PhaseRoomEntity(duration = breatheInMs, type = 1),
                        PhaseRoomEntity(duration = holdMs, type = 3),
                        PhaseRoomEntity(duration = breatheOutMs, type = 2),
                        PhaseRoomEntity(duration = retentionMs, type = 4)
                    )
                } else {
                    val holdOnlyMs = holdOnlyDuration.replace(',', '.').toDoubleOrNull()?.times(1000)?.toLong() ?: 0L
                    listOf(PhaseRoomEntity(duration = holdOnlyMs, type = 3))
                }

                val updated = pattern.copy(phases = phases.toMutableList(), count = countVal)
                AppUtils.logPattern("APRÈS ÉDITION DANS EditItemDialog", updated)
                onConfirm(updated)
            }) {
                Text("OK")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("Cancel")
            }
        },
        title = {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The title slot holds the mode selector, so changing mode redraws the body below.
                ModeSpinner(
                    selectedMode = mode,
                    onModeSelected = { mode = it }
                )
            }
        },
        text = {
            Column(modifier = Modifier.fillMaxWidth()) {
                // Every test is mode == "Breath", so any other mode string, including the
                // localized hold label set by ModeSpinner, selects the hold layout and the hold
                // save path.
                if (mode == "Breath") {
                    OutlinedTextField(
                        value = count,
                        onValueChange = { newValue ->
                            // The repetition count only accepts digits
                            if (newValue.all { it.isDigit() }) {
                                count = newValue
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Count") },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }

                Text(
                    text = stringResource(R.string.duration),
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(modifier = Modifier.height(8.dp))

                if (mode == "Breath") {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // Each box keeps its previous text whenever an edit fails isValidDuration,
                        // e.g. typing a letter or a second separator.
                        DurationInput(stringResource(R.string.breathe_in), breatheInDuration) { newVal ->
                            if (isValidDuration(newVal)) breatheInDuration = newVal
                        }
                        DurationInput(stringResource(R.string.hold), holdDuration) { newVal ->
                            if (isValidDuration(newVal)) holdDuration = newVal
                        }
                        DurationInput(stringResource(R.string.breathe_out), breatheOutDuration) { newVal ->
                            if (isValidDuration(newVal)) breatheOutDuration = newVal
                        }
                        DurationInput("Rétention", retentionDuration) { newVal ->
                            if (isValidDuration(newVal)) retentionDuration = newVal
                        }
                    }
                } else {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        DurationInput(stringResource(R.string.hold), holdOnlyDuration) { newVal ->
                            if (isValidDuration(newVal)) holdOnlyDuration = newVal
                        }
                    }
                }
            }
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModeSpinner(selectedMode: String, onModeSelected: (String) -> Unit) {
    var expanded by remember { mutableStateOf(false) }
    // stringResource is composable, so the label is read here and captured; the onClick lambdas
    // below cannot call it.
    val hold = stringResource(R.string.hold)

    // expanded is local to this spinner and only controls whether the menu is open; the chosen
    // mode is reported through onModeSelected.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = !expanded }
    ) {
        // Read-only so the value only changes through the menu items. It displays selectedMode
        // exactly as the parent stores it.
        OutlinedTextField(
            value = selectedMode,
            onValueChange = {},
            readOnly = true,
            label = { Text("Mode") },
            modifier = Modifier
                .menuAnchor()
                .width(150.dp),
            trailingIcon = {
                ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
            }
        )

        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            DropdownMenuItem(
                text = { Text("Breath") },
                onClick = {
                    onModeSelected("Breath")
                    expanded = false
                }
            )
            // Reports the localized hold label, not the literal "Hold", so the parent's mode
            // string depends on the resource text.
            DropdownMenuItem(
                text = { Text(hold) },
                onClick = {
                    onModeSelected(hold)
                    expanded = false
                }
            )
        }
    }
}

// Accepts digits with an optional decimal part separated by '.' or ','
private fun isValidDuration(value: String): Boolean = Regex("\\d*([.,]\\d*)?").matches(value)

/**
 * Returns an empty string for patterns with fewer than two phases or a count below 2, so
 * single-phase hold patterns get no label.
 */
@get:JvmName("formatPhaseDuration")
val PatternRoomEntity.formatPhaseDuration: String
    get() = if (phases.size < 2 || count < 2) "" else {
        // The sum of phase durations times count; e.g. phases 4000+2000+4000+0 ms with count 9
        // give 90000 ms, which prints "1min 30sec". Integer division drops leftover milliseconds.
        val totalMs = phases.sumOf { it.duration } * count
        val totalSec = totalMs / 1000

        "${totalSec / 60}min ${totalSec % 60}sec"
    }
/**
 * Unlike formatPhaseDuration, this includes every pattern, even single-phase or count-1 ones. An
 * empty list gives "0m 00s".
 */
val List<PatternRoomEntity>.formatTotalDuration: String get() {
    val totalMs = sumOf { it.phases.sumOf { p -> p.duration } * it.count }
    val totalSec = totalMs / 1000
    // Seconds are zero-padded to two digits, e.g. 125500 ms is 125 s and prints "2m 05s"; minutes
    // are never wrapped into hours.
    return "%dm %02ds".format(totalSec / 60, totalSec % 60)
}
/**
 * Delegates all formatting to RoomLabelFormatter.INSTANCE.
 */
val PatternRoomEntity.formatPattern: String get() = RoomLabelFormatter.INSTANCE.formatPattern(this)
