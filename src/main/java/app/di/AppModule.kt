/*
 * Registers the app's Koin dependency graph. Each entry tells Koin how to build one type, and
 * get() fills each constructor argument from another definition whose type matches. Most entries
 * are singletons shared app-wide, while RewardedAdLoader is rebuilt on each request and
 * TalvaTorViewModel is tied to its ViewModel owner. AppModule exposes this same module value for
 * startup code to load.
 */
package app.di

import app.affirmations.AffirmationsAvailability
import app.ads3.RewardedAdLoader
import android.app.AlarmManager
import android.content.Context
import talvator.TalvaTorViewModel
import com.brasania.evolved_user.ballmovement.v2.domain.monetisation.PageDisplayCounter
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist.RefreshBreathWorksIfPremiumUseCase
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist.RefreshBreathWorksUseCase
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium.PremiumPromotionUseCase
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.utils.WorkCancelManager
import com.brasania.evolved_user.ballmovement.v2.ui.subscription.utils.PremiumProductLoader
import app.common.RemoteSettingsFetcher
import app.data2.BelreNiaRepository
import app.data2.PreferencesStore
import app.data2.RemoteDataSource
import app.data2.UserRepositoryImpl
import app.ads2.AdsInitializer
import app.dialog.LimitDialogBuilder
import app.dallelin.FreeImageRotator
import app.launch.GlobalPrefsResetter
import app.launch.PreferencesSettings
import app.launch.RatingTracker
import app.launch.VideoItemToModelMapper
import app.launch.VideoListLoader
import app.mapper.BelreNiaDtoListMapper
import app.mapper.BelreNiaSnapshotParser
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import preferences.FlagReader
import preferences.FlagWriter
import app.prefs.FeatureAvailability
import app.refresh.AffirmationsLoader
import app.refresh.BelreNiaMigrator
import app.session.mapping.SessionDtoParser
import app.session.mapping.SessionListMapper
import app.widget2.WidgetPinRequester

/**
 * Definitions are built lazily, so their order here does not matter. A type that no loaded module
 * provides fails only when something first asks for it.
 */
val appModule: Module = module {

    single { WidgetPinRequester(get(), get()) }
    single { FlagReader(get()) }
    single { FlagWriter(get()) }
    // Each get() resolves one constructor parameter by its type, so five matching definitions must
    // exist somewhere in the loaded modules.
    single { WorkCancelManager(get(), get(), get(), get(), get()) }
    single {
        // Dependencies are resolved in this order before construction.
        val remoteSettingsFetcher: RemoteSettingsFetcher = get()
        val refreshBreathWorksUseCase: RefreshBreathWorksUseCase = get()
        val preferencesStore: PreferencesStore = get()
        val featureAvailability: FeatureAvailability = get()
        // Arguments are passed by position, in the constructor's order rather than the resolution
        // order above.
        RefreshBreathWorksIfPremiumUseCase(
            preferencesStore,
            refreshBreathWorksUseCase,
            remoteSettingsFetcher,
            featureAvailability
        )
    }
    single { AdsInitializer(get()) }
    // factory builds a fresh loader on every get(), so callers never share loader state.
    factory { RewardedAdLoader(get()) }
    single { VideoListLoader(get(), get(), get()) }
    single { RatingTracker(get()) }
    single { GlobalPrefsResetter(get()) }
    single { PreferencesSettings(get()) }
    single { PremiumProductLoader(get(), get()) }
    single { BelreNiaMigrator(get(), get()) }
    single { PremiumPromotionUseCase(get(), get(), get(), get(), get(), get()) }
    // Resolvable only as BelreNiaRepository, not as UserRepositoryImpl.
    single<BelreNiaRepository> { UserRepositoryImpl(get()) }
    single {
        // Dependencies are resolved in this order before construction.
        val belreNiaDtoListMapper: BelreNiaDtoListMapper = get()
        val belreNiaSnapshotParser: BelreNiaSnapshotParser = get()
        val sessionListMapper: SessionListMapper = get()
        val sessionDtoParser: SessionDtoParser = get()
        RemoteDataSource(
            belreNiaSnapshotParser,
            belreNiaDtoListMapper,
            sessionDtoParser,
            sessionListMapper
        )
    }
    // The viewModel definition lets Koin hand the same instance back to one owner across
    // configuration changes.
    viewModel { TalvaTorViewModel(get(), get(), get(), get(), get()) }
    single { VideoItemToModelMapper(get()) }
    single { FreeImageRotator(get(), get()) }
    single { AffirmationsLoader(get(), get(), get()) }
    single { AffirmationsAvailability(get()) }
    // Needs androidContext() to have been supplied when Koin was started, otherwise this lookup
    // throws.
    single { androidContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager }
    single { LimitDialogBuilder(get(), get()) }
    // The time zone is read once, when this singleton is first built, so a later change of the
    // device's zone does not reach this instance.
    single { PageDisplayCounter(get(), java.time.ZoneId.systemDefault(), "page_display_counts") }
}

/** The module above, as MyApplication loads it. */
object AppModule {
    /**
     * Returns the same top-level module value on every call.
     */
    fun getModule(): Module = appModule
}
