package app.di

import app.articles.ArticlesViewModel
import content.AnalyticsTracker
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Definitions the home shell and the articles list ask for that no module declares yet: the
 * articles list view model (ArticlesFragment) and Main2ViewModel's AnalyticsTracker.
 */
object HomeDefinitions {
    fun getModule(): Module = module {
        viewModel { ArticlesViewModel(get()) }
        single { AnalyticsTracker() }
    }
}
