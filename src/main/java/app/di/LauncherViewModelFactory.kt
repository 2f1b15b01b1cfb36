/*
 * Assembles a LauncherViewModel from twelve dependencies resolved out of one Koin scope. They
 * cover startup, reading and fetching remote settings, preferences, the database DAO, image and
 * video loaders, promo eligibility, affirmation reminders, background audio and two promotion use
 * cases. Each lookup takes the type's default definition, with no qualifier and no parameters.
 */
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

object LauncherViewModelFactory {
    /**
     * Lookups run in the order written on each call, so the first type with no definition in scope
     * throws before any later one is resolved. The params holder is never read. Several argument
     * names differ from the requested types: shouldSeeOnBoardingUseCase receives PromoEligibility,
     * and promotionRepository receives PremiumPromotionUseCase.
     */
    fun create(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder) = LauncherViewModel(
        appInitHelper = scope.get(AppStartup::class, null, null),
        getAppSettingsUseCase = scope.get(RemoteSettingsReader::class, null, null),
        refreshAppSettingsUseCase = scope.get(RemoteSettingsFetcher::class, null, null),
        sharedPreferencesRepository = scope.get(PreferencesStore::class, null, null),
        roomDatabaseRepository = scope.get(AppDao::class, null, null),
        imageItemsUseCase = scope.get(ImageListLoader::class, null, null),
        getVideoUIModelsUseCase = scope.get(VideoListLoader::class, null, null),
        shouldSeeOnBoardingUseCase = scope.get(PromoEligibility::class, null, null),
        affirmationsCategoryRepository = scope.get(AffirmationReminderStore::class, null, null),
        backgroundAudioChoiceRepository = scope.get(BackgroundAudioRepository::class, null, null),
        promotionRepository = scope.get(PremiumPromotionUseCase::class, null, null),
        promotionsOrchestrator = scope.get(GetPromotionsUseCase::class, null, null)
    )
}
