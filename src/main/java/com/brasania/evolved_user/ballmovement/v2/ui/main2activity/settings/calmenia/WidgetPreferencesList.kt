package com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.calmenia

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModelLazy
import app.theme.RespiraTheme
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.widgetpreferences.WidgetPreferencesActivity
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

// Kotlin form of WidgetPreferencesList.java (which calls the synthetic setContent$default and the
// RespiraTheme facade under a name it does not have): same class, same three-layer Compose tree.

/**
 * Activity listing widgets whose preferences can be edited; it builds a three-layer Compose tree
 * in onCreate and reloads the list on every resume.
 */
class WidgetPreferencesList : ComponentActivity() {
    private var widgetPreferencesListViewModel: WidgetPreferencesViewModel? = null

    companion object {
        /** Gives the composable lambdas access to the view model. */
        @JvmStatic
        fun getViewModel(list: WidgetPreferencesList): WidgetPreferencesViewModel? = list.widgetPreferencesListViewModel
    }

    /**
     * The id travels under the "widgetactivityExtra" key, so WidgetPreferencesActivity must read
     * it with exactly that key.
     */
    private fun openWidgetActivity(widgetId: Int) {
        val start = Intent(this, WidgetPreferencesActivity::class.java)
        start.putExtra("widgetactivityExtra", widgetId)
        startActivity(start)
    }

    /** Only OpenWidget events start navigation; any other event type is ignored here. */
    fun onNavigate(calmeNiaUiEvent: CalmeNiaUiEvent) {
        if (calmeNiaUiEvent is CalmeNiaUiEvent.OpenWidget) {
            openWidgetActivity(calmeNiaUiEvent.widgetId)
        }
    }

    @OptIn(KoinInternalApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factoryProducer = CreationExtrasProvider(this, null, null, getKoinScope())
        // Must be assigned before setting content, because SurfaceContent and WidgetListScreen
        // read it through getViewModel.
        @Suppress("UNCHECKED_CAST")
        widgetPreferencesListViewModel = ViewModelLazy(
            WidgetPreferencesViewModel::class,
            ViewModelStoreProvider(this) as () -> androidx.lifecycle.ViewModelStore,
            factoryProducer as () -> androidx.lifecycle.ViewModelProvider.Factory
        ).value

        val surfaceContent = SurfaceContent(this)
        setContent {
            RespiraTheme(darkTheme = false, dynamicColor = false) {
                surfaceContent(currentComposer, 0)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val viewModel = widgetPreferencesListViewModel
            ?: throw UninitializedPropertyAccessException("lateinit property widgetPreferencesListViewModel has not been initialized")
        viewModel.loadWidgets()
    }
}
