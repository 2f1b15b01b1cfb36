package app.di

import app.affirmation.AffirmationCategoriesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Affirmation library screen view model. */
internal val SixArgViewModelDefinition: Scope.(ParametersHolder) -> AffirmationCategoriesViewModel =
    {
        AffirmationCategoriesViewModel(
            preferences = get(),
            dao = get(),
            reminderStore = get(),
            application = get(),
            featureAvailability = get(),
            screenFlagTracker = get(),
        )
    }
