/*
 * Builds the widget preferences view model for Koin from seven dependencies, covering preference
 * storage, a widget repository, pinning, refresh and screen-flag tracking, each resolved from the
 * scope by parameter type.
 */
package app.di

import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.calmenia.WidgetPreferencesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WidgetPreferencesViewModelDefinition {
    fun create(scope: Scope, parameters: ParametersHolder): WidgetPreferencesViewModel {
        return WidgetPreferencesViewModel(
            scope.get(),   // prefStore
            scope.get(),   // widgetRepository
            scope.get(),   // application
            scope.get(),   // screenFlagTracker
            scope.get(),   // canPin
            scope.get(),   // pinWidget
            scope.get()    // widgetRefreshManager
        )
    }
}
