/*
 * Renders a two-column grid of breath work cards, with a row of filter chips above it and a
 * spinner while loading, all driven by BelreNiaCatalogViewModel. The screen reads uiStateView to
 * decide what to draw and reads eventsView for one-time toasts and snackbars. A tap on a card
 * travels up as a BelreNiaAction through BelreNiaGrid to the screen. The screen turns each action
 * into a view-model call, an info dialog fragment or a delete confirmation. The screen keeps the
 * selected filter itself and passes each change to the view model through applyFilter, while
 * RecomposeTracker logs composition counts.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworkcatalog

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Create
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Priority
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworklist.BelreNiaListAdapter
import app.belrenia.BelreNiaUiModel
import app.zenvilia.BelreNiaFragment
import app.events.AppUtils
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BelreNiaCatalogScreen(viewModel: BelreNiaCatalogViewModel) {

    // collectAsState with no initial value needs a StateFlow, so the screen always starts from the
    // flow's current state rather than an empty placeholder.
    val uiState by viewModel.uiStateView.collectAsState()
    val context = LocalContext.current
    // Remembered so the same host survives recomposition; the Dismiss event branch and the
    // Scaffold's snackbarHost slot must refer to this one instance for snackbars to appear.
    val snackbarHostState = remember { SnackbarHostState() }
    // showSnackbar suspends until the snackbar goes away, so it is launched in its own coroutine
    // from this scope instead of inside the event collector.
    val scope = rememberCoroutineScope()

    // Handle one-time events
    LaunchedEffect(viewModel) {
        // Keyed on viewModel, this collector starts once per view-model instance and is cancelled
        // when the screen leaves composition or a different view model is passed in.
        viewModel.eventsView.collect { event ->
            when (event) {
                is CatalogEvent.ShowAdOrPremiumDialog -> {

                }

                is CatalogEvent.Error -> {
                    AppUtils.helper.showToast(context, event.message)
                }

                is CatalogEvent.ShowMessage -> {
                    AppUtils.helper.showToast(context, event.message)
                }

                is CatalogEvent.Dismiss -> scope.launch {
                    snackbarHostState.showSnackbar("Premium only", duration = SnackbarDuration.Short)
                }
            }
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(title = { Text(text = "Breath Works") },
                navigationIcon = {
                    IconButton(onClick = { viewModel.startCustomCreation() }) {
                        Icon(Icons.Filled.Create, contentDescription = null)
                    }
                })
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        floatingActionButton = {
            FloatingActionButton(onClick = {
                viewModel.onNewBelreNia()
            }) { Icon(Icons.Filled.Add, contentDescription = null) }
        }
    ) { innerPadding ->

        when (uiState) {
            is CatalogViewState.LoadingState -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }

            is CatalogViewState.EmptyState -> {
                // Todo: Show empty screen
            }

            is CatalogViewState.DisplayedState -> {
                // uiState is a delegated property and cannot be smart-cast by the is check above,
                // so the cast is written out explicitly.
                val uiModel = (uiState as CatalogViewState.DisplayedState).uiModel

                LaunchedEffect(uiModel) {
                }
                Column(
                    modifier = Modifier
                        .padding(innerPadding)
                        .fillMaxSize()
                ) {
                    val filters = viewModel.breathingTypes
                    // Remembered without a key inside this branch, so the selection resets to
                    // index 0 whenever the displayed branch leaves composition, for example when
                    // the state goes back to loading.
                    var selectedIndex by remember {
                        mutableIntStateOf(0)
                    }
                    // Labels and filter values come from the same breathingTypes list, so the chip
                    // at position i always applies filters[i].filter; tapping the third chip sets
                    // selectedIndex to 2 and calls applyFilter(filters[2].filter).
                    FilterBar(
                        filters = filters.map { stringResource(it.labelRes) },
                        selectedIndex = selectedIndex,
                        onFilterSelected = {
                            selectedIndex = it
                            viewModel.applyFilter(filters[it].filter)
                        }
                    )

                    BelreNiaGrid(
                        breathWorks = uiModel.breathWorks,
                        onItemClicked = { clickType, item ->
                            when (clickType) {
                                // Sent by a tap on a non-custom card's image area.
                                BelreNiaListAdapter.BelreNiaAction.SELECT_BREATH_WORK -> {
                                    viewModel.selectItem(item)
                                }

                                // Sent by a tap on a custom card's image area.
                                BelreNiaListAdapter.BelreNiaAction.EDIT_BREATH_WORK -> {
                                    viewModel.openBelreNia(item)
                                }

                                BelreNiaListAdapter.BelreNiaAction.SEE_MORE -> {
                                    // Shows the info dialog through the activity's
                                    // supportFragmentManager under the tag "fullScreenDialogInfo",
                                    // so the host context must be a FragmentActivity for this cast
                                    // to succeed.
                                    BelreNiaFragment.FACTORY.newInstance(item.belreNia).show((context as FragmentActivity).supportFragmentManager, "fullScreenDialogInfo")
                                }

                                BelreNiaListAdapter.BelreNiaAction.DELETE_CUSTOM_BREATH_WORK -> {
                                    // The delete call runs only from the confirm callback, and it
                                    // removes the item by its belreNia id.
                                    AppUtils.helper.showConfirmDialog(context, context.getString(R.string.delete)) {
                                        viewModel.deleteBelreNia(item.belreNia.id)
                                    }
                                }
                            }
                        }
                    )

                }
            }
        }
    }

}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BelreNiaGrid(
    breathWorks: List<BelreNiaUiModel>,
    onItemClicked: (BelreNiaListAdapter.BelreNiaAction, BelreNiaUiModel) -> Unit
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        contentPadding = PaddingValues(8.dp)
    ) {
        // The key is the belreNia id, which lets Compose keep each cell's state across filtering
        // and reordering; ids must be unique within the list, because LazyVerticalGrid rejects
        // duplicate keys. A single contentType lets every cell reuse any other cell's composition.
        items(
            count = breathWorks.size,
            key = { index -> breathWorks[index].belreNia.id },
            contentType = { "BelreNiaCard" }
        ) { index ->
            val bw = breathWorks[index]
            RecomposeTracker("bwCard")

            // animateItemPlacement depends on the stable key above to animate cells moving to new
            // positions when the list changes.
            BelreNiaCard(bw, modifier = Modifier.animateItemPlacement(), onClick = { action ->
                onItemClicked(action, bw)
            })
        }
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun BelreNiaCard(
    item: BelreNiaUiModel,
    modifier: Modifier = Modifier,
    onClick: (BelreNiaListAdapter.BelreNiaAction) -> Unit
) {

    // Values are cached and recomputed whenever the item fields they come from change
    val itemDescription = remember(item.description) { item.description }
    val itemName = remember(item.belreNia.name) { item.belreNia.name }
    val artWorkUrl = remember(item.imageItemUiModel.imageItem.miniArtWorkUrl) { item.imageItemUiModel.imageItem.miniArtWorkUrl }
    val isCustom = remember(item.belreNia.isCustom) { item.belreNia.isCustom }
    // isTwo runs only when breathPatternType changes, not on every recomposition of the card.
    val is2ColorType = remember(item.belreNia.breathPatternType) {
        AppUtils.helper.isTwo(
            item.belreNia.breathPatternType
        )
    }
    val breathPatternType = remember(item.belreNia.breathPatternType) { item.belreNia.breathPatternType }
    val seeMoreVisible = remember(is2ColorType, isCustom, item.belreNia.belreNiaInfo) { !is2ColorType && !isCustom && (item.belreNia.belreNiaInfo != null) }

    Column(
        modifier = modifier.padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Card(
            shape = RoundedCornerShape(22.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
            modifier = Modifier.fillMaxWidth()
        ) {
            // The whole 200dp image area is one click target that sends SELECT for built-in items
            // and EDIT for custom ones, and it never sends both.
            Box(
                modifier = Modifier
                    .height(200.dp)
                    .clickable(
                        onClick = {
                            if (!isCustom) {
                                onClick(BelreNiaListAdapter.BelreNiaAction.SELECT_BREATH_WORK)
                            } else {
                                onClick(BelreNiaListAdapter.BelreNiaAction.EDIT_BREATH_WORK)
                            }
                        }
                    ),
                contentAlignment = Alignment.TopStart) {
                    // Glide caches both the source and the transformed image on disk and loads at
                    // high priority; Crop scales the artwork to fill the box and trims whatever
                    // spills over.
                    GlideImage(
                        model = artWorkUrl,
                        modifier = Modifier.fillMaxSize(),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        requestBuilderTransform = { requestBuilder ->
                            requestBuilder
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .priority(Priority.HIGH)
                        }
                    )
                    // Drawn after the image so it lays a 35% black layer over the artwork beneath
                    // the white description text.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Black.copy(alpha = 0.35f))
                    )
                // Children of a Box draw in order, so the description sits above both the image
                // and the dark layer.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(12.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(text = itemDescription, color = Color.White)
                }
                // Drawn last, so these buttons sit on top of everything else. An IconButton
                // handles its own taps, so pressing info or delete does not also fire the card's
                // select or edit click.
                Row(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Info appears only for non-custom items that are not a two-pattern type and
                    // have belreNiaInfo. Delete appears only for custom items, so the two
                    // buttons never show together.
                    if (!AppUtils.helper.isTwo(breathPatternType) && !item.belreNia.isCustom && (item.belreNia.belreNiaInfo != null)) {
                        IconButton(
                            onClick = {
                                onClick(BelreNiaListAdapter.BelreNiaAction.SEE_MORE)
                            }
                        ) {
                            Icon(Icons.Filled.Info, contentDescription = null)
                        }
                    }
                    if (item.belreNia.isCustom) {
                        IconButton(
                            onClick = {
                                onClick(BelreNiaListAdapter.BelreNiaAction.DELETE_CUSTOM_BREATH_WORK)
                            }
                        ) {
                            Icon(Icons.Filled.Delete, contentDescription = null)
                        }
                    }
                }
            }
        }
        // The name sits below the card rather than on the image, limited to one line and cut with
        // an ellipsis.
        Text(
            item.belreNia.name,
            modifier = Modifier.padding(start = 8.dp, top = 4.dp),
            color = Color.Black,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Stateless: the caller owns selectedIndex and must pass it back in after onFilterSelected for the
 * highlight to move.
 */
