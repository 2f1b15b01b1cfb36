/*
 * Gathers view model definitions into one Koin module. Most entries hand the definition scope and
 * its parameters to definition objects, values or classes elsewhere in this package, while the
 * rest call constructors with positional get() lookups. Koin builds a view model only when one is
 * requested, so a missing binding surfaces at that point rather than when the module loads. The
 * parameter-taking factory at the end is the one entry that reads values supplied by the caller.
 */
package app.di

import alarm.AlarmViewModel
import app.articles.ArticlesViewModel
import app.notifications.NotificationPermissionPrompt
import audio.choice.AudioChoiceViewModel
import com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworkcatalog.BelreNiaCatalogViewModel
import com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity.MainActivityViewModel
import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.OnBoardingViewModel
import history.HistoryViewModel
import androidx.lifecycle.SavedStateHandle
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The screens' view models, and the notification permission prompt that Main2Activity asks for with
 * its permission launcher and itself as parameters.
 */
object MainModules {
    fun getModule(): Module = module {
        // Inside each block, this is the definition Scope and it is the ParametersHolder, which is
        // how the delegated definitions receive both.
        viewModel { ArticleViewModelDefinition.create(this, it) }
        viewModel { AppBelreNiaListViewModelFactory(this, it) }
        viewModel { AppSettingsViewModelDefinition.create(this, it) }
        viewModel { V2BelreNiaListViewModelFactory(this, it) }
        viewModel { Main2ViewModelDefinition.create(this, it) }
        viewModel { AffirmationViewModelDefinition.create(this, it) }
        viewModel { WidgetPreferencesViewModelDefinition.create(this, it) }
        viewModel { ZenviliaBelreNiaViewModelFactory.create(this, it) }
        viewModel { EditCustomBelreNiaViewModelDefinition.create(this, it) }
        viewModel { DataTransferViewModelFactory(this, it) }
        viewModel { BreathViewModelDefinition.create(this, it) }
        viewModel { OnboardingTalvaTorViewModelDefinition(this, it) }
        viewModel { ImagePickerViewModelDefinition.create(this, it) }
        viewModel { AffirmationReminderViewModelDefinition(this, it) }
        viewModel { WidgetConfigViewModelFactory.create(this, it) }
        viewModel { LauncherViewModelFactory.create(this, it) }
        viewModel { MainViewModelDefinition.create(this, it) }
        viewModel { StreakViewModelDefinition(this, it) }
        viewModel { DurationBelreNiaViewModelDefinition.create(this, it) }
        viewModel { BraladorTalvaTorViewModelDefinition(this, it) }
        viewModel { TaltaNoViewModelDefinition(this, it) }
        viewModel { BackgroundImageViewModelFactory.create(this, it) }
        // ImageDialogViewModelDefinition is a function type with a receiver, so the scope is
        // passed here as its first argument.
        viewModel { ImageDialogViewModelDefinition(this, it) }
        viewModel { FullScreenViewModelDefinition.create(this, it) }
        viewModel { AffirmationCategoriesViewModelDefinition(this, it) }
        viewModel { SubscriptionViewModelDefinition.create(this, it) }
        // OnboardingImageViewModelDefinition is a class, so each request creates a fresh instance
        // and then invokes it.
        viewModel { OnboardingImageViewModelDefinition()(this, it) }
        viewModel { VideoViewModelDefinition(this, it) }
        // Positional get() calls take their types from the constructor, so two parameters of one
        // type receive the same binding.
        viewModel { OnBoardingViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        viewModel { AudioChoiceViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        viewModel { HistoryViewModel(get(), get(), get(), get(), get(), get(), get()) }
        viewModel { BelreNiaCatalogViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        viewModel { ArticlesViewModel(get()) }
        viewModel { AlarmViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
        // The handle is the first argument, followed by forty lookups in constructor order.
        // getOrNull yields null instead of throwing when no SavedStateHandle is available.
        viewModel {
            MainActivityViewModel(
                // Koin 3.2 hands a SavedStateHandle only to view models asked for with a state; the
                // session screen asks without one, so it gets a fresh handle.
                getOrNull<SavedStateHandle>() ?: SavedStateHandle(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
            )
        }
        // This is a factory, so each request builds a new prompt. The destructuring reads the
        // launcher first and the context second, so callers must pass parametersOf in that order.
        factory { (launcher: androidx.activity.result.ActivityResultLauncher<*>, context: android.content.Context) ->
            NotificationPermissionPrompt(context, launcher, get(), get(), get())
        }
    }
}
