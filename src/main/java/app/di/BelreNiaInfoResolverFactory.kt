package app.di

import app.zenvilia.BelreNiaInfoFactory
import app.zenvilia.BelreNiaInfoResolver

object BelreNiaInfoResolverFactory {
    /**
     * Takes BelreNiaInfoFactory, the class BelreNiaInfoFactoryFactory builds from Application.
     */
    fun create(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder) = BelreNiaInfoResolver(
        scope.get(BelreNiaInfoFactory::class, null, null)
    )
}
