package app.di

import app.common.ExtraWorkSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Extra work settings backed by the DAO. */
internal val ExtraWorkSettingsDefinition: Scope.(ParametersHolder) -> ExtraWorkSettings =
    {
        ExtraWorkSettings(
            roomDatabaseRepository = get(),
        )
    }
