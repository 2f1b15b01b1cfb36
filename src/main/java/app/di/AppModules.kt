package app.di

import alarm2.BelreNiaListMigration
import app.alarm.AlarmRescheduler
import app.data2.AppDao
import app.data2.PreferencesStore
import app.events.DailyEventGate
import app.events.DailyTimer
import app.belrenia.BelreNiaFilter2
import app.migration.BackgroundImageMigration
import app.migration.EndSoundMigration
import app.prefs.LongPrefReader
import app.prefs.LongPrefWriter
import app.streak.LeaderboardClient
import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.CredentialEncryptedDatabaseDAO
import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.BackgroundAudioRepository
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist.BelreNiaListInteractor
import com.brasania.evolved_user.ballmovement.v2.framework.database.CredentialEncryptedDatabase
import com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworkcatalog.CatalogStateResolver
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.datatransfertactivity.DataTransferRepository
import com.brasania.evolved_user.ballmovement.v2.utils2.ads.ads.audiorewarded.AudioRewardAds
import app.launch.IntPrefHolder
import app.fenvebex.TaltaNoPreferencesInteractor
import app.breath.TaltaNoPreferencesStore
import com.google.gson.Gson
import content.AnalyticsTracker
import app.streak.NormalizeSessionsUseCase
import buttonnotifications.BackgroundNotifications
import app.data2.SyncStatus
import app.data2.SyncStatusImpl
import database.DatabaseFileHandler
import kotlinx.coroutines.Dispatchers
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The app's data, settings, remote, ad and use-case singletons: one definition per type, each built by
 * its definition object in this package.
 */