@Composable
fun FilterBar(
    filters: List<String>,
    selectedIndex: Int,
    onFilterSelected: (Int) -> Unit
) {
    RecomposeTracker("filter")
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        itemsIndexed(filters) { index, text ->
            val isSelected = index == selectedIndex
            // The order of the modifiers sets the layout: the first 8dp padding is a transparent
            // margin outside the green pill, and clickable covers only the pill. The inner 12dp by
            // 8dp padding spaces the text inside the pill. A chip is therefore its text width plus
            // 24dp plus a 16dp margin, with another 8dp between chips from spacedBy.
            Text(
                text = text,
                modifier = Modifier
                    .padding(8.dp)
                    .background(
                        color = if (isSelected) Color(0xFF2E7D32) else Color.Transparent,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .clickable { onFilterSelected(index) }
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                color = if (isSelected)
                    Color.White
                else
                    Color.Black
            )
        }
    }
}

/**
 * Keeps a counter for each call site and logs it after every composition of this function that is
 * committed, tagged so that different call sites can be told apart in the log.
 */
@Composable
fun RecomposeTracker(tag: String) {
    // Remembered so the count survives recomposition; it starts at 0 and first logs 1.
    val count = remember { mutableStateOf(0) }

    // SideEffect runs only after a composition is applied, so abandoned compositions are not
    // counted. The state is written here and not read during composition, so the increment does
    // not itself cause another recomposition.
    SideEffect {
        count.value++
        AppUtils.helper.logDebug("$tag recomposed ${count.value} times", "RecomposeTracker")
    }
}
