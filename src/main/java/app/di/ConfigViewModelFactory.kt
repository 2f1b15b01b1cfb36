package app.di

import app.zenvilia.BelreNiaInfoFactory
import app.zenvilia.BelreNiaViewModel
import app.events.CustomerAnalytics

object ConfigViewModelFactory {
    /**
     * BelreNiaInfoFactory requested here is the class ShareHelperFactory builds from
     * Application.
     */
    fun create(scope: fj.a_2, params: cj.a_2) = BelreNiaViewModel(
        customerAnalytics = scope.c(CustomerAnalytics::class, null, null),
        belreNiaInfoFactory = scope.c(BelreNiaInfoFactory::class, null, null)
    )
}
