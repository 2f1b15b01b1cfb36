package app.di

import app.common.AppStartup
import app.common.RemoteSettingsFetcher
import app.common.RemoteSettingsReader
import app.data2.AppDao
import app.data2.PreferencesStore
import app.affirmations.AffirmationReminderStore
import app.launch.VideoListLoader
import app.promo.PromoEligibility
import background.images.ImageListLoader
import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.BackgroundAudioRepository
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium.GetPromotionsUseCase
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium.PremiumPromotionUseCase
import com.brasania.evolved_user.ballmovement.v2.ui.activity.launcheractivity.LauncherViewModel

/**
 * Builds LauncherViewModel from twelve dependencies. RemoteSettingsReader and
 * RemoteSettingsFetcher are separate classes, and both are requested. ImageListLoader is also
 * requested by WidgetConfigViewModel.
 */
object LauncherViewModelFactory {
    /**
     * Kotlin evaluates named arguments top to bottom. If any request throws, LauncherViewModel is
     * never constructed.
     */
    fun create(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder) = LauncherViewModel(
        appStartup = scope.c(AppStartup::class, null, null),
        remoteSettingsReader = scope.c(RemoteSettingsReader::class, null, null),
        remoteSettingsFetcher = scope.c(RemoteSettingsFetcher::class, null, null),
        preferencesStore = scope.c(PreferencesStore::class, null, null),
        appDao = scope.c(AppDao::class, null, null),
        imageListLoader = scope.c(ImageListLoader::class, null, null),
        videoListLoader = scope.c(VideoListLoader::class, null, null),
        promoEligibility = scope.c(PromoEligibility::class, null, null),
        reminderStore = scope.c(AffirmationReminderStore::class, null, null),
        backgroundAudioRepository = scope.c(BackgroundAudioRepository::class, null, null),
        premiumPromotionUseCase = scope.c(PremiumPromotionUseCase::class, null, null),
        getPromotionsUseCase = scope.c(GetPromotionsUseCase::class, null, null)
    )
}
