/*
 * Shows a list of widget preferences held by a WidgetPreferencesViewModel as a Compose screen.
 * Greeting2 turns the view model's uiState into Compose state, passes each value from its events
 * flow to onNavigate, and asks for the data with loadWidgets. For a content state, MainContent
 * picks a loader, the empty view or the lazy list of cards. A card click becomes
 * WidgetListEvent.ItemClicked, which Greeting2 turns into sendEvent with the widget id. The add
 * button shows only when the content state allows pinning.
 */
package app.calmenia.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.LaunchedEffect
import app.dialog2.BasicTitle
import app.dialog2.LoaderView
import app.theme.color1
import app.calmenia.event.WidgetListEvent
import com.brasania.evolved_user.ballmovement.service2.widgets.WidgetPreferencesDataModel
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.calmenia.CalmeNiaUiEvent
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.calmenia.CalmeNiaUiState
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.calmenia.WidgetPreferencesViewModel

@Composable
fun Greeting2(
    name: String,
    modifier: Modifier = Modifier,
    widgetPreferencesListViewModel: WidgetPreferencesViewModel,
    onNavigate: (CalmeNiaUiEvent) -> Unit
) {

    // collectAsState recomposes this function each time uiState emits, so the state read below is
    // always the latest value.
    val uiState: State<CalmeNiaUiState> = widgetPreferencesListViewModel.uiState.collectAsState()

    // The Unit key starts collection once when the screen enters composition and cancels it when
    // the screen leaves. Recomposition does not restart it, so the onNavigate captured on first
    // composition is the one that gets called.
    LaunchedEffect(key1 = Unit) {
        widgetPreferencesListViewModel.events.collect { effect -> onNavigate(effect) }
    }

    val state = uiState.value
    // Any state other than CalmeNiaContent falls back to defaults. For example, CalmeNiaEmpty
    // gives canPinWidgets false, so there is no button, and the header reads "Titre par défaut".
    val canPinWidgets = if (state is CalmeNiaUiState.CalmeNiaContent) state.canPinWidgets else false
    val title = if (state is CalmeNiaUiState.CalmeNiaContent) state.title else "Titre par défaut"
    val fabDescription = if (state is CalmeNiaUiState.CalmeNiaContent) state.fabDescription else "Error"


    Scaffold(
        topBar = { NotesHeaderView(title) },
        floatingActionButton = {
            if (canPinWidgets) {
                // The click only notifies the view model. Any follow-up reaches the UI through
                // uiState or events.
                FloatingActionButton(
                    onClick = { widgetPreferencesListViewModel.onAddWidgetClicked() },
                    modifier = Modifier.padding(horizontal = 32.dp, vertical = 32.dp),
                    containerColor = color1,
                    contentColor = Color.White,
                ) {
                    Icon(imageVector = Icons.Default.Add, contentDescription = fabDescription)
                }
            }
        }
    ) { padding ->


        Box(modifier = Modifier
            .fillMaxSize()
            .padding(padding)
        ) {



            // Only the content state draws anything. CalmeNiaEmpty and other states leave the
            // padded box blank. This is separate from an empty list inside a content state, which
            // MainContent handles with its own empty view.
            when (state) {
                is CalmeNiaUiState.CalmeNiaContent -> MainContent(state) { event ->
                    when (event) {
                        is WidgetListEvent.ItemClicked -> {
                            // Only the widget id goes to the view model. The view model decides
                            // what the click leads to.
                            widgetPreferencesListViewModel.sendEvent(event.widgetId)
                        }
                    }
                }

                is CalmeNiaUiState.CalmeNiaEmpty -> {

                }

                else -> {

                }
            }
        }
    }

    // With the Unit key, loading runs once per entry into composition and not on the
    // recompositions that its own state updates cause.
    LaunchedEffect(key1 = Unit) {
        widgetPreferencesListViewModel.loadWidgets()
    }
}

@Composable
fun MainContent(
    state: CalmeNiaUiState.CalmeNiaContent,
    onEvent: (WidgetListEvent) -> Unit
) {
    Box(modifier = Modifier
        .fillMaxSize()
        .padding(16.dp)
    ) {

        Column(modifier = Modifier) {
            // The loading flag is checked before the list, so the loader replaces the list while
            // it is true, even if widgetList already holds items.
            if (state.isLoading) {
                LoaderView()
            } else if (state.widgetList.isEmpty()) {
                EmptyScreenView(state.emptyScreenUiModel)
            } else {
                MainLazyColumn(state) { onEvent(it) }
            }
        }
    }
}

/**
 * The whole card is clickable. A tap emits ItemClicked with this item's widgetId.
 */
@Composable
fun MainItemView(item: WidgetPreferencesDataModel, onEvent: (WidgetListEvent) -> Unit) {

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .wrapContentHeight()
            .clickable { onEvent(WidgetListEvent.ItemClicked(item.widgetId)) },
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceDim),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {

        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Round colored marker before the title
            Box(
                modifier = Modifier
                    .size(12.dp)
                    .background(MaterialTheme.colorScheme.surfaceContainerHigh, CircleShape)
            )

            // The spacer keeps a fixed 16dp gap between the 12dp marker and the title, which takes
            // the remaining width through weight(1f).
            Spacer(modifier = Modifier.width(16.dp))

            // Title -----------------------------------------------------------------------------------------------------------
            Text(
                text = item.title,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onSurfaceVariant)
            )

        }
    }


}

@Composable
private fun MainLazyColumn(
    state: CalmeNiaUiState.CalmeNiaContent,
    onEvent: (WidgetListEvent) -> Unit
) {
    LazyColumn {
        // No key is given, so rows are identified by position in widgetList, not by widget id.
        items(state.widgetList) {
            MainItemView(it) { event -> onEvent(event) }
        }
    }
}

/**
 * The header is a fixed 56dp-high strip with the title centred. Greeting2 uses it as the Scaffold
 * top bar.
 */
@Composable
fun NotesHeaderView(title: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {

        BasicTitle(title = title)


    }

}
