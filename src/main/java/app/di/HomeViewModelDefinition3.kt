package app.di

import affirmations2.AffirmationReminderViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Affirmation reminder screen view model. */
internal val HomeViewModelDefinition3: Scope.(ParametersHolder) -> AffirmationReminderViewModel =
    {
        AffirmationReminderViewModel(
            preferencesStore = get(),
            reminderStore = get(),
            application = get(),
            workCancelManager = get(),
            screenFlagTracker = get(),
        )
    }
