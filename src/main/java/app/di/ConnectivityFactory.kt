package app.di

import app.zenvilia.BelreNiaInfoFactory
import app.zenvilia.BelreNiaInfoResolver

object ConnectivityFactory {
    /**
     * Takes BelreNiaInfoFactory, the class ShareHelperFactory builds from Application.
     */
    fun create(scope: fj.a_2, params: cj.a_2) = BelreNiaInfoResolver(
        belreNiaInfoFactory = scope.c(BelreNiaInfoFactory::class, null, null)
    )
}
