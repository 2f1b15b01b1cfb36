/*
 * Supplies a Koin creation function that builds Main2ViewModel from eighteen dependencies, each
 * resolved from the passed scope.
 */
package app.di

import app.screenstate.Main2ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object Main2ViewModelDefinition {

    /**
     * Every argument is an untyped scope.get() whose type Kotlin infers from the constructor
     * parameter at that position, so the count here must match the constructor; params is unused.
     */
    fun create(scope: Scope, params: ParametersHolder): Main2ViewModel =
        Main2ViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )

}
