/*
 * Koin definition for FullScreenViewModel, invoked from the viewModel block in MainModules with
 * the block's scope and parameters.
 */
package app.di

import app.content.ScreenFlagTracker
import app.data2.PreferencesStore
import app.fullscreen.ui.FullScreenViewModel
import org.koin.core.scope.Scope

object FullScreenViewModelDefinition {

    /**
     * FullScreenViewModel needs only PreferencesStore and ScreenFlagTracker; params is ignored.
     */
    fun create(scope: Scope, params: org.koin.core.parameter.ParametersHolder): FullScreenViewModel {
        // The arguments are positional, so their order must follow the constructor. Each lookup
        // throws if its type is unbound.
        return FullScreenViewModel(
            scope.get(PreferencesStore::class),
            scope.get(ScreenFlagTracker::class),
        )
    }

}
