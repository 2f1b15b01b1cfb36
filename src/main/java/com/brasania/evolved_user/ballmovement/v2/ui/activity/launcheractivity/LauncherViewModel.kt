/*
 * Decides where the launcher screen sends the user and when it may do so. onIntentReceived keeps
 * the intent and starts several things: app startup work, a Firebase sign-in that fetches remote
 * settings and refreshes promotions, two delay timers and a cached-settings check.
 * isReadyToNavigate combines the flags these set. processLaunchIntent then reads the kept intent
 * on an IO coroutine and sends widget and alarm-notification launches to their handlers. Otherwise
 * it checks onboarding, the last screen and a saved exercise id. Routing results are posted as
 * LauncherEvent values to navigationEvents, and a failed exercise or image lookup falls back to
 * Main2Navigation.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.launcheractivity

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.affirmations.AffirmationReminderStore
import app.analytics2.ErrorReporter
import app.analytics2.PeriodEventLogger
import app.bralavio.BackgroundAudioChoice
import app.common.AppStartup
import app.common.RemoteSettingsFetcher
import app.common.RemoteSettingsReader
import app.data2.AppDao
import app.data2.PreferencesStore
import app.events.AppUtils
import app.launch.VideoListLoader
import app.music.files.MusicFileHelper
import app.promo.PromoEligibility
import app.video.model.VideoItemUIModel
import background.images.ImageListLoader
import com.brasania.evolved_user.ballmovement.model.RemoteSettings
import com.brasania.evolved_user.ballmovement.service2.widgets.WidgetPreferencesDataModel
import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.BackgroundAudioRepository
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium.GetPromotionsUseCase
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium.PremiumPromotionUseCase
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirebaseAuthChecker
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.Main2Activity
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem
import com.google.firebase.firestore.FieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LauncherViewModel(
    private val appInitHelper: AppStartup,
    private val getAppSettingsUseCase: RemoteSettingsReader,
    private val refreshAppSettingsUseCase: RemoteSettingsFetcher,
    private val sharedPreferencesRepository: PreferencesStore,
    private val roomDatabaseRepository: AppDao,
    private val imageItemsUseCase: ImageListLoader,
    private val getVideoUIModelsUseCase: VideoListLoader,
    private val shouldSeeOnBoardingUseCase: PromoEligibility,
    private val affirmationsCategoryRepository: AffirmationReminderStore,
    private val backgroundAudioChoiceRepository: BackgroundAudioRepository,
    private val promotionRepository: PremiumPromotionUseCase,
    private val promotionsOrchestrator: GetPromotionsUseCase
) : ViewModel() {

    /**
     * Readiness flags read together by isReadyToNavigate. They are set from Default-dispatcher
     * timer coroutines, the startup callback and checkCachedSettings.
     */
    private var firstDelayElapsed = false
    private var secondDelayElapsed = false
    private var appSettingsLoaded = false
    private var appInitFinished = false

    /**
     * Events are posted with postValue because processLaunchIntent emits from an IO coroutine, not
     * the main thread.
     */
    private val mutableNavigationEvents = MutableLiveData<LauncherEvent>()
    val navigationEvents: LiveData<LauncherEvent> = mutableNavigationEvents

    /**
     * Set only by onIntentReceived. If processLaunchIntent runs before it, the intent is null and
     * the normal flow runs with no widget or notification routing.
     */
    var launchIntent: Intent? = null
        private set
        get() = field


    /**
     * Returns 0 when no height has been stored yet, which is what isScreenHeightUnknown checks.
     */
    val screenHeight: Int
        get() = sharedPreferencesRepository
            .getInt("global", "screenHeight", 0)

    private fun logOpenedFromWidget() {
        ErrorReporter().logDocument("alarm", "opened From Widget")
    }

    /**
     * Only tests whether cached settings exist at call time. It runs once from onIntentReceived
     * and does not wait for the remote fetch.
     */
    private fun checkCachedSettings() {
        val settings = getAppSettingsUseCase.getRemoteSettings()
        appSettingsLoaded = settings != null
    }

    private fun getBackgroundAudioChoice(): BackgroundAudioChoice =
        backgroundAudioChoiceRepository.getBackgroundAudioChoice()

    private suspend fun findBelreNiaById(id: String): BelreNia? =
        roomDatabaseRepository.getBelreNiaFromId(id)

    /**
     * Loads every image and scans linearly for a matching imageID on each call. A null result
     * makes callers navigate to main instead.
     */
    private suspend fun findImageItemForWork(work: BelreNia): ImageItem? {
        val images = imageItemsUseCase.loadAllImages()
        for (item in images) {
            if (item.id == work.imageID) return item
        }
        return null
    }

    /**
     * The default is Main2Activity's simple name, so with nothing stored processLaunchIntent goes
     * straight to main.
     */
    private suspend fun readLastLaunchScreen(): String {
        return sharedPreferencesRepository.getString(
            "global",
            "lau89",
            Main2Activity::class.java.simpleName
        )
    }

    /**
     * Callers treat the empty default as having no pending exercise.
     */
    private suspend fun readPendingExerciseId(): String {
        return sharedPreferencesRepository.getString(
            "global",
            "sosdu89",
            ""
        )
    }

    /**
     * Matches the video id from the exercise's session parameters. It is called only when
     * mediaType is 2.
     */
    private suspend fun findVideoForWork(work: BelreNia): VideoItemUIModel? {
        val videos = getVideoUIModelsUseCase.loadVideos()
        for (item in videos) {
            if (item.id == work.userParameterV2.sessionParameters.videoId) return item
        }
        return null
    }
    /**
     * A notification that carries no exercise id opens main instead of the fallback exercise.
     */
    private suspend fun openExerciseFromNotif(exerciseId: String?) {
        if (exerciseId != null) {
            openBelreNiaById(exerciseId)
        } else {
            emitNavigation(LauncherEvent.Main2Navigation.INSTANCE)
        }
    }

    private suspend fun openFallbackExercise() {
        val lastId = readPendingExerciseId()
        if (lastId.isEmpty()) {
            emitNavigation(LauncherEvent.Main2Navigation.INSTANCE)
        } else {
            openBelreNiaById(lastId)
        }
    }

    private fun emitNavigation(event: LauncherEvent) {
        mutableNavigationEvents.postValue(event)
    }

    /**
     * Stores 1 when the remote afLang list contains the current language and 2 otherwise. For
     * example, a current language absent from afLang gives setMigrationDone(2).
     */
    private fun applyAfLanguage(settings: RemoteSettings) {
        val migrationValue =
            if (settings.afLang.contains(AppUtils.helper.currentLanguage())) 1 else 2
        affirmationsCategoryRepository.setMigrationDone(migrationValue)
    }

    private fun saveFeedbackFlag(settings: RemoteSettings) {
        sharedPreferencesRepository.putBoolean(
            "global",
            "mainActivityFeedBackEnabled",
            settings.mainActivityFeedbackEnabled
        )
    }

    private suspend fun handleAlarmNotifIntent(intent: Intent) {
        // When the extra is missing the default is 2, so the launch goes to openFallbackExercise.
        val position = intent.getIntExtra("postNotifAlarmClickLogic", 2)
        val exerciseId = intent.getStringExtra("post_notif_click_exercise_to_open")

        // A value outside 0..2 matches no branch and posts no event.
        when (position) {
            0 -> emitNavigation(LauncherEvent.Main2Navigation.INSTANCE)
            1 -> openExerciseFromNotif(exerciseId)
            2 -> openFallbackExercise()
        }
    }

    /**
     * Follows the same exercise, image, video chain as openBelreNiaById, but also logs the widget
     * open once navigation succeeds.
     */
    private suspend fun handleWidgetIntent(intent: Intent) {
        val prefs =
            intent.getParcelableExtra<WidgetPreferencesDataModel>("launcher_extra_widget_pref")

        // Parcelable вообще не пришёл
        if (prefs == null) {
            emitNavigation(LauncherEvent.Main2Navigation.INSTANCE)
            return
        }

        // Нужного упражнения больше нет в базе — открываем Main2Activity
        val belreNia = prefs.belreNiaToOpenId
            .let { id -> findBelreNiaById(id) }
            ?: run {
                emitNavigation(LauncherEvent.Main2Navigation.INSTANCE)
                return
            }

        val imageItem = findImageItemForWork(belreNia)
            ?: run {
                emitNavigation(LauncherEvent.Main2Navigation.INSTANCE)
                return
            }

        // A missing video still navigates with null, unlike a missing image, which falls back to
        // main.
        val videoItem =
            if (belreNia.userParameterV2.sessionParameters.mediaType == 2)
                findVideoForWork(belreNia)
            else null

        // Успешный переход к упражнению
        emitNavigation(LauncherEvent.BelreNiaNavigation(
            belreNia,
            imageItem,
            videoItem,
            getBackgroundAudioChoice()
        ))
        logOpenedFromWidget()
    }
    /**
     * With 1300 ms and 1800 ms, the first timer needs app init to finish too, while the second
     * alone allows navigation.
     */
    private fun startDelayTimers() {
        viewModelScope.launch(Dispatchers.Default) {
            delay(1300)
            firstDelayElapsed = true
        }
        viewModelScope.launch(Dispatchers.Default) {
            delay(1800)
            secondDelayElapsed = true
        }
    }

    /**
     * The work runs in a new IO CoroutineScope rather than viewModelScope, so clearing the
     * ViewModel does not cancel it.
     */
    private fun runAfterFirebaseLogin(afterLogin: (RemoteSettings) -> Unit) {
        FirebaseAuthChecker.authChecker.ensureSignedIn {
            AppUtils.helper.log("logged in in launcher", "firebase")
            CoroutineScope(Dispatchers.IO).launch {
                AppUtils.helper.log("coroutine splash screen", "Launcher")
                // A null fetch skips the saves, the promotion refresh and afterLogin entirely.
                val settings = refreshAppSettingsUseCase.fetchRemoteSettings() ?: run {
                    AppUtils.helper.log("contentPreDraw", "States")
                    return@launch
                }
                saveFeedbackFlag(settings)
                applyAfLanguage(settings)
                // Promotions are refreshed before the next one is prepared, in that order.
                promotionsOrchestrator.refreshPromotions()
                promotionRepository.prepareNextPromotion()
                afterLogin(settings)
                AppUtils.helper.log("contentPreDraw", "States")
            }
        }
    }



    /**
     * Looks up the exercise, then its image, then the video only for mediaType 2. A missing
     * exercise or image posts Main2Navigation.
     */
    private suspend fun openBelreNiaById(id: String) {

        val belreNia = id.let { id -> findBelreNiaById(id) }
            ?: run {
                emitNavigation(LauncherEvent.Main2Navigation.INSTANCE)
                return
            }

        val imageItem = findImageItemForWork(belreNia)
            ?: run {
                emitNavigation(LauncherEvent.Main2Navigation.INSTANCE)
                return
            }

        val videoItem =
            if (belreNia.userParameterV2.sessionParameters.mediaType == 2)
                findVideoForWork(belreNia)
            else null

        // Успешный переход к упражнению
        emitNavigation(LauncherEvent.BelreNiaNavigation(
            belreNia,
            imageItem,
            videoItem,
            getBackgroundAudioChoice()
        ))
    }
    private fun appInitHelperJobDone() {
        appInitFinished = true
    }

    /**
     * The extra is removed from the same Intent object kept in launchIntent, so the log fires at
     * most once per intent.
     */
    private fun consumeNotifFlag(intent: Intent) {
        if (intent.getBooleanExtra("fromNotification", false)) {
            intent.removeExtra("fromNotification")
            MusicFileHelper.logDocument(
                bundle = "alarm",
                message = "app opened from notif"
            )
        }
    }
    /**
     * Priority order: widget, alarm notification, onboarding promo, last screen, then pending
     * exercise id.
     */
    fun processLaunchIntent() {
        viewModelScope.launch(Dispatchers.IO) {
            val intent = launchIntent

            if (intent != null) {
                val fromPage =
                    intent.getStringExtra("launcher_extra_from_page")
                AppUtils.helper.log("has intent ${intent.extras}", "jane:)")
                // Any other fromPage value, or none, falls through to the normal flow below.
                when (fromPage) {
                    "launcher_extra_from_page_widget" -> {
                        handleWidgetIntent(intent)
                        return@launch
                    }
                    "launcher_extra_from_alarm_notif" -> {
                        handleAlarmNotifIntent(intent)
                        return@launch
                    }
                }
            }
            // обычный сценарий
            if (shouldSeeOnBoardingUseCase.shouldShowPromo()) {
                emitNavigation(LauncherEvent.OnboardingNavigation.INSTANCE)
                return@launch
            }
            val lastScreen = readLastLaunchScreen()
            // This also matches when nothing was stored, because of the default.
            if (lastScreen == Main2Activity::class.java.simpleName) {
                emitNavigation(LauncherEvent.Main2Navigation.INSTANCE)
                return@launch
            }

            val lastId = readPendingExerciseId()
            if (lastId.isEmpty()) {
                emitNavigation(LauncherEvent.Main2Navigation.INSTANCE)
                return@launch
            }

            val belreNia = findBelreNiaById(lastId)
            if (belreNia == null) {
                emitNavigation(LauncherEvent.Main2Navigation.INSTANCE)
                return@launch
            }

            val imageItem = findImageItemForWork(belreNia)
            if (imageItem == null) {
                emitNavigation(LauncherEvent.Main2Navigation.INSTANCE)
                return@launch
            }

            val videoItem =
                if (belreNia.userParameterV2.sessionParameters.mediaType == 2) {
                    findVideoForWork(belreNia)
                } else null

            emitNavigation(
                LauncherEvent.BelreNiaNavigation(
                    belreNia,
                    imageItem,
                    videoItem,
                    getBackgroundAudioChoice()
                )
            )
        }
    }
    /**
     * launchIntent is stored first so a later processLaunchIntent call can route by it.
     */
    fun onIntentReceived(intent: Intent) {
        launchIntent = intent

        FirebaseAuthChecker.authChecker.ensureSignedIn {}

        appInitHelper.onLaunch(::appInitHelperJobDone)

        runAfterFirebaseLogin {
            // логика promotions уже внутри runAfterFirebaseLogin
        }

        startDelayTimers()
        checkCachedSettings()
        consumeNotifFlag(intent)
    }
    /**
     * Example: cached settings present and init done gives true at once. No cache but init done
     * gives true after 1300 ms. If init never finishes, it is true only after 1800 ms.
     */
    fun isReadyToNavigate(): Boolean =
        (appSettingsLoaded && appInitFinished) ||
                (firstDelayElapsed && appInitFinished) ||
                secondDelayElapsed
    /**
     * Heights of 10 or less are not stored. Height 0, for example, increments "total" and
     * "Launcher weird value: 0" in a "bug" period event.
     */
    fun setScreenHeight(height: Int) {
        if (height > 10) {
            sharedPreferencesRepository.putInt(
                "global",
                "screenHeight",
                height
            )
        } else {
            val params = mapOf(
                "total" to FieldValue.increment(1L),
                "Launcher weird value: $height" to FieldValue.increment(1L)
            )
            PeriodEventLogger().logPeriodEvent(
                "bug",
                "screenHeight",
                "",
                emptyList<String>(),
                params
            )
        }
    }

    /**
     * Stays true until a height above 10 has been stored, since the getter defaults to 0.
     */
    fun isScreenHeightUnknown(): Boolean = screenHeight <= 0
}
