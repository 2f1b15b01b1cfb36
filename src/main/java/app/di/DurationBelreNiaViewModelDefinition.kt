/*
 * Koin definition function for BelreNiaViewModel, which MainModules calls inside a viewModel
 * block. It receives that block's scope and parameters.
 */
package app.di

import android.app.Application
import app.data2.AppDao
import app.events.CustomerAnalytics
import app.onboarding.duration.BelreNiaViewModel
import org.koin.core.scope.Scope

object DurationBelreNiaViewModelDefinition {

    /**
     * Builds BelreNiaViewModel from Application, AppDao and CustomerAnalytics; params is not
     * read.
     */
    fun create(scope: Scope, params: org.koin.core.parameter.ParametersHolder): BelreNiaViewModel {
        // Each lookup uses an explicit class key, so the binding must be registered under exactly
        // that type. A missing one throws when the view model is requested.
        return BelreNiaViewModel(
            application       = scope.get(Application::class),
            roomDatabaseRepository            = scope.get(AppDao::class),
            onBoardingTracking = scope.get(CustomerAnalytics::class),
        )
    }

}