object AppModules {
    fun getModule(): Module = module {
        single { ScreenFlagTrackerDefinition.create(this, it) }
        single { WidgetRefreshManagerDefinition(this, it) }
        single { AdsOrchestratorDefinition.create(this, it) }
        single { AudioItemMapperFactory.create(this, it) }
        single { SessionListMapperDefinition(this, it) }
        single { StreakManagerFactory.create(this, it) }
        single { AffirmationCategoryDaoDefinition("database_credential_encrypted_storage")(this, it) }
        single { AffirmationDaoDefinition("database_credential_encrypted_storage").create(this, it) }
        single { AlarmDaoDefinition("database_device_encrypted_storage")(this, it) }
        single { AlarmPermissionCheckerFactory(this, it) }
        single { CommonAlarmSchedulerDefinition.create(this, it) }
        single { ReminderAlarmsFactory(this, it) }
        single { AdsEligibilityDefinition.create(this, it) }
        single { CustomerAnalyticsFactory(this, it) }
        single { AddBelreNiaToBackendUseCaseDefinition.create(this, it) }
        single { InterstitialAdManagerDefinition(this, it) }
        single { BelreNiaMapperDefinition()(this, it) }
        single { AffirmationReminderStoreDefinition(this, it) }
        single { SubscriptionPricingDefinition(this, it) }
        single { ArticlesRepositoryFactory.create(this, it) }
        single { ArticlesDataModelToEntityMapperDefinition()(this, it) }
        single { RemoteSettingsCheckerDefinition.create(this, it) }
        single { ArticleUseCaseFactory.create(this, it) }
        single { GetArticlesUseCaseFactory.create(this, it) }
        single { WidgetRepositoryFactory.create(this, it) }
        single { BreathSessionManagerDefinition.create(this, it) }
        single { AudioRepositoryFactory.create(this, it) }
        single { AudioRewardedDataRepositoryFactory.create(this, it) }
        single { BelreNiaDaoDefinition("database_credential_encrypted_storage")(this, it) }
        single { BelreNiaInfoRepositoryDefinition.create(this, it) }
        single { RefreshBreathWorksUseCaseDefinition(this, it) }
        single { AudioMigratorFactory(this, it) }
        single { BelreNiaCatalogUseCaseDefinition()(this, it) }
        single { CanPinWidgetUseCaseFactory.create(this, it) }
        single { PremiumAnalyticsDefinition(this, it) }
        single { BreathWorksSharedPrefRepositoryDefinition(this, it) }
        single { BelreNiaFactoryDefinition(this, it) }
        single { BreathWorksLoaderFactory.create(this, it) }
        single { AppLaunchTrackerDefinition.create(this, it) }
        single { PromotionSetupUseCaseDefinition(this, it) }
        single { AdsRepositoryDefinition.create(this, it) }
        single { SyncRepositoryDefinition.create(this, it) }
        single { BackgroundImageListLoaderDefinition(this, it) }
        single { VideoRefreshCheckerDefinition()(this, it) }
        single { AdFeatureFlagsDefinition(this, it) }
        single { ConsentManagerDefinition.create(this, it) }
        single { BelreNiaDtoListMapperDefinition(this, it) }
        single { IntPrefReaderDefinition.create(this, it) }
        single { ConfigStoreDefinition.create(this, it) }
        single { BelreNiaInfoResolverFactory.create(this, it) }
        single { AdConfigFactory(this, it) }
        single { ImageItemUiMapperDefinition.create(this, it) }
        single { AlarmAlarmSchedulerDefinition.create(this, it) }
        single { LocalizedStringsDefinition.create(this, it) }
        single { FileStorageDefinition()(this, it) }
        single { NotificationPermissionCheckerDefinition(this, it) }
        single { FeatureAvailabilityDefinition.create(this, it) }
        single { AppStartupDefinition()(this, it) }
        single { BelreNiaSyncUseCaseDefinition(this, it) }
        single(named("database_credential_encrypted_storage")) { CredentialEncryptedDatabaseDefinition.create(this, it) }
        single { BreathingProgramRepositoryDefinition(this, it) }
        single { WidgetDialogGateDefinition(this, it) }
        single { DataCoordinatorDefinition.create(this, it) }
        single { DataTransferControllerFactory(this, it) }
        single { AppDaoDefinition.create(this, it) }
        single { AdsPreloaderDefinition(this, it) }
        single { LanguageCheckerDefinition.create(this, it) }
        single { ExtraWorkSettingsDefinition(this, it) }
        single { SessionDtoParserDefinition.create(this, it) }
        single { ImageCatalogDefinition(this, it) }
        single { RemoteSettingsProviderDefinition.create(this, it) }
        single { CanSeeHomeBannerUseCaseDefinition(this, it) }
        single { AdCountStoreFactory.create(this, it) }
        single { BreathWorksLocalSourceDefinition(this, it) }
        single { TranslationBelreNiaRepositoryDefinition.create(this, it) }
        single { FirestoreRepositoryFactory(this, it) }
        single { GetChosenPlanUseCaseDefinition(this, it) }
        single { ImageItemDaoFactory("database_credential_encrypted_storage")(this, it) }
        single { KeyProviderFactory.create(this, it) }
        single { LocalStoreDefinition.create(this, it) }
        single { LocalStoreDefinition2.create(this, it) }
        single<BelreNiaFilter2> { ModelGatewayFactory.create(this, it) }
        single { MonetisationDefinition(this, it) }
        single { MonetisationGatewayDefinition.create(this, it) }
        single { MonetisationUseCaseDefinition(this, it) }
        single { MonetizationDefinition(this, it) }
        single { MonetizationRepositoryDefinition(this, it) }
        single<PreferencesStore> { NetworkDataSourceDefinition.create(this, it) }
        single { ObserverDefinition.create(this, it) }
        single { OthersRepositoryDefinition2.create(this, it) }
        single { OthersRepositoryDefinition3(this, it) }
        single { OthersRepositoryFactory.create(this, it) }
        single { PairServiceDefinition()(this, it) }
        single { PlainServiceDefinition()(this, it) }
        single { PlanUseCaseDefinition(this, it) }
        single { PreferenceStoreDefinition.create(this, it) }
        single { PremiumManagerDefinition(this, it) }
        single { PremiumStateFactory(this, it) }
        single { PremiumUseCaseDefinition.create(this, it) }
        single { PremiumUseCaseDefinition2(this, it) }
        single { ProfileRepositoryDefinition(this, it) }
        single { ProfileSourceFactory.create(this, it) }
        single { ProfileUseCaseDefinition(this, it) }
        single { ProgressTrackerDefinition(this, it) }
        single { PromotionDataSourceDefinition(this, it) }
        single { PromotionUseCaseDefinition.create(this, it) }
        single { PromotionUseCaseDefinition2.create(this, it) }
        single { PromotionsInteractorDefinition.create(this, it) }
        single { PromotionsRepositoryDefinition.create(this, it) }
        single { PromotionsUseCaseFactory(this, it) }
        single { ProviderServiceDefinition()(this, it) }
        single { ReminderConfigDefinition(this, it) }
        single { ReminderDefinition.create(this, it) }
        single { ReminderSchedulerDefinition(this, it) }
        single { ReminderSchedulerDefinition2.create(this, it) }
        single { ReminderSchedulerFactory(this, it) }
        single { ReviewFactory.create(this, it) }
        single { RewardAdsBelreNiaCountDefinition.create(this, it) }
        single { RewardAdsCounterFactory(this, it) }
        single { RewardAdsCounterHelperFactory(this, it) }
        single { RewardAdsLoaderDefinition.create(this, it) }
        single { RewardAdsManagerDefinition.create(this, it) }
        single(named("database_device_encrypted_storage")) { RoomDatabaseDefinition()(this, it) }
        single { ServiceBindingFactory(this, it) }
        single { SessionCacheDefinition(this, it) }
        single { SessionDefinition(this, it) }
        single { SessionManagerDefinition.create(this, it) }
        single { SessionManagerDefinition2.create(this, it) }
        single { SessionManagerDefinition3.create(this, it) }
        single { SettingsHolderFactory(this, it) }
        single { SettingsUseCaseFactory.create(this, it) }
        single { ShareHelperFactory.create(this, it) }
        single { SingleDependencyServiceDefinition()(this, it) }
        single { SingleInputServiceDefinition()(this, it) }
        single { SingleRepositoryDefinition(this, it) }
        single { StateHolderDefinition.create(this, it) }
        single { StorageDefinition(this, it) }
        single { SubscriptionUtilsDefinition(this, it) }
        single { SyncDefinition.create(this, it) }
        single { SyncUseCaseFactory(this, it) }
        single { ThemeProviderDefinition(this, it) }
        single { TranslationRepositoryDefinition.create(this, it) }
        single { UserSessionDefinition.create(this, it) }
        single { VideoDaoDefinition("database_credential_encrypted_storage").create(this, it) }
        single { WrapperServiceDefinition()(this, it) }
        single { get<CredentialEncryptedDatabase>(named("database_credential_encrypted_storage")).credentialEncryptedDatabaseDAO() }
        single { EndSoundMigration(get(), get(), get()) }
        single { BackgroundAudioRepository(get()) }
        single { BelreNiaListInteractor(get(), get(), get()) }
        single { DataTransferRepository(get(), get()) }
        single { AudioRewardAds(get(), get()) }
        single { DailyTimer(get()) }
        single { DailyEventGate(get()) }
        single { BackgroundImageMigration(get(), get(), get(), get(), get()) }
        single { LongPrefReader(get()) }
        single { LongPrefWriter(get()) }
        single { AlarmRescheduler(get(), get(), get(), get(), get()) }
        single { CatalogStateResolver(get(), get()) }
        single { IntPrefHolder(get()) }
        single { TaltaNoPreferencesInteractor(get(), get()) }
        single { TaltaNoPreferencesStore(get(), Gson()) }
        single { BelreNiaListMigration(get()) }
        single { LeaderboardClient(get(), get()) }
        single { AnalyticsTracker() }
        single { NormalizeSessionsUseCase() }
        single { BackgroundNotifications(get(), get()) }
        single<SyncStatus> { SyncStatusImpl(get()) }
        single { DatabaseFileHandler(get(), get(named("database_credential_encrypted_storage")), Dispatchers.IO) }
    }
}
