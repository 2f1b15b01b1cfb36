/*
 * Coordinates the main screen's startup work and gives it ad, premium, streak and article state,
 * mostly by delegating to injected collaborators. Results computed on background dispatchers are
 * switched to the main dispatcher and then pushed as UiEvent values through the single
 * paywallEvents stream. Creating the view model starts a migration, an article refresh and an
 * article-state check. The other methods run only when the screen calls them. Interstitial
 * callbacks go through handleAdEvent, which acts on the AlreadyLoaded, Shown and Clicked cases and
 * ignores the rest.
 */
package app.screenstate

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads2.AdsEvent
import app.ads2.AdsOrchestrator
import app.ads2.AdsPreloader
import app.ads2.AdsTimeUtils
import app.ads4.BannerPlacement
import app.ads4.InterstitialAdManager
import app.affirmations.AffirmationsAvailability
import app.common.RemoteSettingsReader
import content.AnalyticsTracker
import app.data2.AppDao
import app.data2.PreferencesStore
import app.events.AppUtils
import app.events.ExceptionHandlers
import app.events.SingleLiveEvent
import app.media.FileStorage
import app.taltano.DurationFormatter
import app.prefs.FeatureAvailability
import app.prefs.IntPrefReader
import app.prefs.IntPrefWriter
import app.refresh.VideoRefreshChecker
import app.streak.LeaderboardClient
import background.images.ImageListLoader
import com.brasania.evolved_user.ballmovement.v2.domain.monetisation.MonetizationDisplayController
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.articles.ArticleUseCase
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium.PremiumPromotionUseCase
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.Main2Activity
import com.brasania.evolved_user.ballmovement.v2.utils2.ads.breathworkcountrewarded.RewardAdsBelreNiaCountMigrator
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Apart from the event stream it keeps no mutable state. Every getter asks its collaborator again
 * on each access, so none of these values is cached.
 */
