package app.di

import app.belrenia.BelreNiaFilter2
import app.belrenia.BelreNiaFilterImpl
import filters.PopularFiltersLoader

object BelreNiaFilterImplFactory {
    /**
     * The cast makes the inferred return type BelreNiaFilter2 rather than BelreNiaFilterImpl.
     */
    fun create(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder) = BelreNiaFilterImpl(
        scope.get(PopularFiltersLoader::class, null, null)
    ) as BelreNiaFilter2
}
