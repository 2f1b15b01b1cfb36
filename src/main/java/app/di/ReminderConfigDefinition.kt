package app.di

import app.mapper.BelreNiaSnapshotParser
import org.koin.core.scope.Scope

/**
 * The parser has no dependencies, so the scope and parameters are ignored.
 */
internal val ReminderConfigDefinition: Function2<Scope, cj.a_2, BelreNiaSnapshotParser> =
    { _, _ -> BelreNiaSnapshotParser() }
