package app.belrenia.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.events.AppUtils
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.v2.domain.entities.PatternRoomEntity
import com.brasania.evolved_user.ballmovement.v2.domain.entities.PhaseRoomEntity

// Kotlin form of DynamicBelreNiaSetupScreenKt.java (with the back and add icon lambdas of
// DynamicBelreNiaSetupComposables.java, BackIconComposable.java and AddDescComposable.java).

/**
 * Setup screen that edits a list of breathing patterns in local state and hands the current list
 * to onFinish when the user leaves by the back gesture or the navigation icon. The patterns
 * argument only seeds the state on first composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DynamicBelreNiaSetupScreen(patterns: List<PatternRoomEntity>, onFinish: (List<PatternRoomEntity>) -> Unit) {
    var patternList by remember { mutableStateOf(patterns) }
    // A null value means no dialog is open. A non-null value carries the row being edited.
    var editingPattern by remember { mutableStateOf<EditPatternDialogState?>(null) }
    AppUtils.logPatterns("INITIALISATION DynamicBelreNiaSetupScreen", patterns)

    BackHandler { onFinish(patternList) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.patterns) + "  - " + patternList.formatTotalDuration) },
                navigationIcon = {
                    IconButton(onClick = { onFinish(patternList) }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back))
                    }
                }
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = {
                val currentPatterns = patternList
                // Each add creates a fresh pattern with two phases of 5000 ms, tagged 1 and 2.
                val newPattern = PatternRoomEntity(mutableListOf(PhaseRoomEntity(5000L, 1), PhaseRoomEntity(5000L, 2)), 1)
                AppUtils.logPatterns("AVANT AJOUT NOUVEAU PATTERN", currentPatterns)
                patternList = patternList + newPattern
                AppUtils.logPatterns("APRÈS AJOUT NOUVEAU PATTERN", patternList)
            }) {
                Icon(Icons.Filled.Add, stringResource(R.string.add_desc))
            }
        }
    ) { paddingValues ->
        // Extra bottom space keeps the last row clear of the floating action button.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                top = paddingValues.calculateTopPadding(),
                bottom = paddingValues.calculateBottomPadding() + 52.dp
            )
        ) {
            itemsIndexed(patternList) { index, pattern ->
                MyListItem(
                    item = pattern.formatPattern,
                    onItemClick = { editingPattern = EditPatternDialogState(index, pattern) },
                    onDeleteClick = {
                        AppUtils.logPatterns("AVANT SUPPRESSION PATTERN[$index]", patternList)
                        // Removal is by position, not by equality.
                        patternList = patternList.filterIndexed { itemIndex, _ -> itemIndex != index }
                        AppUtils.logPatterns("APRÈS SUPPRESSION PATTERN", patternList)
                    }
                )
                HorizontalDivider()
            }
        }
    }

    val editing = editingPattern
    if (editing != null) {
        EditItemDialog(
            editing.pattern,
            onConfirm = { updatedPattern ->
                AppUtils.logPatterns("AVANT MISE À JOUR PATTERN[${editing.index}]", patternList)
                val updatedList = patternList.toMutableList()
                updatedList[editing.index] = updatedPattern
                patternList = updatedList
                AppUtils.logPatterns("APRÈS MISE À JOUR PATTERN", patternList)
                editingPattern = null
            },
            onDismiss = { editingPattern = null }
        )
    }
}