class Main2ViewModel(
    private val userIsPremiumUseCase: FeatureAvailability,
    private val getIntFromSharedPrefUseCase: IntPrefReader,
    private val putIntToSharedPrefUseCase: IntPrefWriter,
    private val getAppSettingsUseCase: RemoteSettingsReader,
    private val roomDatabaseRepository: AppDao,
    private val storageRepository: FileStorage,
    private val getImageItemsUseCase: ImageListLoader,
    private val sharedPreferencesRepository: PreferencesStore,
    private val refreshVideoIfNeededUseCase: VideoRefreshChecker,
    private val checkAffirmationEnabledUseCase: AffirmationsAvailability,
    private val promotionRepository: PremiumPromotionUseCase,
    private val adsOrchestrator: AdsOrchestrator,
    private val preloadConsentAndInitAdmobUseCase: AdsPreloader,
    private val rewardedBreathWordCountRepository: RewardAdsBelreNiaCountMigrator,
    private val streakOrchestrator: LeaderboardClient,
    private val articlesOrchestrator: ArticleUseCase,
    private val monetisationFFOrchestrator: MonetizationDisplayController,
    private val track: AnalyticsTracker

) : ViewModel() {

    // One-time events for the UI
    val paywallEvents = SingleLiveEvent<UiEvent>()

    /**
     * Because this runs during construction, the migration, refresh and article check start before
     * the screen calls any method.
     */
    init {
        launchInitialJobs()
    }

    /**
     * The second argument is always false. The category is forwarded unchanged, for example
     * "main2ActivityPromo" from checkPaywallOnLaunch.
     */
    private suspend fun loadPromotion(category: String): Boolean {
        return promotionRepository.canShowPromotion(category, false)
    }


    private fun launchInitialJobs() {
        // This scope is standalone, not viewModelScope, so these jobs are not cancelled when the
        // view model is cleared.
        CoroutineScope(Dispatchers.Default).launch {
           // The migration and the refresh run as sibling child coroutines at the same time, and
           // neither waits for the other.
           launch {
                rewardedBreathWordCountRepository
                    .runVersionMigrationIfNeeded()
            }

            launch {
                articlesOrchestrator.refresh()
            }
            // This runs as soon as the two launch calls return, not after they finish, so it does
            // not wait for the article refresh.
            loadArticleState()
        }

    }
    private fun handleAdEvent(event: InterstitialAdManager.InterstitialAdEvent) {
        // Cases mapped to Unit have no effect here. Only AlreadyLoaded, Shown and Clicked reach
        // the UI or the orchestrator.
        when (event) {
            is InterstitialAdManager.InterstitialAdEvent.Loaded -> Unit
            is InterstitialAdManager.InterstitialAdEvent.FailedToLoad -> Unit
            is InterstitialAdManager.InterstitialAdEvent.AlreadyLoaded -> {
                paywallEvents.emit(UiEvent.NoDataEvent.instance)
            }
            is InterstitialAdManager.InterstitialAdEvent.Shown -> {
                val fromPage = event.fromPage
                // fromPage is read from the event itself and forwarded as is.
                adsOrchestrator.onInterstitialShown(fromPage)
            }
            is InterstitialAdManager.InterstitialAdEvent.Dismissed -> Unit
            is InterstitialAdManager.InterstitialAdEvent.FailedToShow -> Unit
            is InterstitialAdManager.InterstitialAdEvent.NotReady -> Unit
            is InterstitialAdManager.InterstitialAdEvent.Clicked -> {
                // A click clears the orchestrator's stored ad data rather than recording anything.
                adsOrchestrator.clearAdsData()
            }

        }
    }
    /**
     * Shows the default ad, ignoring its events.
     */

    private fun showInterstitialAd() {
        adsOrchestrator.showDefaultAd { }
    }

    fun refreshStreakState() {
        // The streak is read on a background dispatcher, and the event is emitted only after
        // switching to the main dispatcher.
        viewModelScope.launch(Dispatchers.Default) {
            val streakCount = streakOrchestrator.getCurrentStreak()
            withContext(Dispatchers.Main) {
                paywallEvents.emit(UiEvent.RefreshStreakEvent(streakCount))
            }
        }
    }
    fun ensureStreakLoaded() {
        viewModelScope.launch(Dispatchers.Default) {
            // A load happens when either flag is false, so a streak that is loaded but not synced
            // is loaded again.
            if (!streakOrchestrator.isStreakLoaded() || !streakOrchestrator.isStreakSynced()) {
                streakOrchestrator.loadStreak()
            }
            // This runs whether or not a load happened, so the screen always gets a new
            // RefreshStreakEvent. It starts its own coroutine rather than running inline.
            refreshStreakState()
        }
    }
    fun refreshVideoIfNeeded() {
        // The check runs on its own scope rather than viewModelScope.
        CoroutineScope(Dispatchers.Default).launch {
            refreshVideoIfNeededUseCase.shouldRefreshVideos()
        }
    }

    /**
     * Stores the current screen name in shared preferences.
     */

    fun logScreenView() {
        // The value stored is the simple class name of Main2Activity, not anything from the
        // caller, so every call writes the same string.
        val screenName = Main2Activity::class.java.simpleName
        sharedPreferencesRepository.putString("global", "lau89", screenName)
    }

    /**
     * Checks whether ads are enabled.
     */

    val isInterstitialReady: Boolean
        get() = adsOrchestrator.isAdsSettingEnabled()


    fun showAdForActivity(activity: Activity) {
        adsOrchestrator.showAdOfType(
            activity,
            InterstitialAdManager.AdOrigin.MAIN_2_ACTIVITY,
            { event ->
               handleAdEvent(event as InterstitialAdManager.InterstitialAdEvent)
            }
        )

    }

    val isRewardedWordCountReady: Boolean
        get() = streakOrchestrator.isReadyForDisplay()
    fun startTrackerSession() {
        track.startSession()
    }
    /**
     * Checks if affirmations are enabled.
     */

    val isAffirmationEnabled: Boolean
        get() = checkAffirmationEnabledUseCase.isAvailable()

    /**
     * Checks if the user is premium.
     */

    val isUserPremium: Boolean
        get() = userIsPremiumUseCase.isAvailable()

    /**
     * This may be null. It reads a static instance, not an injected dependency.
     */
    val adaptiveBannerAdUnitId: String?
        get() = AdsTimeUtils.INSTANCE.getAdaptiveBannerAdUnitId()

    fun loadStreakCountText(onComplete: (String) -> Unit) {
        viewModelScope.launch(Dispatchers.Default) {
            // Today's date in the device's default time zone, converted to an epoch day, is the
            // key for the daily stats.
            val todayEpochDay = LocalDate.now().toEpochDay()

            val stats = streakOrchestrator.getDailySessionStats(todayEpochDay)
            // Missing stats count as 0, so the callback still receives a formatted label.
            val minute = stats?.totalDurationSec ?: 0
            val label = DurationFormatter.formatMinutes(minute)

            // The callback runs on the main dispatcher, so it can update views.
            withContext(Dispatchers.Main) {
                onComplete(label)
            }
        }
    }

    val streakDays: Int
        get() = streakOrchestrator.getCurrentStreak()


    fun checkPaywallOnLaunch() {
        // A banner visibility event is always posted first, followed by at most one
        // PromoPremiumEvent.
        viewModelScope.launch(Dispatchers.Default + ExceptionHandlers.handler("monetization")) {
            try {
                // The ads setting is read once on the background dispatcher, and that snapshot is
                // posted.
                val isInterstitialReady = isInterstitialReady
                withContext(Dispatchers.Main) {
                    paywallEvents.post(
                        UiEvent.BannerAdVisibilityEvent(
                            isInterstitialReady
                        )
                    )
                }
                // When this returns true, the normal page event is posted and onSessionStarted
                // runs after the post. The promotion check is skipped in that case.
                if (monetisationFFOrchestrator.shouldShowPremiumPage()) {
                    AppUtils.log("should see paywall app open", "monetization")
                    withContext(Dispatchers.Main) {
                        paywallEvents.post(UiEvent.PromoPremiumEvent("main2ActivityNormal"))
                    }
                    monetisationFFOrchestrator.onSessionStarted()
                } else {
                    // For example, if canShowPromotion returns true,
                    // PromoPremiumEvent("main2ActivityPromo") is posted. If it returns false, only
                    // a log line is written.
                    val loadPromotion = loadPromotion("main2ActivityPromo")
                    if (loadPromotion) {
                        withContext(Dispatchers.Main) {
                            paywallEvents.post(UiEvent.PromoPremiumEvent("main2ActivityPromo"))
                        }
                    } else  AppUtils.log("should see paywall app open", "monetization")
                }
            } catch (e: Exception) {
                AppUtils.logCoroutineException(e, "monetization")
            }
        }
    }

    fun incrementLaunchCount() {
        // A missing key reads as 0, so the first call writes 1. A stored 4 becomes 5 and is logged
        // as "main2 count: 5".
        val current = getIntFromSharedPrefUseCase.readInt("data", "main_2_activity_launch_count", 0)
        val updated = current + 1
        putIntToSharedPrefUseCase.writeInt("data", "main_2_activity_launch_count", updated)
        AppUtils.log("main2 count: $updated", "data")
    }

    fun publishHomeBannerEvent(event: AdsEvent) {
        // Every banner event from the screen is tagged with the home page placement.
        adsOrchestrator.onBannerEvent(BannerPlacement.HOME_PAGE_BANNER, event)
    }
    fun checkAppOpenAd() {
        // This is a static check on AdsOrchestrator. A true result emits NoDataEvent and shows
        // nothing, while false shows the default interstitial.
        val noApp = AdsOrchestrator.canShowAppOpen()
        if (noApp) {
            paywallEvents.emit(UiEvent.NoDataEvent.instance)
        }else{
            showInterstitialAd()
        }
    }

    fun bindActivity(main2Activity: Main2Activity) {
        // The activity is handed to the preloader only and is not stored on the view model.
        preloadConsentAndInitAdmobUseCase.preloadAds(main2Activity)
    }
    fun loadArticleState() {
        viewModelScope.launch(Dispatchers.Default) {
            // hasReactions decides whether the bottom item is visible. This method runs from init
            // and can be called again by the screen.
            val enabled = articlesOrchestrator.hasReactions()
            withContext(Dispatchers.Main) {
                paywallEvents.emit(UiEvent.BottomItemVisibilityEvent(enabled))
            }
        }
    }

    /**
     * After a purchase on the paywall: the banner is shown or hidden again under the new premium
     * state.
     */
    fun refreshPremiumState() {
        // The event is posted directly without a coroutine, so the ads setting is read again on
        // the calling thread.
        paywallEvents.post(UiEvent.BannerAdVisibilityEvent(isInterstitialReady))
    }
}
