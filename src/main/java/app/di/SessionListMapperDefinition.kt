package app.di

import app.session.mapping.SessionListMapper
import org.koin.core.scope.Scope

/**
 * The mapper needs no collaborators, so the scope and parameters go unused.
 */
internal val SessionListMapperDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, SessionListMapper> =
    { _, _ -> SessionListMapper() }
