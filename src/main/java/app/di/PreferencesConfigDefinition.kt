package app.di

import app.launch.PreferencesConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Preferences config over the preferences store. */
internal val PreferencesConfigDefinition: Scope.(ParametersHolder) -> PreferencesConfig =
    {
        PreferencesConfig(
            get(),
        )
    }
