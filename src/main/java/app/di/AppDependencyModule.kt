// Koin's module internals are only reachable from its inline DSL, so the registrations below need this.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import app.affirmation.AffirmationCategoriesViewModel
import app.affirmations.AffirmationReminderStore
import app.affirmations.AffirmationsAvailability
import affirmations2.AffirmationReminderViewModel
import affirmations.AffirmationViewModel
import app.alarm.AlarmListFactory
import app.alarm.AlarmPermissionChecker
import app.alarm.AlarmRescheduler
import alarm.AlarmScheduler
import app.alarm.ReminderAlarms
import alarmdata.AlarmRepository
import alarm.AlarmViewModel
import alarm.ui.MainViewModel
import alarm2.AdsRepository
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist.BelreNiaFactory
import alarm2.DataCoordinator
import alarm2.DeleteAlarmUseCase
import alarm2.GetAlarmUseCase
import alarm2.GetAllAlarmsUseCase
import alarm2.SaveAlarmUseCase
import android.app.AlarmManager
import android.content.Context
import app.ads2.AdConsentGate
import ads.AdDisplayCoordinator
import app.ads2.AdFeatureFlags
import app.ads2.AdsInitializer
import app.ads2.AdsOrchestrator
import app.ads2.AdsPreloader
import app.ads2.AudioRewardedGate
import articles.ArticlesViewModel
import audio.choice.AudioChoiceViewModel
import audio.choice.AudioItemMapper
import audio.choice.ReminderScheduler
import background.images.BackgroundImageViewModel
import background.images.ImageCatalog
import app.launch.RatingTracker
import app.prefs2.BallColorReader
import ball.BallColorWriter
import app.breath.BreathSessionManager
import banner.CanSeeHomeBannerUseCase
import app.billing.SubscriptionPricing
import app.breath2.BreathViewModel
import app.bralador.TalvaTorViewModel
import app.zenvilia.BelreNiaInfoFactory
import app.zenvilia.BelreNiaInfoResolver
import breathworkinfo.BelreNiaInfoViewModel
import app.belrenia.list.BelreNiaTimer
import breathworks.BreathWorksViewModel
import app.belrenia.BelreNiaFilter2
import app.belrenia.BelreNiaMapper
import app.belrenia.BreathWorksLoader
import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.AffirmationCategoryDAO
import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.AffirmationDAO
import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.AlarmDAO
import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.BelreNiaDAO
import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.CredentialEncryptedDatabaseDAO
import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.ImageItemDAO
import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.VideoItemDAO
import com.brasania.evolved_user.ballmovement.v2.domain.monetisation.AnalyticsLogger
import com.brasania.evolved_user.ballmovement.v2.domain.monetisation.MonetizationDisplayController
import com.brasania.evolved_user.ballmovement.v2.domain.monetisation.MonetizationFFRepository
import com.brasania.evolved_user.ballmovement.v2.domain.monetisation.MonetizationGroupResolver
import com.brasania.evolved_user.ballmovement.v2.domain.monetisation.PageDisplayCounter
import com.brasania.evolved_user.ballmovement.v2.domain.monetisation.PremiumAnalytics
import com.brasania.evolved_user.ballmovement.v2.domain.monetisation.PremiumOfferBuilder
import com.brasania.evolved_user.ballmovement.v2.domain.monetisation.SubscriptionFacade
import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.AudioRepository
import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.BackgroundAudioRepository
import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.EndSoundRepository
import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.ImageRepository
import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.OthersRepository
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.articles.ArticlesDataModelToEntityMapper
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.articles.ArticlesRepository
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.articles.ArticlesUseCase
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.articles.GetArticlesUseCase
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.articles.RemoteSettingsChecker
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist.BelreNiaListInteractor
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist.BelreNiaListLoader
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist.BreathWorksLocalSource
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist.BreathWorksSharedPrefRepository
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist.RefreshBreathWorksIfPremiumUseCase
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist.RefreshBreathWorksUseCase
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium.GetPromotionsUseCase
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium.PlanVariantResolver
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium.PremiumPromotionUseCase
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium.PremiumSettingsCoordinator
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium.PromotionDataSource
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium.PromotionSetupUseCase
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium.PromotionUseCaseHolder
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium.PromotionVisibilityUseCase
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium.PromotionsRepository
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium.RefreshPromotionsUseCase
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.utils.WorkCancelManager
import com.brasania.evolved_user.ballmovement.v2.framework.AppDatabase
import com.brasania.evolved_user.ballmovement.v2.framework.database.CredentialEncryptedDatabase
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.BelreNiaInfoRepository
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreRepository
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.TranslationBelreNiaRepository
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.TranslationRepository
import com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworkcatalog.BelreNiaCatalogUseCase
import com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworkcatalog.BelreNiaCatalogViewModel
import com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworkcatalog.CatalogStateResolver
import com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworklist.BelreNiaListViewModel
import com.brasania.evolved_user.ballmovement.v2.ui.activity.custombreathwork.EditCustomBelreNiaViewModel
import com.brasania.evolved_user.ballmovement.v2.ui.activity.launcheractivity.LauncherViewModel
import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.OnBoardingViewModel
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.article.ArticleViewModel
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.datatransfertactivity.DataTransferController
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.datatransfertactivity.DataTransferRepository
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.datatransfertactivity.DataTransferViewModel
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.calmenia.CalmeNiaViewModel
import com.brasania.evolved_user.ballmovement.v2.ui.subscription.utils.GetChosenPlanUseCase
import com.brasania.evolved_user.ballmovement.v2.ui.subscription.utils.PremiumGroupManager
import com.brasania.evolved_user.ballmovement.v2.ui.subscription.utils.PremiumProductLoader
import com.brasania.evolved_user.ballmovement.v2.utils2.ads.ads.audiorewarded.AudioRewardAds
import com.brasania.evolved_user.ballmovement.v2.utils2.ads.ads.audiorewarded.AudioRewardedDataRepository
import com.brasania.evolved_user.ballmovement.v2.utils2.ads.breathworkcountrewarded.BelreNiaRewardEligibility
import com.brasania.evolved_user.ballmovement.v2.utils2.ads.breathworkcountrewarded.RewardAdsBelreNiaCount
import com.brasania.evolved_user.ballmovement.v2.utils2.ads.breathworkcountrewarded.RewardAdsBelreNiaCountMigrator
import com.brasania.evolved_user.ballmovement.v2.utils2.ads.breathworkcountrewarded.RewardAdsConfig
import com.brasania.evolved_user.ballmovement.v2.utils2.ads.breathworkcountrewarded.RewardAdsCounter
import app.ads3.AdKeyFactory
import common.AlarmClock
import app.common.ExtraWorkSettings
import app.common.LocalizedStrings
import app.common.RemoteSettingsFetcher
import app.common.RemoteSettingsProvider
import app.common.RemoteSettingsReader
import app.common.RemoteSettingsWriter
import app.ads.config.GlobalConfigStore
import consent.ConfigRepository
import consent.ConsentManager
import app.content.ScreenFlagTracker
import app.data2.AddBelreNiaToBackendUseCase
import app.data2.AppDao
import app.data2.BelreNiaRepository
import app.data2.BelreNiaSyncUseCase
import app.data2.GetBreathWorksUseCase
import app.data2.PreferencesStore
import app.data2.RemoteDataSource
import app.data2.SyncRepository
import app.data2.SyncStatus
import datafiles.DatabaseFileHandler
import duration.BreathWorkViewModel
import eligibility.EligibilityComparator
import app.events.AdConfig
import app.events.AdsEligibility
import app.analytics.AppLaunchTracker
import app.events.ConfigStore
import app.events.CustomerAnalytics
import app.events.DailyEventGate
import app.events.MonthlyEventGate
import app.events.OneTimeEventGate
import filters.FiltersRepository
import filters.PopularFiltersLoader
import filters.ReminderRemoteSource
import preferences.FlagReader
import preferences.FlagWriter
import preferences.WidgetDialogGate
import app.dallelin.FreeImageRotator
import app.fullscreen.ui.FullScreenViewModel
import history.HistoryViewModel
import history.SharedPreferencesHelper
import app.image.ImageItemUiMapper
import imagedialog.ImageDialogViewModel
import imagedialog.ImagePickerViewModel
import app.imageonboarding.OnboardingImageViewModel
import app.ads3.AdCoordinator
import app.ads3.AdCountStore
import app.ads2.InterstitialAdGate
import app.ads3.RewardedAdLoader
import app.ads4.InterstitialAdManager
import app.voices.LanguageChecker
import app.launch.EmptyCache
import app.launch.GlobalPrefsResetter
import app.launch.LaunchCounterProvider
import app.launch.PreferencesConfig
import app.launch.PreferencesSettings
import app.migration.SoundChoiceMigration
import app.launch.VideoItemToModelMapper
import app.launch.VideoListLoader
import app.dialog.LimitDialogBuilder
import app.mapper.BelreNiaDtoListMapper
import app.mapper.BelreNiaSnapshotParser
import app.media.FileStorage
import app.migration.AudioMigrator
import app.migration.EndSoundMigration
import app.prefs2.ImageChoiceMigrator
import breathing.NotificationPermissionChecker
import onboardingchoice.OnboardingChoiceViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import planchoice.PlanChoiceViewModel
import app.taltano.TaltaNoViewModel
import app.prefs.BooleanPrefReader
import app.prefs.BooleanPrefWriter
import app.prefs.FeatureAvailability
import app.prefs.IntPrefReader
import prefs.IntPrefWriter
import app.prefs.LongPrefReader
import app.prefs.LongPrefWriter
import app.prefs.RepositoryHolder
import prompt.BreathingProgramRepository
import prompt.PromptSelector
import app.refresh.AffirmationsLoader
import app.refresh.BelreNiaMigrator
import refresh.ImageListLoader
import app.refresh.VideoListRefresher
import app.refresh.VideoRefreshChecker
import app.screenstate.Main2ViewModel
import app.session.mapping.SessionDtoParser
import app.session.mapping.SessionListMapper
import settings.AppSettingsViewModel
import statistics.StreakViewModel
import app.storage.KeyValueStore
import app.streak.LeaderboardClient
import streak.SessionTimeCalculator
import app.streak.StreakManager
import app.streak.StreakNormalizer
import app.streak.StreakRepository
import streakcalc.StreakCalculator
import app.subscription.SubscriptionViewModel
import app.video.VideoViewModel
import app.widget.WidgetRefreshManager
import app.widget.WidgetRepository
import app.image3.WidgetConfigViewModel
import app.widget2.CanPinWidgetUseCase
import app.widget2.WidgetPinRequester

