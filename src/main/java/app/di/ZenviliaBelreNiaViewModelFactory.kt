/*
 * Builds the BelreNiaViewModel from the scope's CustomerAnalytics and BelreNiaInfoFactory; the
 * parameters holder is never read.
 */
package app.di

import app.zenvilia.BelreNiaInfoFactory
import app.zenvilia.BelreNiaViewModel
import app.events.CustomerAnalytics

/**
 * Each create call builds a new view model.
 */
object ZenviliaBelreNiaViewModelFactory {
    /**
     * BelreNiaInfoFactory requested here is the class BelreNiaInfoFactoryFactory builds from
     * Application.
     */
    fun create(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder) = BelreNiaViewModel(
        scope.get(CustomerAnalytics::class, null, null),
        scope.get(BelreNiaInfoFactory::class, null, null), null, 4, null
    )
}
