package app.di

import app.zenvilia.BelreNiaInfoFactory
import app.zenvilia.BelreNiaViewModel
import app.events.CustomerAnalytics

object ConfigViewModelFactory {
    /**
     * BelreNiaInfoFactory requested here is the class ShareHelperFactory builds from
     * Application.
     */
    fun create(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder) = BelreNiaViewModel(
        customerAnalytics = scope.c(CustomerAnalytics::class, null, null),
        belreNiaInfoFactory = scope.c(BelreNiaInfoFactory::class, null, null)
    )
}