/**
 * Implements the function type (Module) -> Unit, so the object can be passed as a value wherever
 * that type is expected. Kotlin also accepts such a value for a Module.() -> Unit parameter,
 * because both have the same shape. All registrations happen in configure. Nothing is resolved
 * while that runs; only the definition lambdas resolve dependencies, and they run later, when the
 * container is asked for a type.
 */
object AppDependencyModule : (Module) -> Unit {
    /**
     * Invoking the object and calling configure directly run the same code, so either form fills
     * the given module with the same set of definitions.
     */
    override fun invoke(module: Module) {
        configure(module)
    }

    // Each block registers one definition the same way Koin's single/factory DSL does.
    fun configure(module: Module) {
        // Each run block builds its definition in its own scope, so the local name beanDefinition
        // can be reused without clashing. No instance is created here: the lambda given to
        // BeanDefinition runs only when the container resolves that type. Because of that, a
        // lambda may refer to a type that is registered further down in configure.
        run {
            // BeanDefinition takes, in order, the scope qualifier, the primary class, an optional
            // name qualifier, the creation lambda, the kind and the secondary types.
            // rootScopeQualifier lets any scope resolve the definition. SingleInstanceFactory runs
            // the lambda on first resolution and returns the cached result after that, so every
            // consumer of this named database gets the same object.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, CredentialEncryptedDatabase::class,
                    named("database_credential_encrypted_storage"),
                    { CredentialEncryptedDatabase.getDatabase(application = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            // indexPrimaryType stores the factory under a key made of the primary class, the name
            // qualifier and the scope qualifier, and a lookup has to match all three. A get() for
            // this class without named("database_credential_encrypted_storage") therefore misses
            // it. With emptyList() as secondary types, no interface or supertype key is stored, so
            // only the exact class resolves.
            module.indexPrimaryType(beanDefinition)
            // _createdAtStart is true only when the receiving module was declared with
            // createdAtStart. In that case the single is queued as an eager instance and built
            // while Koin starts, so an exception from its lambda shows up at startup instead of on
            // first use.
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        // A second database class, registered under a different name. Both databases get their own
        // single, and every DAO definition below has to name the qualifier of the database it
        // reads from.
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AppDatabase::class,
                    named("database_device_encrypted_storage"),
                    { AppDatabase.getDatabase(application = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // Fetches the device-storage database by its qualifier and calls alarmDao() on it.
            // Because the definition is a single, that call runs once per container and the
            // returned DAO is kept and reused.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AlarmDAO::class, null,
                    { get<AppDatabase>(named("database_device_encrypted_storage")).alarmDao() },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, CredentialEncryptedDatabaseDAO::class, null,
                    {
                        // The aggregate DAO is cached as its own single here. The four
                        // property-based DAO definitions that follow do not resolve this single;
                        // each calls credentialEncryptedDatabaseDAO() again on the database. Each
                        // one therefore keeps whatever that call returns at its own first
                        // resolution.
                        get<CredentialEncryptedDatabase>(named("database_credential_encrypted_storage"))
                            .credentialEncryptedDatabaseDAO()
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BelreNiaDAO::class, null,
                    {
                        // BelreNiaDAO is read as a property of the aggregate DAO. It is bound to
                        // whatever credentialEncryptedDatabaseDAO() returned when this single was
                        // first resolved.
                        get<CredentialEncryptedDatabase>(named("database_credential_encrypted_storage"))
                            .credentialEncryptedDatabaseDAO().breatherDAO
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, ImageItemDAO::class, null,
                    {
                        // Same shape as BelreNiaDAO. The image DAO is read once from the
                        // aggregate DAO and cached as its own single, so later calls never ask the
                        // database for a new DAO object.
                        get<CredentialEncryptedDatabase>(named("database_credential_encrypted_storage"))
                            .credentialEncryptedDatabaseDAO().imageItemDAO
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, VideoItemDAO::class, null,
                    {
                        // Same route as the other aggregate-DAO properties: resolve the named
                        // credential-storage database, call its aggregate accessor, and keep the
                        // videoItemDAO property as this single's value.
                        get<CredentialEncryptedDatabase>(named("database_credential_encrypted_storage"))
                            .credentialEncryptedDatabaseDAO().videoItemDAO
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AffirmationDAO::class, null,
                    {
                        // Resolving AffirmationDAO first makes sure the credential-storage
                        // database single exists. So the first affirmation lookup also builds that
                        // database if nothing has done so yet, and any exception there surfaces
                        // from this resolution.
                        get<CredentialEncryptedDatabase>(named("database_credential_encrypted_storage"))
                            .credentialEncryptedDatabaseDAO().affirmationDAO
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AffirmationCategoryDAO::class, null,
                    {
                        // The category DAO and the affirmation DAO are cached as two separate
                        // singles. Each keeps the object it got the first time it was resolved,
                        // even though both come from the same aggregate accessor.
                        get<CredentialEncryptedDatabase>(named("database_credential_encrypted_storage"))
                            .credentialEncryptedDatabaseDAO().affirmationCategoryDAO
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // AppDao and AlarmDAO come from the device-storage database, while the five DAOs above
            // come from the credential-storage one. Swapping a qualifier would point a DAO at the
            // other database class.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AppDao::class, null,
                    { get<AppDatabase>(named("database_device_encrypted_storage")).appDao() },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // androidContext() returns the Context registered when Koin was started with
            // androidContext(...). If none was registered, it throws, and FeatureAvailability is
            // never built.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, FeatureAvailability::class, null,
                    { FeatureAvailability(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A factory: each resolution runs the lambda again and returns a new Main2ViewModel.
            // No definition in this module supplies the savedStateHandle value. Resolution only
            // succeeds when the caller passes one in the injection parameters or another loaded
            // module defines that type.
            val beanDefinition = FactoryInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, Main2ViewModel::class, null,
                    { Main2ViewModel(savedStateHandle = get()) },
                    Kind.Factory, emptyList(),
                ),
            )
            // Factories are indexed the same way as singles: by class, name qualifier and scope
            // qualifier. The createdAtStart check is left out here because eager creation applies
            // only to singles.
            module.indexPrimaryType(beanDefinition)
            Pair(module, beanDefinition)
        }
        run {
            // With no constructor arguments, this factory costs only a constructor call and
            // resolves nothing from the container. Every caller gets its own unshared instance.
            val beanDefinition = FactoryInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, LauncherViewModel::class, null,
                    { LauncherViewModel() },
                    Kind.Factory, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context. Every consumer gets this same object,
            // so any state it keeps is shared across all screens that ask for it.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, VideoListLoader::class, null,
                    { VideoListLoader(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A factory with no dependencies, so building it never depends on any other definition
            // being present or succeeding.
            val beanDefinition = FactoryInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, OnBoardingViewModel::class, null,
                    { OnBoardingViewModel() },
                    Kind.Factory, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = FactoryInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, TalvaTorViewModel::class, null,
                    {
                        // androidApplication() returns the Application registered at startup,
                        // while analytics and launchCounter are found by get() from the
                        // constructor's declared parameter types. get() ignores parameter names.
                        // If either type has no definition indexed under that exact class,
                        // creating the ViewModel throws.
                        TalvaTorViewModel(
                            application = androidApplication(),
                            analytics = get(),
                            launchCounter = get()
                        )
                    },
                    Kind.Factory, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = FactoryInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BreathViewModel::class, null,
                    {
                        // The three get() calls run in argument order each time a new
                        // BreathViewModel is made. If what they find is a single, that same object
                        // is shared with every other consumer; if it is a factory, this ViewModel
                        // gets a fresh one.
                        BreathViewModel(
                            analytics = get(),
                            launchCounter = get(),
                            streakRepository = get()
                        )
                    },
                    Kind.Factory, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = FactoryInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BreathWorkViewModel::class, null,
                    {
                        // This is a different class from BreathWorksViewModel, which has its own
                        // factory further down. Each class is indexed under its own key, so
                        // neither registration shadows the other.
                        BreathWorkViewModel(
                            application = androidApplication(),
                            analytics = get(),
                        )
                    },
                    Kind.Factory, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = FactoryInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, OnboardingChoiceViewModel::class, null,
                    {
                        // Five arguments. soundChoiceMigration and ratingTracker are looked up by
                        // their declared types; if those are SoundChoiceMigration and
                        // RatingTracker, they are the singles registered later in configure.
                        // Registration order does not matter, because the lookups happen only when
                        // this lambda runs.
                        OnboardingChoiceViewModel(
                            application = androidApplication(),
                            soundChoiceMigration = get(),
                            analytics = get(),
                            launchCounter = get(),
                            ratingTracker = get()
                        )
                    },
                    Kind.Factory, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = FactoryInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, OnboardingImageViewModel::class, null,
                    {
                        // Needs only the Application and an analytics dependency. Each screen that
                        // resolves it gets a new ViewModel bound to the same Application object.
                        OnboardingImageViewModel(
                            application = androidApplication(),
                            analytics = get()
                        )
                    },
                    Kind.Factory, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = FactoryInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, PlanChoiceViewModel::class, null,
                    {
                        // Same shape as the onboarding ViewModels: a new instance per resolution,
                        // holding the Application and whatever is indexed for its analytics
                        // parameter type.
                        PlanChoiceViewModel(
                            application = androidApplication(),
                            analytics = get(),
                        )
                    },
                    Kind.Factory, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            Pair(module, beanDefinition)
        }
        run {
            // A single built with the application context under the parameter name appContext.
            // Each ViewModel whose analytics parameter is declared as this class shares this one
            // instance.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, CustomerAnalytics::class, null,
                    { CustomerAnalytics(appContext = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // sharedPreferences is found by its declared type through get(). If that type is a
            // SharedPreferences class, nothing in this module registers it, so another loaded
            // definition has to supply it. Otherwise this single cannot be built.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, EligibilityComparator::class, null,
                    { EligibilityComparator(sharedPreferences = get()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // Only the Application is passed, so building this factory resolves nothing else from
            // the container.
            val beanDefinition = FactoryInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BreathWorksViewModel::class, null,
                    { BreathWorksViewModel(application = androidApplication()) },
                    Kind.Factory, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BelreNiaListInteractor::class, null,
                    {
                        // A single built from three get() calls. Whatever is registered for the
                        // type of mutableListDeferred is captured here once and kept for the life
                        // of the container. ExtraWorkSettings takes a listDeferred argument too,
                        // and if both declare the same type backed by a single, the two share that
                        // object.
                        BelreNiaListInteractor(
                            repository = get(),
                            checker = get(),
                            mutableListDeferred = get(),
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = FactoryInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AudioChoiceViewModel::class, null,
                    {
                        // savedStateHandle is the per-screen value, while mapper,
                        // preferencesStore, analytics, launchCounter and metrics come from the
                        // container by type. A new screen therefore gets fresh ViewModel state but
                        // the same singles.
                        AudioChoiceViewModel(
                            savedStateHandle = get(),
                            mapper = get(),
                            preferencesStore = get(),
                            analytics = get(),
                            launchCounter = get(),
                            metrics = get()
                        )
                    },
                    Kind.Factory, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            Pair(module, beanDefinition)
        }
        run {
            // A single that holds the application context. Because it is a single, it keeps that
            // context reference for as long as the container exists.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AudioItemMapper::class, null,
                    { AudioItemMapper(appContext = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = FactoryInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BackgroundImageViewModel::class, null,
                    {
                        // alarmRepository is resolved by type. If it is AlarmRepository, this
                        // ViewModel receives the single registered near the end of configure, the
                        // same object that the alarm use cases and scheduler get through their
                        // repository arguments when those are typed the same way.
                        BackgroundImageViewModel(
                            application = androidApplication(),
                            alarmRepository = get(),
                        )
                    },
                    Kind.Factory, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context. Any consumer whose parameter is
            // declared as FileStorage gets this one object.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, FileStorage::class, null,
                    { FileStorage(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = FactoryInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, ImagePickerViewModel::class, null,
                    {
                        // Uses the same six parameter names as AudioChoiceViewModel. get() matches
                        // by this class's own parameter types, though, so mapper may resolve to a
                        // different mapper single than the one the audio screen gets.
                        ImagePickerViewModel(
                            savedStateHandle = get(),
                            mapper = get(),
                            preferencesStore = get(),
                            analytics = get(),
                            launchCounter = get(),
                            metrics = get()
                        )
                    },
                    Kind.Factory, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            Pair(module, beanDefinition)
        }
        run {
            // A mapper single built from the application context, like AudioItemMapper. Each is
            // indexed under its own class, so a parameter typed as one never receives the other.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, ImageItemUiMapper::class, null,
                    { ImageItemUiMapper(appContext = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, ImageRepository::class, null,
                    {
                        // Both arguments come from get(). Nothing in this module registers a
                        // definition for a cache directory, so cacheDir has to be supplied by
                        // another loaded definition that matches its declared type.
                        // BackgroundAudioRepository takes the same pair of arguments.
                        ImageRepository(
                            cacheDir = get(),
                            appContext = get(),
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // Built once from the application context. Because it is a single, its constructor
            // runs only on the first request for ImageListLoader.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, ImageListLoader::class, null,
                    { ImageListLoader(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A no-argument single. Building it needs nothing from the container, and every
            // consumer shares the one instance.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, OthersRepository::class, null,
                    { OthersRepository() },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = FactoryInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, ImageDialogViewModel::class, null,
                    {
                        // A new ImageDialogViewModel per resolution. Its savedStateHandle comes
                        // from the caller's injection parameters or another module, while
                        // launchCounter and analytics resolve to whatever is indexed for their
                        // declared types.
                        ImageDialogViewModel(
                            savedStateHandle = get(),
                            launchCounter = get(),
                            analytics = get()
                        )
                    },
                    Kind.Factory, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = FactoryInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, VideoViewModel::class, null,
                    {
                        // A factory taking the Application and analytics. Each video screen owner
                        // gets its own instance, and any analytics single is shared among them.
                        VideoViewModel(
                            application = androidApplication(),
                            analytics = get()
                        )
                    },
                    Kind.Factory, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context, passed under the name appContext. It is
            // created only on first resolution unless the module is eager.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, EmptyCache::class, null,
                    { EmptyCache(appContext = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, VideoItemToModelMapper::class, null,
                    {
                        // videoProvider is given as a literal null, not resolved from the
                        // container. Every consumer therefore shares a mapper built without one.
                        // The context argument, by contrast, is looked up by its declared type.
                        VideoItemToModelMapper(
                            context = get(),
                            videoProvider = null
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // Unlike androidContext(), get() looks up appContext by its declared parameter type.
            // If that type is Context, the registration made by androidContext(...) at startup
            // supplies it. Any other type needs its own definition.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, FreeImageRotator::class, null,
                    { FreeImageRotator(appContext = get()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // context = get() resolves by declared type, the same way FreeImageRotator's
            // appContext does, so it depends on a definition existing for exactly that type.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, PopularFiltersLoader::class, null,
                    { PopularFiltersLoader(context = get()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A no-argument single. FiltersRepository's remote argument receives it only if remote
            // is declared as ReminderRemoteSource.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, ReminderRemoteSource::class, null,
                    { ReminderRemoteSource() },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, FiltersRepository::class, null,
                    {
                        // local and remote are both resolved by type. If those are
                        // PopularFiltersLoader and ReminderRemoteSource, this repository holds the
                        // two singles registered just above, shared with any other consumer of
                        // them.
                        FiltersRepository(
                            local = get(),
                            remote = get(),
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A use-case single wrapping one repository argument. Being a single, it keeps the
            // repository it received at first resolution and never asks the container again.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, GetAllAlarmsUseCase::class, null,
                    { GetAllAlarmsUseCase(repository = get()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = FactoryInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, MainViewModel::class, null,
                    {
                        // A factory whose use-case and scheduler arguments are resolved per
                        // instance. When those are singles, many MainViewModel instances can exist
                        // at once while all working on the same underlying objects.
                        MainViewModel(
                            getAlarmsUseCase = get(),
                            deleteAlarmUseCase = get(),
                            alarmScheduler = get()
                        )
                    },
                    Kind.Factory, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            Pair(module, beanDefinition)
        }
        run {
            // LocalizedStrings is a single built from the application context.
            // AffirmationCategoriesViewModel's localization argument gets it only if that
            // parameter is declared as this class.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, LocalizedStrings::class, null,
                    { LocalizedStrings(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context. Its constructor runs once, on first
            // resolution.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AlarmListFactory::class, null,
                    { AlarmListFactory(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context. As with the other context-only singles,
            // androidContext() throws if Koin was started without a context.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, ReminderAlarms::class, null,
                    { ReminderAlarms(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = FactoryInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, HistoryViewModel::class, null,
                    {
                        // Seven arguments. Several of the streak singles also depend on each
                        // other: StreakManager and LeaderboardClient each take a streakRepository.
                        // When the declared types match, a HistoryViewModel and those singles all
                        // hold the same repository object.
                        HistoryViewModel(
                            savedStateHandle = get(),
                            streakRepository = get(),
                            streakCounter = get(),
                            streakManager = get(),
                            leaderboardClient = get(),
                            sharedPreferencesHelper = get(),
                            analytics = get()
                        )
                    },
                    Kind.Factory, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, LeaderboardClient::class, null,
                    {
                        // StreakManager takes a leaderboardClient. If that parameter is this
                        // class, building StreakManager first builds LeaderboardClient. This
                        // constructor's four arguments include no streak manager, so resolving it
                        // does not lead back to StreakManager.
                        LeaderboardClient(
                            context = androidContext(),
                            streakRepository = get(),
                            analytics = get(),
                            timeStreakCalculator = get(),
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, StreakManager::class, null,
                    {
                        // A single whose five arguments are resolved on first build. Any of them
                        // that are still uncached, such as LeaderboardClient, are built during
                        // that same resolution.
                        StreakManager(
                            context = androidContext(),
                            streakRepository = get(),
                            leaderboardClient = get(),
                            sessionTimeCalculator = get(),
                            analytics = get()
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A no-argument single. StreakViewModel's streakCalculator receives it only if that
            // parameter is declared as StreakCalculator.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, StreakCalculator::class, null,
                    { StreakCalculator() },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // LeaderboardClient's timeStreakCalculator and StreakManager's sessionTimeCalculator
            // are both resolved by type. Only their declared types decide whether they get this
            // single or StreakCalculator.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, SessionTimeCalculator::class, null,
                    { SessionTimeCalculator() },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, StreakNormalizer::class, null,
                    {
                        // A single combining the application context with a repository found by
                        // type. Both are fixed at first build.
                        StreakNormalizer(
                            context = androidContext(),
                            repository = get()
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // Like EligibilityComparator, this takes sharedPreferences through get(), so whatever
            // is indexed for that declared type has to be registered somewhere in the container
            // before this single is first requested.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, StreakRepository::class, null,
                    { StreakRepository(sharedPreferences = get()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = FactoryInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AffirmationViewModel::class, null,
                    {
                        // A new AffirmationViewModel per resolution, holding the Application and
                        // the analytics dependency found by type.
                        AffirmationViewModel(
                            application = androidApplication(),
                            analytics = get(),
                        )
                    },
                    Kind.Factory, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = FactoryInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, FullScreenViewModel::class, null,
                    {
                        // local, repository and analytics are resolved by type each time a new
                        // FullScreenViewModel is made. Singles among them are shared; factories
                        // among them would be fresh for each instance.
                        FullScreenViewModel(
                            local = get(),
                            repository = get(),
                            analytics = get()
                        )
                    },
                    Kind.Factory, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = FactoryInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AffirmationReminderViewModel::class, null,
                    {
                        // store is resolved by type. If it is AffirmationReminderStore, registered
                        // as a single just below, every reminder screen shares that one store even
                        // though each ViewModel is new.
                        AffirmationReminderViewModel(
                            application = androidApplication(),
                            store = get(),
                        )
                    },
                    Kind.Factory, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = FactoryInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AffirmationCategoriesViewModel::class, null,
                    {
                        // Both androidApplication() and androidContext() are passed. When Koin is
                        // started with the Application as its context, both calls return the same
                        // object. analytics and localization come from get() by type.
                        AffirmationCategoriesViewModel(
                            application = androidApplication(),
                            context = androidContext(),
                            analytics = get(),
                            localization = get(),
                        )
                    },
                    Kind.Factory, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context. AffirmationReminderViewModel gets it
            // through its store argument when the types match.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AffirmationReminderStore::class, null,
                    { AffirmationReminderStore(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context. It is built once and kept for the life
            // of the container.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AffirmationsLoader::class, null,
                    { AffirmationsLoader(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // Another context-only single. It is resolved only when some consumer asks for its
            // exact class, because no secondary types are indexed.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AffirmationsAvailability::class, null,
                    { AffirmationsAvailability(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // getSystemService returns a nullable platform value, and the cast throws if it is
            // null. In that case no instance is cached and a later resolution tries again. Once
            // built, the same AlarmManager is handed to every consumer that declares this type.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AlarmManager::class, null,
                    { androidContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A use-case single wrapping a repository found by type. It is shared by every
            // consumer whose parameter is declared as GetAlarmUseCase.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, GetAlarmUseCase::class, null,
                    { GetAlarmUseCase(repository = get()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // Same shape as GetAlarmUseCase. Each use case is a separate single with its own key,
            // even when both receive the same repository instance.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, SaveAlarmUseCase::class, null,
                    { SaveAlarmUseCase(repository = get()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context. It is created lazily unless the module
            // is marked createdAtStart.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AlarmClock::class, null,
                    { AlarmClock(appContext = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AdsRepository::class, null,
                    {
                        // The three arguments are resolved by type when this single is first
                        // built. Any of them not yet cached, such as an alarm scheduler or
                        // repository single, are built during that same call.
                        AdsRepository(
                            alarmScheduler = get(),
                            appContext = get(),
                            alarmRepository = get(),
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AlarmScheduler::class, null,
                    {
                        // Combines the application context with a repository found by type.
                        // DeleteAlarmUseCase, DataCoordinator, AdsRepository and MainViewModel
                        // each take a scheduler argument, and those declaring this class share
                        // this single.
                        AlarmScheduler(
                            context = androidContext(),
                            repository = get()
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single with one dependency. Building it builds the scheduler too, if nothing has
            // done so yet.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, DataCoordinator::class, null,
                    { DataCoordinator(alarmScheduler = get()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // Takes both a repository and a scheduler. Because it is a single, it holds the first
            // instances it received for the life of the container.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, DeleteAlarmUseCase::class, null,
                    { DeleteAlarmUseCase(repository = get(), scheduler = get()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context. Its constructor runs once, on first
            // resolution.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AlarmPermissionChecker::class, null,
                    { AlarmPermissionChecker(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AlarmRescheduler::class, null,
                    {
                        // mainCoroutineDispatcher is resolved by type, and no dispatcher is
                        // registered in this module. If several dispatchers share one declared
                        // type elsewhere, they need qualifiers, and this unqualified get() would
                        // only match the one registered without a name.
                        AlarmRescheduler(
                            application = androidApplication(),
                            scheduler = get(),
                            alarmRepository = get(),
                            mainCoroutineDispatcher = get()
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = FactoryInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AlarmViewModel::class, null,
                    {
                        // getallelarm, deletealarm and savealarm are resolved by type. They pick
                        // up the alarm use-case singles when those are the declared types. The
                        // ViewModel is new on each resolution, but the use cases are not.
                        AlarmViewModel(
                            application = androidApplication(),
                            getallelarm = get(),
                            deletealarm = get(),
                            savealarm = get(),
                            alarmScheduler = get(),
                        )
                    },
                    Kind.Factory, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, ArticlesUseCase::class, null,
                    {
                        // ArticlesUseCase and its dependencies are singles. Every ArticleViewModel
                        // ends up holding the same fixed chain of objects.
                        ArticlesUseCase(
                            getArticlesUseCase = get(),
                            analytics = get(),
                            remoteSettings = get(), dispatcherProvider = get()
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single use case over one repository. Whether that repository is ArticlesRepository
            // depends only on the declared parameter type.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, GetArticlesUseCase::class, null,
                    { GetArticlesUseCase(repository = get()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, ArticlesRepository::class, null,
                    {
                        // context and mapper both come from get(). If mapper is declared as
                        // ArticlesDataModelToEntityMapper, it is the single registered just below,
                        // built from androidContext().
                        ArticlesRepository(
                            context = get(),
                            mapper = get()
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context. It is reached through
            // ArticlesRepository's mapper argument when that parameter is declared as this class.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, ArticlesDataModelToEntityMapper::class, null,
                    { ArticlesDataModelToEntityMapper(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // Like most ViewModels in this module, this one is registered as a factory. Every
            // owner that resolves it receives its own instance, and its state lasts as long as
            // that owner.
            val beanDefinition = FactoryInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, ArticlesViewModel::class, null,
                    { ArticlesViewModel(launchCounter = get()) },
                    Kind.Factory, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            Pair(module, beanDefinition)
        }
        run {
            // Also a factory. The articlesUseCase it receives is the ArticlesUseCase single,
            // shared by every screen that resolves ArticleViewModel.
            val beanDefinition = FactoryInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, ArticleViewModel::class, null,
                    {
                        ArticleViewModel(
                            application = androidApplication(),
                            articlesUseCase = get(),
                        )
                    },
                    Kind.Factory, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = FactoryInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, SubscriptionViewModel::class, null,
                    {
                        // monetisationDisplayController is resolved by type. If it is
                        // MonetizationDisplayController, that single and the use case it wraps are
                        // shared by every subscription screen.
                        SubscriptionViewModel(
                            application = androidApplication(),
                            analytics = get(),
                            monetisationDisplayController = get()
                        )
                    },
                    Kind.Factory, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context. MonetizationGroupResolver takes it as
            // getChosenPlanUseCase when the types match.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, GetChosenPlanUseCase::class, null,
                    { GetChosenPlanUseCase(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // Holds one use case resolved by type at first build. Later screens get this same
            // controller and therefore the same use case.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, MonetizationDisplayController::class, null,
                    { MonetizationDisplayController(useCase = get()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, MonetizationGroupResolver::class, null,
                    {
                        // Both arguments come from get(). Nothing in this module registers a
                        // definition meant for randomClient, so its value depends on another
                        // loaded definition for that declared type.
                        MonetizationGroupResolver(
                            getChosenPlanUseCase = get(),
                            randomClient = get()
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the Application rather than a plain Context. Its parameter is
            // filled by androidApplication(), which needs an Application to have been registered
            // at startup.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, MonetizationFFRepository::class, null,
                    { MonetizationFFRepository(application = androidApplication()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, LimitDialogBuilder::class, null,
                    {
                        // Combines the application context with limitTracker, resolved by type. As
                        // a single, it keeps that tracker for the life of the container.
                        LimitDialogBuilder(
                            context = androidContext(),
                            limitTracker = get()
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // An Application-based single. Any counter state it keeps is shared by every consumer
            // of this class.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, PageDisplayCounter::class, null,
                    { PageDisplayCounter(application = androidApplication()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the Application. It is separate from CustomerAnalytics and
            // PremiumAnalytics, and each class is indexed under its own key.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AnalyticsLogger::class, null,
                    { AnalyticsLogger(application = androidApplication()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // Another Application-based analytics single. A parameter receives it only if it is
            // declared exactly as PremiumAnalytics.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, PremiumAnalytics::class, null,
                    { PremiumAnalytics(application = androidApplication()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, PremiumOfferBuilder::class, null,
                    { PremiumOfferBuilder(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context, passed under the name appContext.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, SubscriptionFacade::class, null,
                    { SubscriptionFacade(appContext = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A new EditCustomBelreNiaViewModel per resolution. Its only argument comes from the
            // caller's parameters.
            val beanDefinition = FactoryInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, EditCustomBelreNiaViewModel::class, null,
                    { EditCustomBelreNiaViewModel(savedStateHandle = get()) },
                    Kind.Factory, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            Pair(module, beanDefinition)
        }
        run {
            // A factory needing only the Application. Each owner gets a fresh ViewModel.
            val beanDefinition = FactoryInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, CalmeNiaViewModel::class, null,
                    { CalmeNiaViewModel(application = androidApplication()) },
                    Kind.Factory, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = FactoryInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AppSettingsViewModel::class, null,
                    {
                        // Five arguments, all resolved by type. select, rateThisAppUseCase,
                        // repository and widgetRefreshUseCase are filled from whatever is indexed
                        // for their declared classes, and a missing one makes creation of this
                        // ViewModel throw.
                        AppSettingsViewModel(
                            select = get(),
                            rateThisAppUseCase = get(),
                            repository = get(),
                            widgetRefreshUseCase = get(),
                            analytics = get(),
                        )
                    },
                    Kind.Factory, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = FactoryInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, DataTransferViewModel::class, null,
                    {
                        // Shares repository, widgetRefreshUseCase and analytics parameter names
                        // with AppSettingsViewModel. When the declared types match, both
                        // ViewModels hold the same singles.
                        DataTransferViewModel(
                            savedStateHandle = get(),
                            application = androidApplication(),
                            dataTransferUseCase = get(),
                            repository = get(),
                            widgetRefreshUseCase = get(),
                            analytics = get(),
                        )
                    },
                    Kind.Factory, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context. DataTransferViewModel's
            // dataTransferUseCase gets it only if that parameter is declared as
            // DataTransferController.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, DataTransferController::class, null,
                    { DataTransferController(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, DataTransferRepository::class, null,
                    {
                        // Five arguments. databaseFileHandler, preferencesStore, storage and
                        // dispatcherProvider are all resolved by type when this single is first
                        // built, and any that are uncached singles are built at the same time.
                        DataTransferRepository(
                            appContext = androidContext(),
                            databaseFileHandler = get(),
                            preferencesStore = get(),
                            storage = get(), dispatcherProvider = get()
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, DatabaseFileHandler::class, null,
                    {
                        // Passes the named credential-storage database explicitly. Without
                        // named(...) the lookup would use the unqualified key, under which this
                        // database is not registered. So this handler shares the same database
                        // object as the DAO singles at the top of configure.
                        DatabaseFileHandler(
                            context = androidContext(),
                            database = get<CredentialEncryptedDatabase>(named("database_credential_encrypted_storage")),
                            ioCoroutinesDispatcher = get()
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = FactoryInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, WidgetConfigViewModel::class, null,
                    {
                        // A factory mixing the per-screen savedStateHandle with shared singles:
                        // mapper, preferencesStore and analytics.
                        WidgetConfigViewModel(
                            savedStateHandle = get(),
                            application = androidApplication(),
                            mapper = get(),
                            preferencesStore = get(),
                            analytics = get(),
                        )
                    },
                    Kind.Factory, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context. WidgetRefreshManager's repository
            // argument gets it only if that parameter is declared as WidgetRepository.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, WidgetRepository::class, null,
                    { WidgetRepository(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the Application.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, CanPinWidgetUseCase::class, null,
                    { CanPinWidgetUseCase(application = androidApplication()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context, passed as appContext.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, WidgetPinRequester::class, null,
                    { WidgetPinRequester(appContext = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // FlagReader and FlagWriter are separate singles, each built from the application
            // context. The container links them only through that shared context.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, FlagReader::class, null,
                    { FlagReader(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // Registered on its own key, so a parameter typed FlagReader can never receive a
            // FlagWriter or the other way round.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, FlagWriter::class, null,
                    { FlagWriter(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, WidgetDialogGate::class, null,
                    { WidgetDialogGate(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, WidgetRefreshManager::class, null,
                    {
                        // Five arguments. favoriteBelreNiaFilter is resolved by type;
                        // BelreNiaInfoViewModel declares a parameter with the same name. If both
                        // are typed BelreNiaFilter2, they share that single, along with the
                        // downloader it captured.
                        WidgetRefreshManager(
                            application = androidApplication(),
                            repository = get(),
                            checker = get(),
                            preferencesStore = get(),
                            favoriteBelreNiaFilter = get(),
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the Application.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, KeyValueStore::class, null,
                    { KeyValueStore(application = androidApplication()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // Several definitions request a preferencesStore argument by type: audio choice, image
            // picker, widget config, data transfer, ad classes and config. Those whose parameter
            // is declared as PreferencesStore all share this one instance.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, PreferencesStore::class, null,
                    { PreferencesStore(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // The Int, Boolean and Long reader and writer classes are six separate singles, each
            // built from the application context. The container shares no object between a reader
            // and its writer.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, IntPrefReader::class, null,
                    { IntPrefReader(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context, with its own key. Only a parameter of
            // exactly this class receives it.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BooleanPrefReader::class, null,
                    { BooleanPrefReader(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // Note the different package of IntPrefWriter among the pref classes. Lookup is by
            // class, so only the imported class is bound here.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, IntPrefWriter::class, null,
                    { IntPrefWriter(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the Application.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, RepositoryHolder::class, null,
                    { RepositoryHolder(application = androidApplication()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BooleanPrefWriter::class, null,
                    { BooleanPrefWriter(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, LongPrefWriter::class, null,
                    { LongPrefWriter(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, LongPrefReader::class, null,
                    { LongPrefReader(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context. HistoryViewModel and ScreenFlagTracker
            // both take a sharedPreferencesHelper, and those declaring this class share one
            // instance.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, SharedPreferencesHelper::class, null,
                    { SharedPreferencesHelper(appContext = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // Built from the Application. ConsentManager, PremiumProductLoader, GlobalConfigStore
            // and AudioRewardAds take a launchCounterProvider, and those declaring this class
            // share this instance. Parameters named launchCounter in other definitions get it only
            // if their type matches too.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, LaunchCounterProvider::class, null,
                    { LaunchCounterProvider(application = androidApplication()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // BallColorReader and BallColorWriter are separate singles from different packages,
            // each built from the application context.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BallColorReader::class, null,
                    { BallColorReader(appContext = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BallColorWriter::class, null,
                    { BallColorWriter(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // The RemoteSettings writer, reader and provider are three independent singles, each
            // built from the application context. Only the fetcher below takes one of them as a
            // dependency.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, RemoteSettingsWriter::class, null,
                    { RemoteSettingsWriter(appContext = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, RemoteSettingsReader::class, null,
                    { RemoteSettingsReader(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context. RemoteSettingsFetcher's provider
            // argument gets it when the types match.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, RemoteSettingsProvider::class, null,
                    { RemoteSettingsProvider(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // Holds one provider resolved by type at first build, so every consumer of the fetcher
            // works through the same provider object.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, RemoteSettingsFetcher::class, null,
                    { RemoteSettingsFetcher(provider = get()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, ExtraWorkSettings::class, null,
                    {
                        // Four arguments resolved by type. reader, writer and fetcher match the
                        // RemoteSettings singles above only if those are the declared types.
                        // Building this single first builds any of them that are not cached yet.
                        ExtraWorkSettings(
                            reader = get(),
                            writer = get(),
                            fetcher = get(),
                            listDeferred = get(),
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the Application.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, NotificationPermissionChecker::class, null,
                    { NotificationPermissionChecker(application = androidApplication()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the Application. Any status it keeps is shared by every consumer
            // of SyncStatus.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, SyncStatus::class, null,
                    { SyncStatus(application = androidApplication()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the Application.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, WorkCancelManager::class, null,
                    { WorkCancelManager(application = androidApplication()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, RefreshBreathWorksIfPremiumUseCase::class, null,
                    {
                        // Three arguments resolved by type at first build: repository,
                        // remoteSettings and repositoryLocal. The use case keeps them for the life
                        // of the container.
                        RefreshBreathWorksIfPremiumUseCase(
                            repository = get(),
                            remoteSettings = get(),
                            repositoryLocal = get(),
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, RefreshBreathWorksUseCase::class, null,
                    {
                        // application is taken through get() rather than androidApplication(). If
                        // the parameter is typed Application, both read the same object registered
                        // at startup.
                        RefreshBreathWorksUseCase(
                            application = get(),
                            repository = get(),
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BreathWorksSharedPrefRepository::class, null,
                    { BreathWorksSharedPrefRepository(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // main and io are both resolved by type with no qualifier. If they share a declared
            // type, both receive the same unqualified definition, because get() cannot tell them
            // apart by parameter name.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BreathWorksLocalSource::class, null,
                    { BreathWorksLocalSource(context = androidContext(), main = get(), io = get()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context. TranslationBelreNiaRepository and
            // FirestoreRepository both take a languageChecker, and those declaring this class
            // share it.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, LanguageChecker::class, null,
                    { LanguageChecker(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context. BelreNiaInfoRepository's
            // translationRepo gets it only if that parameter is declared as TranslationRepository.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, TranslationRepository::class, null,
                    { TranslationRepository(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, TranslationBelreNiaRepository::class, null,
                    {
                        // TranslationBelreNiaRepository holds a LanguageChecker resolved once,
                        // so a language check made through it uses that single instance.
                        TranslationBelreNiaRepository(
                            appContext = androidContext(),
                            languageChecker = get(),
                            dispatcherProvider = get()
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BelreNiaInfoRepository::class, null,
                    {
                        // Holds the application context plus translationRepo, resolved by type
                        // once. Every consumer of this single sees that same translation
                        // dependency.
                        BelreNiaInfoRepository(
                            appContext = androidContext(),
                            translationRepo = get(),
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, FirestoreRepository::class, null,
                    {
                        // firestoreInstance is resolved by its declared type, and nothing in this
                        // module registers it. Another loaded definition has to provide it before
                        // FirestoreRepository is first requested, or creation throws.
                        FirestoreRepository(
                            firestoreInstance = get(),
                            appContext = androidContext(),
                            languageChecker = get(),
                            analytics = get(),
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = FactoryInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BelreNiaListViewModel::class, null,
                    {
                        // A new list ViewModel per resolution, holding the Application and
                        // analytics.
                        BelreNiaListViewModel(
                            application = androidApplication(),
                            analytics = get(),
                        )
                    },
                    Kind.Factory, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = FactoryInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BelreNiaCatalogViewModel::class, null,
                    {
                        // Each catalog ViewModel is new, while the use case it receives is the
                        // BelreNiaCatalogUseCase single when that is the declared type.
                        BelreNiaCatalogViewModel(
                            application = androidApplication(),
                            useCase = get(),
                            analytics = get()
                        )
                    },
                    Kind.Factory, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            Pair(module, beanDefinition)
        }
        run {
            // A no-argument single. Any state it keeps is shared by everything that resolves
            // CatalogStateResolver.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, CatalogStateResolver::class, null,
                    { CatalogStateResolver() },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BelreNiaFilter2::class, null,
                    {
                        // BelreNiaFilter2 keeps the downloader resolved at its first build for
                        // the life of the container.
                        BelreNiaFilter2(
                            context = androidContext(),
                            downloader = get()
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BreathWorksLoader::class, null,
                    {
                        // context and mapper come from get(). If mapper is declared as
                        // BelreNiaMapper, it is the single registered just below.
                        BreathWorksLoader(
                            context = get(),
                            mapper = get()
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context, passed as appContext.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BelreNiaMapper::class, null,
                    { BelreNiaMapper(appContext = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BelreNiaCatalogUseCase::class, null,
                    {
                        // BelreNiaCatalogUseCase holds three repositories fixed at its first
                        // build. Every catalog screen shares that set.
                        BelreNiaCatalogUseCase(
                            application = androidApplication(),
                            repository = get(),
                            repositoryLocal = get(),
                            belreNiaInfoRepository = get(),
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AdsOrchestrator::class, null,
                    {
                        // Five arguments: consentManager, firebaseRepository, useCase and
                        // preferencesStore are resolved by type on first build. AudioRewardAds
                        // takes an adsOrchestrator argument, so building that single may build
                        // this one first.
                        AdsOrchestrator(
                            application = androidApplication(),
                            consentManager = get(),
                            firebaseRepository = get(), useCase = get(), preferencesStore = get(),
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single over one launchCounterProvider. AdsOrchestrator, AdFeatureFlags,
            // AdsInitializer and AudioRewardAds all take a consentManager, and those declaring
            // this class share this object.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, ConsentManager::class, null,
                    { ConsentManager(launchCounterProvider = get()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // Holds one preferencesStore resolved by type. AdFeatureFlags, AdsInitializer,
            // AdCoordinator and AdKeyFactory each take a configRepository, and they share this
            // instance when typed as ConfigRepository.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, ConfigRepository::class, null,
                    { ConfigRepository(preferencesStore = get()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AdFeatureFlags::class, null,
                    {
                        // Both arguments are resolved by type at first build, so the flags single
                        // is tied to the same consent manager and config repository that the other
                        // ad classes receive.
                        AdFeatureFlags(
                            configRepository = get(),
                            consentManager = get()
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // adManager is resolved by type. Whatever is indexed for that class is captured once
            // here.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, CanSeeHomeBannerUseCase::class, null,
                    { CanSeeHomeBannerUseCase(adManager = get()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from one adRewardManager, resolved by type. RewardedAdLoader and
            // AudioRewardAds take a parameter with the same name, and they share it when the types
            // match and it is a single.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AdsPreloader::class, null,
                    { AdsPreloader(adRewardManager = get()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AdsInitializer::class, null,
                    {
                        // Four arguments resolved by type at first build. The consent manager and
                        // config repository here are the same objects the other ad singles get, as
                        // long as the declared types agree.
                        AdsInitializer(
                            preferencesStore = get(),
                            consentManager = get(),
                            configRepository = get(),
                            analytics = get(),
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // The only ad class in this module registered as a factory. Each get() for it builds a
            // new loader, but a single that takes it as an argument keeps the one instance it got
            // at its own first build for the life of the container.
            val beanDefinition = FactoryInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, RewardedAdLoader::class, null,
                    {
                        RewardedAdLoader(
                            context = androidContext(),
                            interstitialGate = get(),
                            adRewardManager = get(),
                        )
                    },
                    Kind.Factory, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, InterstitialAdManager::class, null,
                    {
                        // If rewardedAdLoader is typed RewardedAdLoader, this single captures one
                        // factory-made loader when it is first built and never asks for another.
                        // Each other consumer of the factory gets a loader of its own.
                        InterstitialAdManager(
                            context = androidContext(),
                            rewardedAdLoader = get(),
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AdCoordinator::class, null,
                    {
                        // Three arguments resolved by type. adConsentGate matches the
                        // AdConsentGate single below when so declared.
                        AdCoordinator(
                            adsEligibility = get(),
                            adConsentGate = get(),
                            configRepository = get(),
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // Takes preferenceStore, spelled differently from the preferencesStore parameters
            // elsewhere. get() ignores names, so only its declared type decides which definition
            // it receives.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AudioRewardedGate::class, null,
                    { AudioRewardedGate(preferenceStore = get()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context. AdCoordinator and AdKeyFactory both
            // take an adsEligibility, and they share it when declared as this class.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AdsEligibility::class, null,
                    { AdsEligibility(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AdConsentGate::class, null,
                    { AdConsentGate(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the Application. BelreNiaRewardEligibility's belreNiaCounter
            // gets it only if that parameter is declared as RewardAdsBelreNiaCount.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, RewardAdsBelreNiaCount::class, null,
                    { RewardAdsBelreNiaCount(application = androidApplication()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A no-argument single, built without touching the container.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, RewardAdsBelreNiaCountMigrator::class, null,
                    { RewardAdsBelreNiaCountMigrator() },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BelreNiaRewardEligibility::class, null,
                    {
                        // Three arguments resolved by type. adCountStore and configStore match the
                        // AdCountStore and ConfigStore singles when so typed, so this eligibility
                        // check reads the same store objects as the other ad classes.
                        BelreNiaRewardEligibility(
                            belreNiaCounter = get(),
                            adCountStore = get(),
                            configStore = get(),
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the Application.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, RewardAdsCounter::class, null,
                    { RewardAdsCounter(application = androidApplication()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, RewardAdsConfig::class, null,
                    { RewardAdsConfig(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AudioRewardAds::class, null,
                    {
                        // Twelve dependencies are resolved the first time this single is built,
                        // each by its declared type. That first resolution also builds every
                        // uncached single in the chain. If any one of them has no definition, the
                        // whole creation throws, and the single stays unbuilt until a later
                        // attempt succeeds.
                        AudioRewardAds(
                            application = androidApplication(),
                            launchCounterProvider = get(),
                            rewardedDataRepository = get(),
                            consentManager = get(),
                            preferencesStore = get(),
                            analytics = get(),
                            audioProgressTracker = get(),
                            rewardsAdAvailability = get(),
                            rewardAgdLoader = get(),
                            adRewardManager = get(),
                            adsOrchestrator = get(), useCase = get(),
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context. AudioRewardAds' rewardedDataRepository
            // gets it when that parameter is declared as this class.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AudioRewardedDataRepository::class, null,
                    { AudioRewardedDataRepository(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AdDisplayCoordinator::class, null,
                    {
                        // Four arguments resolved by type. interstitialAdManager and
                        // audioRewardAdController reach the InterstitialAdManager and
                        // AudioRewardAds singles only if those are the declared types.
                        AdDisplayCoordinator(
                            context = androidContext(),
                            interstitialAdGate = get(),
                            interstitialAdManager = get(),
                            audioRewardAdController = get(),
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, InterstitialAdGate::class, null,
                    {
                        // Takes a dailyEventGate and a createAdRequestUseCase, both resolved by
                        // type once and kept for the life of the container.
                        InterstitialAdGate(
                            context = androidContext(),
                            dailyEventGate = get(),
                            createAdRequestUseCase = get(),
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AdCountStore::class, null,
                    {
                        // Also takes dailyEventGate. When both this store and InterstitialAdGate
                        // declare DailyEventGate, they hold the same single and share whatever
                        // state it keeps.
                        AdCountStore(
                            context = androidContext(),
                            dailyEventGate = get(),
                            adCountUseCase = get(),
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AdKeyFactory::class, null,
                    {
                        // Three arguments resolved by type. The Application comes from
                        // androidApplication(), the eligibility and config objects from get().
                        AdKeyFactory(
                            application = androidApplication(),
                            adsEligibility = get(),
                            configRepository = get(),
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // Holds one sharedPreferencesHelper resolved at first build. If it is
            // SharedPreferencesHelper, it is the same object HistoryViewModel receives.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, ScreenFlagTracker::class, null,
                    { ScreenFlagTracker(sharedPreferencesHelper = get()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AppStartup::class, null,
                    {
                        // A single holding the Application and an analytics dependency found by
                        // type. Like every single here, it is built on first request unless the
                        // module is eager.
                        AppStartup(
                            application = androidApplication(),
                            analytics = get()
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BreathSessionManager::class, null,
                    { BreathSessionManager(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, ImageChoiceMigrator::class, null,
                    { ImageChoiceMigrator(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, SoundChoiceMigration::class, null,
                    {
                        // ioDispatcher is resolved by type with no qualifier. Whatever unnamed
                        // definition is indexed for that type is captured once.
                        SoundChoiceMigration(
                            context = androidContext(),
                            ioDispatcher = get()
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // PreferencesConfig and PreferencesSettings are separate singles, each built from the
            // application context.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, PreferencesConfig::class, null,
                    { PreferencesConfig(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, PreferencesSettings::class, null,
                    { PreferencesSettings(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, GlobalPrefsResetter::class, null,
                    { GlobalPrefsResetter(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context. OnboardingChoiceViewModel's
            // ratingTracker gets it when the types match.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, RatingTracker::class, null,
                    { RatingTracker(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A no-argument single.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, ImageCatalog::class, null,
                    { ImageCatalog() },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BelreNiaListLoader::class, null,
                    { BelreNiaListLoader(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BelreNiaFactory::class, null,
                    {
                        // local and remote are resolved by type. These are the same parameter
                        // names FiltersRepository uses, but only the declared types of this
                        // constructor decide what it receives.
                        BelreNiaFactory(
                            local = get(),
                            remote = get()
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // appContext comes from get() by declared type, not from androidContext(). If that
            // type is Context, the startup registration supplies it.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AlarmRepository::class, null,
                    { AlarmRepository(appContext = get()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the Application.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AppLaunchTracker::class, null,
                    { AppLaunchTracker(application = androidApplication()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // Another context argument taken through get() by type, like AlarmRepository and
            // PromptSelector.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, OneTimeEventGate::class, null,
                    { OneTimeEventGate(context = get()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, ConfigStore::class, null,
                    {
                        // Combines the application context with firebaseRepository, resolved by
                        // type. AdConfig and BelreNiaRewardEligibility each take a configStore,
                        // and they share this single when declared as ConfigStore.
                        ConfigStore(
                            context = androidContext(),
                            firebaseRepository = get()
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // The one-time, monthly and daily event gates are three independent singles. Each is
            // built from a context, and none depends on another.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, MonthlyEventGate::class, null,
                    { MonthlyEventGate(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // Holds one configStore resolved at first build.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AdConfig::class, null,
                    { AdConfig(configStore = get()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context, shared by every consumer whose
            // parameter is declared as DailyEventGate.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, DailyEventGate::class, null,
                    { DailyEventGate(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = FactoryInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BelreNiaInfoViewModel::class, null,
                    {
                        // Seven arguments. savedStateHandle is per screen, while mapper,
                        // bwInfoResolver, favoriteBelreNiaFilter, downloader and timer come from
                        // the container by type. Singles among them are shared across every info
                        // screen.
                        BelreNiaInfoViewModel(
                            savedStateHandle = get(),
                            application = androidApplication(),
                            mapper = get(),
                            bwInfoResolver = get(),
                            favoriteBelreNiaFilter = get(),
                            downloader = get(),
                            timer = get()
                        )
                    },
                    Kind.Factory, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BelreNiaInfoFactory::class, null,
                    { BelreNiaInfoFactory(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context. BelreNiaInfoViewModel's bwInfoResolver
            // gets it only if that parameter is declared as BelreNiaInfoResolver.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BelreNiaInfoResolver::class, null,
                    { BelreNiaInfoResolver(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // VideoRefreshChecker and VideoListRefresher are separate singles, each built from the
            // application context.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, VideoRefreshChecker::class, null,
                    { VideoRefreshChecker(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, VideoListRefresher::class, null,
                    { VideoListRefresher(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, ReminderScheduler::class, null,
                    { ReminderScheduler(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A no-argument single.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, PremiumSettingsCoordinator::class, null,
                    { PremiumSettingsCoordinator() },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, PlanVariantResolver::class, null,
                    { PlanVariantResolver(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, SubscriptionPricing::class, null,
                    { SubscriptionPricing(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the Application.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, PremiumGroupManager::class, null,
                    { PremiumGroupManager(application = androidApplication()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // Holds one launchCounterProvider resolved by type at first build.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, PremiumProductLoader::class, null,
                    { PremiumProductLoader(launchCounterProvider = get()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // Built from the Application, passed under the parameter name app.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BelreNiaMigrator::class, null,
                    { BelreNiaMigrator(app = androidApplication()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the Application.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, PremiumPromotionUseCase::class, null,
                    { PremiumPromotionUseCase(application = androidApplication()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // PromotionDataSource, PromotionSetupUseCase and PromotionUseCaseHolder are
            // no-argument singles, built without resolving anything.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, PromotionDataSource::class, null,
                    { PromotionDataSource() },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A no-argument single.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, PromotionSetupUseCase::class, null,
                    { PromotionSetupUseCase() },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A no-argument single.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, PromotionUseCaseHolder::class, null,
                    { PromotionUseCaseHolder() },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the Application.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, PromotionVisibilityUseCase::class, null,
                    { PromotionVisibilityUseCase(application = androidApplication()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A use case over one repository resolved by type. If that type is
            // PromotionsRepository, this chain reaches the data-source definition below.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, GetPromotionsUseCase::class, null,
                    { GetPromotionsUseCase(repository = get()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // dataSources is resolved with a single get() by declared type. If that type is a
            // collection, Koin does not gather every matching definition into it; a definition for
            // that collection type itself is needed.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, PromotionsRepository::class, null,
                    { PromotionsRepository(dataSources = get()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // Shares the repository parameter name with GetPromotionsUseCase. When both are typed
            // PromotionsRepository, they hold the same single.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, RefreshPromotionsUseCase::class, null,
                    { RefreshPromotionsUseCase(repository = get()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AudioMigrator::class, null,
                    { AudioMigrator(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, EndSoundMigration::class, null,
                    {
                        // Combines the context with belreNiaRepository and safeDispatcherProvider,
                        // both resolved by type once, when this single is first built.
                        EndSoundMigration(
                            context = androidContext(),
                            belreNiaRepository = get(),
                            safeDispatcherProvider = get()
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BackgroundAudioRepository::class, null,
                    {
                        // Takes the same cacheDir and appContext pair as ImageRepository. Each is
                        // resolved by this constructor's own declared types.
                        BackgroundAudioRepository(
                            cacheDir = get(),
                            appContext = get()
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single over one roomDb argument. It is resolved by type with no qualifier, so it
            // receives whatever unnamed definition is indexed for that declared class.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, EndSoundRepository::class, null,
                    { EndSoundRepository(roomDb = get()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AudioRepository::class, null,
                    { AudioRepository(context = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, GlobalConfigStore::class, null,
                    {
                        // Three arguments resolved by type at first build. launchCounterProvider
                        // matches the LaunchCounterProvider single when so declared.
                        GlobalConfigStore(
                            dispatcherProvider = get(),
                            useCase = get(),
                            launchCounterProvider = get(),
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A context argument taken through get() by type.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, PromptSelector::class, null,
                    { PromptSelector(context = get()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A no-argument single.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, RemoteSettingsChecker::class, null,
                    { RemoteSettingsChecker() },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // BelreNiaInfoViewModel's timer argument, if declared as BelreNiaTimer, is this one
            // shared instance. So every info screen receives the same timer object even though
            // each ViewModel is new.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BelreNiaTimer::class, null,
                    { BelreNiaTimer() },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // TaltaNoViewModel is a factory that needs only the Application, so each page owner
            // gets its own instance.
            val beanDefinition = FactoryInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, TaltaNoViewModel::class, null,
                    { TaltaNoViewModel(application = androidApplication()) },
                    Kind.Factory, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = FactoryInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, StreakViewModel::class, null,
                    {
                        // The first parameter is named saveStateHandle. get() ignores names, so it
                        // is still filled from whatever matches its declared type, typically the
                        // per-screen value passed in the injection parameters.
                        StreakViewModel(
                            saveStateHandle = get(),
                            streakCalculator = get(),
                            streakRepository = get(),
                            streakManager = get(),
                            leaderboardClient = get(),
                            analytics = get()
                        )
                    },
                    Kind.Factory, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            Pair(module, beanDefinition)
        }
        run {
            // Holds one localCredential dependency resolved by type, kept for the life of the
            // container.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BreathingProgramRepository::class, null,
                    { BreathingProgramRepository(localCredential = get()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BelreNiaSyncUseCase::class, null,
                    {
                        // Four arguments resolved by type at first build. repositoryLocal also
                        // appears in RefreshBreathWorksIfPremiumUseCase and
                        // BelreNiaCatalogUseCase, and those declaring the same type share its
                        // single.
                        BelreNiaSyncUseCase(
                            localSource = get(),
                            repositoryLocal = get(),
                            fiFirestoreUseCase = get(),
                            roomDb = get()
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BelreNiaRepository::class, null,
                    {
                        // Two DAO arguments resolved by type. If belreNiaDAO is declared as
                        // BelreNiaDAO, it is the single read once from the aggregate DAO at the
                        // top of configure.
                        BelreNiaRepository(
                            belreNiaDAO = get(),
                            belreNiaDeletedDAO = get(),
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A single built from the application context. SyncRepository's remoteDataSource gets
            // it when declared as RemoteDataSource.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, RemoteDataSource::class, null,
                    { RemoteDataSource(appContext = androidContext()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // Holds one belreNiaIconProvider resolved by type.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BelreNiaDtoListMapper::class, null,
                    { BelreNiaDtoListMapper(belreNiaIconProvider = get()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A no-argument single.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BelreNiaSnapshotParser::class, null,
                    { BelreNiaSnapshotParser() },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // converter is resolved by type. SessionDtoParser, registered just below, is used only
            // if it is the declared type.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, SessionListMapper::class, null,
                    { SessionListMapper(converter = get()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // A no-argument single.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, SessionDtoParser::class, null,
                    { SessionDtoParser() },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, GetBreathWorksUseCase::class, null,
                    {
                        // Two arguments, repository and metrics, resolved by type when first
                        // built.
                        GetBreathWorksUseCase(
                            repository = get(),
                            metrics = get()
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            // breatherDAO is resolved by type. SyncRepository has a parameter with the same name,
            // so both hold the same DAO single when their declared types agree.
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AddBelreNiaToBackendUseCase::class, null,
                    { AddBelreNiaToBackendUseCase(breatherDAO = get()) },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
        run {
            val beanDefinition = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, SyncRepository::class, null,
                    {
                        // Five arguments resolved by type at first build. Being the last
                        // definition in configure has no effect on when it is built, because every
                        // lambda here runs only on demand.
                        SyncRepository(
                            store = get(),
                            breatherDAO = get(),
                            getBelreNiaUseCase = get(),
                            remoteDataSource = get(),
                            addgetBWRemote = get()
                        )
                    },
                    Kind.Singleton, emptyList(),
                ),
            )
            module.indexPrimaryType(beanDefinition)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition)
            }
            Pair(module, beanDefinition)
        }
    }
}
