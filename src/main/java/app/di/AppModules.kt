/*
 * Registers the app's shared objects as singletons in one Koin module, so each listed type is
 * built at most once per started Koin application, and only when something first asks for it.
 * Because of that, the order of the lines does not decide resolution. Most entries hand the scope
 * and the call's parameters to a definition object, class or function value, which pulls its own
 * dependencies by type. Two databases are registered under string qualifiers, and the credential
 * DAO lookup and the file handler reach them through those strings. The last block builds classes
 * in place, with each get() typed by the constructor parameter it fills.
 */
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
    /**
     * Each call builds a new Module with fresh definitions. None of the lambdas runs here; each
     * runs only when Koin first resolves its type. Inside a lambda, this is the resolving Scope
     * and it is the ParametersHolder given to the lookup, which is forwarded to the definition
     * unchanged.
     */
    fun getModule(): Module = module {
        // Definitions are called in three shapes: object.create(this, it), a value called directly
        // with (this, it), and a class constructed first and then invoked. All three shapes
        // receive the same scope and parameters.
        single { ScreenFlagTrackerDefinition.create(this, it) }
        single { WidgetRefreshManagerDefinition(this, it) }
        single { AdsOrchestratorDefinition.create(this, it) }
        // AudioItemMapper's factory requests AdsOrchestrator and FeatureAvailability by class, so
        // both need an unqualified binding when this singleton is first resolved.
        single { AudioItemMapperFactory.create(this, it) }
        single { SessionListMapperDefinition(this, it) }
        single { StreakManagerFactory.create(this, it) }
        // The DAO definitions are constructed with one of the two qualifier strings that also name
        // the database bindings. The affirmation category, affirmation, BelreNia, image item and
        // video item DAOs get the credential-encrypted string, while the alarm DAO alone gets the
        // device-encrypted one.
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
        // ArticleUseCase's factory requests GetArticlesUseCase, ArticlesRepository and
        // RemoteSettingsChecker by class, in that order, and creation of this singleton fails if
        // any of them is unbound.
        single { ArticleUseCaseFactory.create(this, it) }
        single { GetArticlesUseCaseFactory.create(this, it) }
        single { WidgetRepositoryFactory.create(this, it) }
        // BreathSessionManager's definition asks for Context rather than Application, along with
        // six other bindings, so a plain Context binding must exist when it is first resolved.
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
        // BreathWorksLoader requests AppDao and then BreathWorksSharedPrefRepository by class.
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
        // BelreNiaInfoResolver requests BelreNiaInfoFactory by class, and that factory's own
        // definition needs Application.
        single { BelreNiaInfoResolverFactory.create(this, it) }
        single { AdConfigFactory(this, it) }
        single { ImageItemUiMapperDefinition.create(this, it) }
        single { AlarmAlarmSchedulerDefinition.create(this, it) }
        single { LocalizedStringsDefinition.create(this, it) }
        single { FileStorageDefinition()(this, it) }
        single { NotificationPermissionCheckerDefinition(this, it) }
        single { FeatureAvailabilityDefinition.create(this, it) }
        // AppStartupDefinition calls androidApplication(), so resolving this entry throws unless
        // Koin was started with an Android context. Every other argument it passes is one more
        // unqualified lookup.
        single { AppStartupDefinition()(this, it) }
        // BelreNiaSyncUseCase takes four unqualified bindings. The session manager definition
        // above also requests this class by name.
        single { BelreNiaSyncUseCaseDefinition(this, it) }
        // The credential-encrypted database is bound only under this qualifier, so any lookup for
        // it must pass named with the same string. An unqualified get for that type finds no
        // binding.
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
        single { LaunchCounterProviderFactory.create(this, it) }
        single { AdConsentGateDefinition.create(this, it) }
        single { ImageChoiceMigratorDefinition.create(this, it) }
        // The explicit type argument registers this entry under the BelreNiaFilter2 interface,
        // matching the cast in its factory. Building it needs PopularFiltersLoader.
        single<BelreNiaFilter2> { BelreNiaFilterImplFactory.create(this, it) }
        single { AnalyticsLoggerDefinition(this, it) }
        single { SubscriptionFacadeDefinition.create(this, it) }
        single { MonetizationGroupResolverDefinition(this, it) }
        single { MonetizationDisplayControllerDefinition(this, it) }
        single { MonetizationFFRepositoryDefinition(this, it) }
        // Registered under PreferencesStore, the class that the timer, session manager and boolean
        // writer definitions request.
        single<PreferencesStore> { PreferencesStoreDefinition.create(this, it) }
        single { GetBreathWorksUseCaseDefinition.create(this, it) }
        single { ImageRepositoryDefinition.create(this, it) }
        single { OthersRepositoryDefinition(this, it) }
        single { EndSoundRepositoryFactory.create(this, it) }
        single { VideoListRefresherDefinition()(this, it) }
        single { AdKeyFactoryDefinition()(this, it) }
        single { RemoteSettingsFetcherDefinition(this, it) }
        single { OneTimeEventGateDefinition.create(this, it) }
        single { PremiumOfferBuilderDefinition(this, it) }
        single { MonthlyEventGateFactory(this, it) }
        single { PremiumSettingsCoordinatorDefinition.create(this, it) }
        single { PlanVariantResolverDefinition(this, it) }
        single { SaveAlarmUseCaseDefinition(this, it) }
        single { SharedPreferencesHelperFactory.create(this, it) }
        single { AdCoordinatorDefinition(this, it) }
        single { AudioRewardedGateDefinition(this, it) }
        single { PromotionDataSourceDefinition(this, it) }
        single { PromotionUseCaseHolderDefinition.create(this, it) }
        single { PromotionVisibilityUseCaseDefinition.create(this, it) }
        single { GetPromotionsUseCaseDefinition.create(this, it) }
        single { PromotionsRepositoryDefinition.create(this, it) }
        single { RefreshPromotionsUseCaseFactory(this, it) }
        single { RemoteSettingsWriterDefinition()(this, it) }
        single { BelreNiaSnapshotParserDefinition(this, it) }
        single { ReminderSchedulerDefinition.create(this, it) }
        single { PopularFiltersLoaderDefinition(this, it) }
        single { DeleteAlarmUseCaseDefinition.create(this, it) }
        // BooleanPrefWriter takes the PreferencesStore bound above under that interface type.
        single { BooleanPrefWriterFactory(this, it) }
        // BallColorReader requests IntPrefReader by class, the same type LaunchCounterProvider is
        // said to read.
        single { BallColorReaderFactory.create(this, it) }
        single { RewardAdsBelreNiaCountDefinition.create(this, it) }
        single { RewardAdsCounterFactory(this, it) }
        single { RewardAdsConfigFactory(this, it) }
        single { RewardAdsBelreNiaCountMigratorDefinition.create(this, it) }
        // BelreNiaRewardEligibility resolves five bindings. AppDao, FeatureAvailability and the
        // reward count come first, then PlanVariantResolver and MonetizationDisplayController as
        // its arguments are evaluated. A failure in any of them aborts creation.
        single { BelreNiaRewardEligibilityDefinition.create(this, it) }
        // This database is bound only under the device-encrypted name, so a lookup for it needs
        // that qualifier.
        single(named("database_device_encrypted_storage")) { AppDatabaseDefinition()(this, it) }
        single { AlarmListFactoryFactory(this, it) }
        single { RefreshImageListLoaderDefinition(this, it) }
        single { GetAlarmUseCaseDefinition(this, it) }
        single { BooleanPrefReaderDefinition.create(this, it) }
        single { IntPrefWriterDefinition.create(this, it) }
        single { StreakRepositoryDefinition.create(this, it) }
        single { RepositoryHolderFactory(this, it) }
        single { InterstitialAdGateFactory.create(this, it) }
        single { BelreNiaInfoFactoryFactory.create(this, it) }
        single { GlobalConfigStoreDefinition()(this, it) }
        single { PromptSelectorDefinition()(this, it) }
        single { SoundChoiceMigrationDefinition(this, it) }
        single { GetAllAlarmsUseCaseDefinition.create(this, it) }
        single { KeyValueStoreDefinition(this, it) }
        single { PremiumGroupManagerDefinition(this, it) }
        // BelreNiaTimer's definition requests ScreenFlagTracker, LaunchCounterProvider and
        // PreferencesStore by class.
        single { BelreNiaTimerDefinition.create(this, it) }
        single { PromoEligibilityFactory(this, it) }
        single { PreferencesConfigDefinition(this, it) }
        single { TranslationRepositoryDefinition.create(this, it) }
        single { RemoteSettingsReaderDefinition.create(this, it) }
        single { VideoItemDaoDefinition("database_credential_encrypted_storage").create(this, it) }
        single { StreakNormalizerDefinition()(this, it) }
        // The credential DAO comes from no definition object. It is taken from the named
        // credential-encrypted database by calling its DAO method. Resolving it therefore first
        // creates that database singleton if it does not exist yet.
        single { get<CredentialEncryptedDatabase>(named("database_credential_encrypted_storage")).credentialEncryptedDatabaseDAO() }
        // From here on, classes are constructed inline, and each get() takes its type from the
        // constructor parameter it fills. Changing a constructor's parameter types changes which
        // bindings are looked up.
        single { EndSoundMigration(get(), get(), get()) }
        single { BackgroundAudioRepository(get()) }
        single { BelreNiaListInteractor(get(), get(), get()) }
        single { DataTransferRepository(get(), get()) }
        single { AudioRewardAds(get(), get()) }
        single { DailyTimer(get()) }
        single { DailyEventGate(get()) }
        // BackgroundImageMigration, like AlarmRescheduler below, takes five unqualified lookups,
        // and each of those types needs a binding.
        single { BackgroundImageMigration(get(), get(), get(), get(), get()) }
        single { LongPrefReader(get()) }
        single { LongPrefWriter(get()) }
        single { AlarmRescheduler(get(), get(), get(), get(), get()) }
        single { CatalogStateResolver(get(), get()) }
        single { IntPrefHolder(get()) }
        single { TaltaNoPreferencesInteractor(get(), get()) }
        // Gson is created here rather than resolved, so this store holds its own Gson instance.
        // That instance is made once, because the store is a singleton.
        single { TaltaNoPreferencesStore(get(), Gson()) }
        single { BelreNiaListMigration(get()) }
        single { LeaderboardClient(get(), get()) }
        // These two have no-argument constructors and pull nothing from the scope.
        single { AnalyticsTracker() }
        single { NormalizeSessionsUseCase() }
        single { BackgroundNotifications(get(), get()) }
        // Bound under the SyncStatus interface only, so a request for SyncStatusImpl by its own
        // class finds no binding.
        single<SyncStatus> { SyncStatusImpl(get()) }
        // The second argument is the named credential-encrypted database, not an unqualified
        // lookup. Dispatchers.IO is passed as a fixed value, not resolved from the container.
        single { DatabaseFileHandler(get(), get(named("database_credential_encrypted_storage")), Dispatchers.IO) }
    }
}
