/*
 * Builds the main view model for Koin from eleven dependencies, each resolved from the scope.
 */
package app.di

import alarm.ui.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MainViewModelDefinition {
    fun create(scope: Scope, parameters: ParametersHolder): MainViewModel {
        // Each get() infers its type from the constructor parameter in that position, so every one
        // of these types must have a definition in the scope.
        return MainViewModel(
            scope.get(),   // getAllAlarmsUseCase
            scope.get(),   // saveAlarmUseCase
            scope.get(),   // alarmScheduler
            scope.get(),   // adsRepository
            scope.get(),   // scheduler
            scope.get(),   // deleteAlarmUseCase
            scope.get(),   // alarmPermissionChecker
            scope.get(),   // appDao
            scope.get(),   // featureAvailability
            scope.get(),   // application
            scope.get()    // screenFlagTracker
        )
    }
}
