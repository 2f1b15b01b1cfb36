/*
 * Builds a screen-filling column holding two texts from the given UI model: the title in the
 * titleMedium style above the subtitle in the bodyMedium style. Both texts are centred both ways,
 * with 16 dp of padding around them.
 */
package app.calmenia.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.calmenia.CalmeNiaUiState

/** Empty state of the widget list: its title and subtitle, centred. */
@Composable
fun EmptyScreenView(uiModel: CalmeNiaUiState.WidgetPrefEmptyScreenUiModel) {
    // fillMaxSize lets Arrangement.Center place the pair in the middle of the whole screen;
    // without it the column would shrink to fit its texts.
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // textAlign centres each wrapped line inside its own text, while the column's alignment
        // centres the text block itself.
        Text(text = uiModel.emptyScreenTitle, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
        Text(text = uiModel.emptyScreenSubTitle, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
    }
}
