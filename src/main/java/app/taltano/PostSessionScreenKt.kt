/*
 * Hosts the post-session page. showRoute fetches a TaltaNoViewModel for the session from the
 * global Koin context, collects its page state and regularity, and passes both to showScreen.
 * showScreen keeps the note text and the dialog flag as local Compose state and draws only the
 * sections the preferences enable. On continue it wraps the note in a PostSessionInput. Preference
 * choices go out through onPreferences to the view model, whose updated uiState redraws the page.
 */
@file:JvmName("PostSessionScreenKt")

package app.taltano

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.postsession.regularity.RegularityPercentage
import app.postsession.regularity.StreakSection
import app.postsession.regularity.showNotesSection
import app.preferences.PreferencesMapperKt
import com.brasania.evolved_user.ballmovement.v2.data.model.TaltaNoPreferencesDataModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import statistics.RegularityData

/**
 * The post-session page of one session, with its view model from the app's Koin graph. Leaving it
 * hands on the note written there.
 */
@Composable
fun showRoute(sessionId: String, onContinue: (PostSessionInput) -> Unit, modifier: Modifier = Modifier) {
    // Keyed on sessionId: the same view model is kept across recompositions, and a new one is
    // fetched with the new id only when the session changes.
    val viewModel = remember(sessionId) {
        GlobalContext.get().get<TaltaNoViewModel> { parametersOf(sessionId) }
    }
    val uiState by viewModel.uiState.collectAsState()
    val regularity by viewModel.regularity.collectAsState()
    Surface(modifier = modifier.fillMaxSize()) {
        // The notes-dialog callback is a no-op here. The view model is marked as left before the
        // caller receives the input.
        showScreen(uiState, {}, { input ->
            viewModel.onContinue()
            onContinue(input)
        }, regularity, viewModel::savePreferences)
    }
}

/**
 * The settings icon, then the streak, the regularity, today's practice and the note field, each
 * shown as the user's preferences say, and the continue button. The icon opens the preferences
 * dialog, whose confirmed choice goes to onPreferences.
 */
@Composable
fun showScreen(
    uiState: EndSessionUiState,
    onNotesDialogAction: (NotesDialogAction) -> Unit,
    onContinue: (PostSessionInput) -> Unit,
    regularity: RegularityData = RegularityData(0, 0),
    onPreferences: (TaltaNoPreferencesDataModel) -> Unit = {}
) {
    // Keyed on sessionId, so the field starts from the stored notes and resets only for another
    // session. Later changes to uiState.notes for the same session do not overwrite what the user
    // typed.
    var notes by remember(uiState.sessionId) { mutableStateOf(uiState.notes) }
    // Not keyed, so the dialog stays open across recompositions until it is dismissed or
    // confirmed.
    var showPreferences by remember { mutableStateOf(false) }
    val preferences = uiState.uiPreferences
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        IconButton(onClick = { showPreferences = true }, modifier = Modifier.align(Alignment.End), content = PostSessionComposables.lambda2)
        // Each section is drawn only when its own flag is set. With every flag false, only the
        // icon and the button remain.
        if (preferences.showStreak) {
            StreakSection(uiState.streakDays.currentStreak, uiState.streakDayslabel)
        }
        if (preferences.showRegularityPercentage) {
            RegularityPercentage(regularity, Modifier.fillMaxWidth(), fraction = 0.5f)
        }
        if (preferences.showDailyPractice) {
            Text(uiState.dailyMinutesPracticed, style = MaterialTheme.typography.titleMedium)
        }
        if (preferences.showNotesInput) {
            showNotesSection(notes) { notes = it }
        }
        // A blank note (empty or whitespace only, e.g. "  ") is sent as null and reported as
        // Dismiss. Any other text goes out unchanged, surrounding spaces included, and is reported
        // as Save.
        Button(
            onClick = {
                onNotesDialogAction(if (notes.isBlank()) NotesDialogAction.Dismiss.INSTANCE else NotesDialogAction.Save.INSTANCE)
                onContinue(PostSessionInput.WidgetRequest(notes.ifBlank { null }))
            },
            modifier = Modifier.fillMaxWidth(),
            content = PostSessionComposables.lambda1
        )
    }
    if (showPreferences) {
        // Seeded from the current preferences. Dismiss and confirm both close the dialog, but only
        // confirm hands the chosen model on.
        ShowDialog(PreferencesMapperKt.toPostDataModel(preferences), { showPreferences = false }) {
            showPreferences = false
            onPreferences(it)
        }
    }
}
