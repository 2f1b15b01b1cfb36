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
        viewModel { ArticleViewModelDefinition.create(this, it) }
        viewModel { BelreNiaDetailViewModelFactory(this, it) }
        viewModel { BelreNiaListViewModelDefinition.create(this, it) }
        viewModel { BelreNiaListViewModelFactory(this, it) }
        viewModel { BelreniaViewModelDefinition.create(this, it) }
        viewModel { BelreniaViewModelDefinition2.create(this, it) }
        viewModel { CalmeNiaViewModelDefinition.create(this, it) }
        viewModel { ConfigViewModelFactory.create(this, it) }
        viewModel { CustomBelreniaViewModelDefinition.create(this, it) }
        viewModel { DataTransferViewModelFactory(this, it) }
        viewModel { DefaultViewModelDefinition.create(this, it) }
        viewModel { HomeViewModelDefinition(this, it) }
        viewModel { HomeViewModelDefinition2.create(this, it) }
        viewModel { HomeViewModelDefinition3(this, it) }
        viewModel { HomeViewModelFactory.create(this, it) }
        viewModel { LauncherViewModelFactory.create(this, it) }
        viewModel { MainViewModelDefinition.create(this, it) }
        viewModel { PairViewModelDefinition(this, it) }
        viewModel { PremiumViewModelDefinition.create(this, it) }
        viewModel { PremiumViewModelDefinition2(this, it) }
        viewModel { ProfileViewModelDefinition(this, it) }
        viewModel { RatingViewModelFactory.create(this, it) }
        viewModel { ScoreViewModelDefinition(this, it) }
        viewModel { SettingsViewModelDefinition.create(this, it) }
        viewModel { SixArgViewModelDefinition(this, it) }
        viewModel { SubscriptionViewModelDefinition.create(this, it) }
        viewModel { ViewModelDefinition()(this, it) }
        viewModel { ViewModelDefinition2(this, it) }
        viewModel { OnBoardingViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        viewModel { AudioChoiceViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        viewModel { HistoryViewModel(get(), get(), get(), get(), get(), get(), get()) }
        viewModel { BelreNiaCatalogViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        viewModel { ArticlesViewModel(get()) }
        viewModel { AlarmViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
        viewModel {
            MainActivityViewModel(
                // Koin 3.2 hands a SavedStateHandle only to view models asked for with a state; the
                // session screen asks without one, so it gets a fresh handle.
                getOrNull<SavedStateHandle>() ?: SavedStateHandle(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
            )
        }
        factory { (launcher: androidx.activity.result.ActivityResultLauncher<*>, context: android.content.Context) ->
            NotificationPermissionPrompt(context, launcher, get(), get(), get())
        }
    }
}
