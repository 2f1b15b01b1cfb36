package app.di

import app.migration.SoundChoiceMigration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Sound choice migration over the preferences store. */
internal val SoundChoiceMigrationDefinition: Scope.(ParametersHolder) -> SoundChoiceMigration =
    {
        SoundChoiceMigration(
            get(),
        )
    }
