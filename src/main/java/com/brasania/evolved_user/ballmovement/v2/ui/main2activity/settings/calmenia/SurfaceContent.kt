package com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.calmenia

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import app.calmenia.screens.Greeting2

// Kotlin form of SurfaceContent.java and WidgetListScreen.java: the two inner layers of the
// Compose tree that WidgetPreferencesList builds in onCreate. WidgetPreferencesList.java creates
// them as composable lambdas (new SurfaceContent(this)), so each stays a Function2 class.

/** Middle layer of the tree: a Surface coloured from the Material theme that hosts WidgetListScreen. */
internal class SurfaceContent(val list: WidgetPreferencesList) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            WidgetListContent(list)
        }
    }
    private val lambda = composableLambdaInstance(-836887084, true, content)

    override fun invoke(composer: Composer, changed: Int) {
        lambda.invoke(composer, changed)
    }
}

/** Innermost layer: hands Greeting2 the activity's view model and a reference to its onNavigate. */
internal class WidgetListScreen(val list: WidgetPreferencesList) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = { WidgetListContent(list) }
    private val lambda = composableLambdaInstance(1853795545, true, content)

    override fun invoke(composer: Composer, changed: Int) {
        lambda.invoke(composer, changed)
    }
}

@Composable
private fun WidgetListContent(list: WidgetPreferencesList) {
    // Goes through the static accessor because the field is private to the activity.
    val viewModel = WidgetPreferencesList.getViewModel(list)
        ?: throw UninitializedPropertyAccessException("lateinit property widgetPreferencesListViewModel has not been initialized")
    // List events come back through OnNavigateReference into WidgetPreferencesList.onNavigate.
    @Suppress("UNCHECKED_CAST")
    Greeting2("Android", widgetPreferencesListViewModel = viewModel, onNavigate = OnNavigateReference(list) as (CalmeNiaUiEvent) -> Unit)
}
