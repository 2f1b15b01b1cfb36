/*
 * Creates the breath view model for Koin; its constructor needs nothing from the scope.
 */
package app.di

import app.breath2.BreathViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BreathViewModelDefinition {
    fun create(scope: Scope, parameters: ParametersHolder): BreathViewModel {
        return BreathViewModel(
        )
    }
}
