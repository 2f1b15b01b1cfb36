/*
 * Builds the settings view model for Koin from five dependencies, among them the preference and
 * affirmation stores, a dao and the application, each resolved from the scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import settings.AppSettingsViewModel

object AppSettingsViewModelDefinition {
    fun create(scope: Scope, parameters: ParametersHolder): AppSettingsViewModel {
        return AppSettingsViewModel(
            scope.get(),   // prefStore
            scope.get(),   // affirmationStore
            scope.get(),   // dao
            scope.get(),   // factory
            scope.get()    // application
        )
    }
}
