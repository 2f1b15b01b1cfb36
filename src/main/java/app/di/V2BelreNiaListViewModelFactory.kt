/*
 * Builds the BelreNiaListViewModel from the ui.activity.breathworklist package by resolving each
 * constructor argument from a Koin scope. Despite the shared simple name, this is a different
 * class from the one AppBelreNiaListViewModelFactory returns, so the two factories cannot stand in
 * for each other. The object matches the shape of Koin's definition lambda, taking a Scope and a
 * ParametersHolder. It holds no state, so every call runs a full resolution.
 */
package app.di

import android.app.Application
import app.ads2.AdsOrchestrator
import app.content.ScreenFlagTracker
import app.data2.AppDao
import app.data2.PreferencesStore
import app.events.CustomerAnalytics
import app.events.MonthlyEventGate
import app.zenvilia.BelreNiaInfoResolver
import app.media.FileStorage
import app.prefs.FeatureAvailability
import app.image.ImageItemUiMapper
import filters.PopularFiltersLoader
import background.images.ImageListLoader
import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.BackgroundAudioRepository
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist.BelreNiaListInteractor
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist.BreathWorksSharedPrefRepository
import com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworklist.BelreNiaListViewModel
import com.brasania.evolved_user.ballmovement.v2.utils2.ads.breathworkcountrewarded.RewardAdsBelreNiaCountMigrator
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves seventeen dependencies. CustomerAnalytics and MonthlyEventGate are the types that
 * CustomerAnalyticsFactory and MonthlyEventGateFactory build, so those definitions belong in the same graph.
 * Any missing binding makes Koin throw when this view model is created.
 */
object V2BelreNiaListViewModelFactory : Function2<Scope, ParametersHolder, BelreNiaListViewModel> {
    /**
     * Six arguments are positional and must keep the constructor's order: AppDao,
     * PreferencesStore, CustomerAnalytics, FeatureAvailability, BelreNiaInfoResolver, then
     * Application. The eleven named arguments that follow can be reordered freely. Leaving one of
     * them out compiles only if that parameter has a default. The params holder is never read, so
     * parameters supplied at injection time have no effect on the view model.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): BelreNiaListViewModel =
        // the seventh constructor parameter keeps its default value
        BelreNiaListViewModel(
            scope.get<AppDao>(),
            scope.get<PreferencesStore>(),
            scope.get<CustomerAnalytics>(),
            scope.get<FeatureAvailability>(),
            scope.get<BelreNiaInfoResolver>(),
            scope.get<Application>(),
            breathWorksSharedPrefRepository = scope.get<BreathWorksSharedPrefRepository>(),
            storageRepository = scope.get<FileStorage>(),
            monthlyEventUtils = scope.get<MonthlyEventGate>(),
            rewardedBreathWordCountRepository = scope.get<RewardAdsBelreNiaCountMigrator>(),
            adsOrchestrator = scope.get<AdsOrchestrator>(),
            belreNiaListInteractor = scope.get<BelreNiaListInteractor>(),
            imageDialogPickerListInteractor = scope.get<ImageItemUiMapper>(),
            track = scope.get<ScreenFlagTracker>(),
            backgroundAudioChoiceRepository = scope.get<BackgroundAudioRepository>(),
            getImageItemsUseCase = scope.get<ImageListLoader>(),
            appFiltersOrchestrator = scope.get<PopularFiltersLoader>(),
        )
}
