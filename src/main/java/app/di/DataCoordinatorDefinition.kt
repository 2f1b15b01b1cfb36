/*
 * Builds the data coordinator from an alarm-listing use case and a scheduler, both resolved from
 * the Koin scope.
 */
package app.di

import alarm2.DataCoordinator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DataCoordinatorDefinition {
    fun create(scope: Scope, parameters: ParametersHolder): DataCoordinator {
        return DataCoordinator(
            scope.get(),   // getAllAlarmsUseCase
            scope.get()    // scheduler
        )
    }
}
