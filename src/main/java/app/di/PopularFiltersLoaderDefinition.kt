package app.di

import filters.PopularFiltersLoader
import org.koin.core.scope.Scope

/**
 * A Context must be bound in this scope.
 */
internal val PopularFiltersLoaderDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, PopularFiltersLoader> =
    { scope, _ ->
        PopularFiltersLoader(
            context = scope.get()
        )
    }
