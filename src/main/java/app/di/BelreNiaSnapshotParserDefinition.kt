package app.di

import app.mapper.BelreNiaSnapshotParser
import org.koin.core.scope.Scope

/**
 * The parser has no dependencies, so the scope and parameters are ignored.
 */
internal val BelreNiaSnapshotParserDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, BelreNiaSnapshotParser> =
    { _, _ -> BelreNiaSnapshotParser() }
