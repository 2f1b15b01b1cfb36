package app.di

import app.session.mapping.SessionDtoParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SessionDtoParserDefinition {

    /**
     * Takes nothing from the scope, so each call returns a new parser.
     */
    fun create(scope: Scope, params: ParametersHolder): SessionDtoParser =
        SessionDtoParser()
}
