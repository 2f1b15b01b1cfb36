package app.di

import app.affirmations.AffirmationReminderStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Affirmation reminder prefs store. */
internal val AffirmationReminderStoreDefinition: Scope.(ParametersHolder) -> AffirmationReminderStore =
    {
        AffirmationReminderStore(
            sharedPreferencesRepository = get(),
            databaseRepository = get(),
            application = get(),
        )
    }
