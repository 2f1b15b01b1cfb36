/*
 * Builds the BelreNiaListViewModel from app.belrenia.list by resolving every constructor argument
 * from a Koin scope. The object has the Scope-plus-ParametersHolder shape of a Koin definition
 * lambda, so it can be passed to a module registration. It keeps no state, so each invocation
 * resolves all sixteen dependencies again. Whether those instances are shared or fresh depends on
 * how each type is bound.
 */
package app.di

import android.app.Application
import app.ads2.AdsOrchestrator
import app.belrenia.list.BelreNiaListViewModel
import app.belrenia.list.BelreNiaTimer
import app.common.RemoteSettingsProvider
import app.data2.AppDao
import app.data2.PreferencesStore
import app.events.MonthlyEventGate
import app.launch.VideoItemToModelMapper
import app.launch.VideoListLoader
import app.media.FileStorage
import app.prefs.FeatureAvailability
import background.images.ImageListLoader
import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.BackgroundAudioRepository
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist.BelreNiaFactory
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist.BelreNiaListInteractor
import com.brasania.evolved_user.ballmovement.v2.utils2.ads.breathworkcountrewarded.RewardAdsBelreNiaCountMigrator
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Shares most dependencies with V2BelreNiaListViewModelFactory and adds VideoListLoader,
 * BelreNiaFactory, VideoItemToModelMapper, BelreNiaTimer and RemoteSettingsProvider. Each must
 * be bound, or Koin throws on creation.
 */
object AppBelreNiaListViewModelFactory : Function2<Scope, ParametersHolder, BelreNiaListViewModel> {
    /**
     * AppDao and BelreNiaListInteractor are positional, so they must stay first and second to
     * match the constructor's first two parameters. The other fourteen arguments are named, so
     * their order here is free, but renaming one of those constructor parameters stops this from
     * compiling. The params holder is never read, so values passed at injection time never reach
     * the view model. Dependencies are resolved in argument order, and the first missing one stops
     * creation.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): BelreNiaListViewModel =
        BelreNiaListViewModel(
            scope.get<AppDao>(),
            scope.get<BelreNiaListInteractor>(),
            storageRepository = scope.get<FileStorage>(),
            userIsPremiumUseCase = scope.get<FeatureAvailability>(),
            getImageItemsUseCase = scope.get<ImageListLoader>(),
            sharedPreferencesRepository = scope.get<PreferencesStore>(),
            getVideoUIModelsUseCase = scope.get<VideoListLoader>(),
            getDefaultBelreNiaUseCase = scope.get<BelreNiaFactory>(),
            videoEntityToUIModelMapper = scope.get<VideoItemToModelMapper>(),
            application = scope.get<Application>(),
            backgroundAudioChoiceRepository = scope.get<BackgroundAudioRepository>(),
            adsOrchestrator = scope.get<AdsOrchestrator>(),
            rewardedBreathWordCountRepository = scope.get<RewardAdsBelreNiaCountMigrator>(),
            monthlyEventUtils = scope.get<MonthlyEventGate>(),
            buttonNotificationsRepository = scope.get<BelreNiaTimer>(),
            getAppRemoteSettingsUseCase = scope.get<RemoteSettingsProvider>(),
        )
}
