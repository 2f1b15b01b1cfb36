package app.di

import affirmations2.AffirmationReminderViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Affirmation reminder screen view model. */
internal val AffirmationReminderViewModelDefinition: Scope.(ParametersHolder) -> AffirmationReminderViewModel =
    {
        AffirmationReminderViewModel(
            sharedPreferencesRepository = get(),
            affirmationsCategoryRepository = get(),
            application = get(),
            affirmationsSetupUseCase = get(),
            track = get(),
        )
    }
