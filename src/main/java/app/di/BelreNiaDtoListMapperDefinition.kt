package app.di

import app.mapper.BelreNiaDtoListMapper
import org.koin.core.scope.Scope

/**
 * The mapper is built without scope lookups, and the parameters go unused.
 */
internal val BelreNiaDtoListMapperDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, BelreNiaDtoListMapper> =
    { _, _ -> BelreNiaDtoListMapper() }
