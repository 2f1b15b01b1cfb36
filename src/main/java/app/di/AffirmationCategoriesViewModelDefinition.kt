package app.di

import app.affirmation.AffirmationCategoriesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Affirmation library screen view model. */
internal val AffirmationCategoriesViewModelDefinition: Scope.(ParametersHolder) -> AffirmationCategoriesViewModel =
    {
        AffirmationCategoriesViewModel(
            sharedPreferencesRepository = get(),
            roomDatabaseRepository = get(),
            affirmationsCategoryRepository = get(),
            application = get(),
            userIsPremiumUseCase = get(),
            track = get(),
        )
    }
