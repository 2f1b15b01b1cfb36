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
        single { AccountRepositoryDefinition.create(this, it) }
        single { ActivityRecordDefinition(this, it) }
        single { AdRewardManagerDefinition.create(this, it) }
        single { AdsCoordinatorFactory.create(this, it) }
        single { AdsManagerDefinition(this, it) }
        single { AdsRepositoryFactory.create(this, it) }
        single { AffirmationCategoryDaoDefinition("database_credential_encrypted_storage")(this, it) }
        single { AffirmationDaoDefinition("database_credential_encrypted_storage").create(this, it) }
        single { AlarmDaoDefinition("database_device_encrypted_storage")(this, it) }
        single { AlarmManagerHelperFactory(this, it) }
        single { AlarmSchedulerDefinition.create(this, it) }
        single { AlarmSchedulerFactory(this, it) }
        single { AppComponentDefinition.create(this, it) }
        single { AppContextFactory(this, it) }
        single { AppEventsDefinition.create(this, it) }
        single { AppServiceDefinition(this, it) }
        single { AppServiceDefinition2()(this, it) }
        single { AppStateServiceDefinition(this, it) }
        single { ApplicationServiceDefinition(this, it) }
        single { ArticlesRepositoryFactory.create(this, it) }
        single { ArticlesUseCaseDefinition()(this, it) }
        single { ArticlesUseCaseDefinition2.create(this, it) }
        single { ArticlesUseCaseFactory.create(this, it) }
        single { ArticlesUseCaseProviderFactory.create(this, it) }
        single { AudioManagerFactory.create(this, it) }
        single { AudioPlayerDefinition.create(this, it) }
        single { AudioRepositoryFactory.create(this, it) }
        single { AudioRewardedDataRepositoryFactory.create(this, it) }
        single { BelreNiaDaoDefinition("database_credential_encrypted_storage")(this, it) }
        single { BelreNiaInfoRepositoryDefinition.create(this, it) }
        single { BelreNiaListUseCaseDefinition(this, it) }
        single { BelreNiaSyncFactory(this, it) }
        single { BelreniaCatalogViewModelDefinition2()(this, it) }
        single { BillingClientFactory.create(this, it) }
        single { BillingServiceDefinition(this, it) }
        single { BreathWorksPrefDefinition(this, it) }
        single { BreathWorksRepoDefinition(this, it) }
        single { BreathWorksRepositoryFactory.create(this, it) }
        single { CacheProviderDefinition.create(this, it) }
        single { ChosenPlanUseCaseDefinition(this, it) }
        single { CombinedRepositoryDefinition.create(this, it) }
        single { CombinedUseCaseDefinition.create(this, it) }
        single { CompositeDataSourceDefinition(this, it) }
        single { CompositeServiceDefinition()(this, it) }
        single { CompositeServiceDefinition2(this, it) }
        single { ConfigDefinition.create(this, it) }
        single { ConfigHolderDefinition(this, it) }
        single { ConfigProviderDefinition.create(this, it) }
        single { ConfigStoreDefinition.create(this, it) }
        single { ConnectivityFactory.create(this, it) }
        single { ContentFilterFactory(this, it) }
        single { ContentRepositoryDefinition.create(this, it) }
        single { ContextProviderDefinition.create(this, it) }
        single { ContextProviderDefinition2.create(this, it) }
        single { ContextServiceDefinition()(this, it) }
        single { ContextServiceDefinition2(this, it) }
        single { ContextStorageDefinition.create(this, it) }
        single { CoreServiceDefinition()(this, it) }
        single { CoreServiceDefinition2(this, it) }
        single(named("database_credential_encrypted_storage")) { CredentialDatabaseDefinition.create(this, it) }
        single { CredentialRepositoryDefinition(this, it) }
        single { DashboardAggregateDefinition(this, it) }
        single { DataCoordinatorDefinition.create(this, it) }
        single { DataTransferUseCaseFactory(this, it) }
        single { DatabaseDaoDefinition.create(this, it) }
        single { DatabaseServiceDefinition(this, it) }
        single { DefaultServiceDefinition.create(this, it) }
        single { DependencyWrapperDefinition(this, it) }
        single { EmptyServiceDefinition.create(this, it) }
        single { EmptyStoreDefinition(this, it) }
        single { ExternalDataDefinition.create(this, it) }
        single { FeatureServiceDefinition(this, it) }
        single { FeedbackFactory.create(this, it) }
        single { FirebaseBreathDefinition(this, it) }
        single { FirebaseContentDefinition.create(this, it) }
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
