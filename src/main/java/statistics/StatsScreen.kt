/*
 * Draws the statistics screen from a StreakViewModel whose state flow supplies the regularity
 * gauge's values. The default view model is built below from Koin's root scope and kept in the
 * hosting view tree's ViewModelStoreOwner.
 */
package statistics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import app.postsession.regularity.RegularityPercentage
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

// Kotlin form of StatsScreenKt.java.

/** The statistics screen: a top space, then the regularity gauge. */
@Composable
fun StatsScreen(viewModel: StreakViewModel = koinStreakViewModel()) {
    // Each new state the flow emits recomposes the gauge with its regularity.
    val state by viewModel.stateFlow.collectAsState()
    Column(
        modifier = Modifier.fillMaxSize().padding(0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(54.dp))
        RegularityPercentage(state.regularity, Modifier.fillMaxWidth(1f), strokeWidth = 28.dp, expanded = true)
    }
}

/**
 * The view model from Koin's root scope, kept in the store of the view tree's ViewModelStoreOwner
 * (what LocalViewModelStoreOwner provides by default).
 */
@OptIn(KoinInternalApi::class)
@Composable
private fun koinStreakViewModel(): StreakViewModel {
    // Looked up from the hosting view, so the screen must sit in a view tree that has a
    // ViewModelStoreOwner, such as a fragment's; otherwise this throws with the message.
    val owner = checkNotNull(LocalView.current.findViewTreeViewModelStoreOwner()) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val scope = GlobalContext.get().scopeRegistry.rootScope
    // The constant keys keep the first result across recompositions. ViewModelProvider also hands
    // back the instance already in the owner's store, so the same view model outlives a recreated
    // composition.
    return remember(null, null) {
        val viewModelClass = StreakViewModel::class
        ViewModelProvider(owner, getViewModelFactory(owner, viewModelClass, null, null, null, scope))
            .get(viewModelClass.java)
    }
}
