/*
 * Backs the main breathing screen by holding the belrenia in use and publishing each new selection
 * through a LiveData the activity observes. It copies that belrenia's sound and vibration choices
 * into private fields. It sends one-shot effects (promo screen, interstitial ad, daily limit
 * dialog) through a SingleLiveEvent, and sends refresh, dismiss, feedback, settings and error
 * requests through a second LiveData of MainActivityEvent. Construction logs the first launch,
 * signs in and sets loginDone once remote settings are fetched, schedules a promo and initializes
 * ads; promotion, widget and review checks answer false until loginDone is set. After a session,
 * showPostBelreNiaDialog collects eligibility flags and lets PromptSelector choose at most one
 * follow-up prompt. It also moves legacy history strings from the "dataHistory" preferences into
 * the session database, parsing their date and duration text first.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity

import app.ads2.AdsInitializer
import app.ads2.AdsOrchestrator
import alarm2.GetAllAlarmsUseCase
import alarm2.SaveAlarmUseCase
import app.analytics2.ErrorReporter
import app.analytics2.PeriodEventLogger
import app.analytics2.log
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.voice.BreathDurations
import app.bralavio.BackgroundAudioChoice
import app.bralavio.BelreNiaUiModel
import buttonnotifications.BackgroundNotifications
import buttonnotifications.Source
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.model.RemoteSettings
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Session
import com.brasania.evolved_user.ballmovement.v2.domain.entities.SessionParametersV2
import com.brasania.evolved_user.ballmovement.v2.domain.entities.UserParameterV2
import com.brasania.evolved_user.ballmovement.v2.domain.monetisation.MonetizationDisplayController
import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.BackgroundAudioRepository
import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.EndSoundRepository
import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.EndSoundUIModel
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium.PremiumPromotionUseCase
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirebaseAuthChecker
import com.brasania.evolved_user.ballmovement.v2.ui.activity.custombreathwork.EditCustomBelreNiaViewModel
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.Main2Activity
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem
import com.google.firebase.firestore.FieldValue
import app.launch.IntPrefHolder
import app.launch.LaunchCounterProvider
import app.content.EndSounds
import app.streak3.FeedbackQuitterModel
import app.media.FileStorage
import background.images.ImageCatalog
import app.ads4.InterstitialAdManager.InterstitialAdEvent as AdEvent
import app.ads4.InterstitialAdManager.AdOrigin as AdPage
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import breathing.BreathPhase
import breathing.NotificationPermissionChecker
import app.fenvebex.TaltaNoPreferencesInteractor
import app.prefs.BooleanPrefReader
import app.prefs.BooleanPrefWriter
import app.prefs.FeatureAvailability
import app.prefs.IntPrefWriter
import app.prefs.LongPrefReader
import app.prefs.LongPrefWriter
import prompt.BreathingProgramRepository
import prompt.PromptSelector
import prompt.PromptType
import app.dialog.LimitDialogBuilder
import app.alarm.ReminderAlarms
import app.data2.AppDao
import app.data2.PreferencesStore
import app.ads3.AdCoordinator
import app.common.RemoteSettingsFetcher
import app.common.RemoteSettingsReader
import history.SharedPreferencesHelper
import app.streak.LeaderboardClient
import app.events.AppUtils
import app.events.DailyEventGate
import app.events.ExceptionHandlers
import app.events.LocalizedStrings
import app.events.MonthlyEventGate
import app.events.OneTimeEventGate
import app.events.SingleLiveEvent
import app.events.TextKey
import app.refresh.VideoRefreshChecker
import app.video.model.VideoItemUIModel
import app.voices.VoiceCatalog
import preferences.WidgetDialogGate
import app.widget2.WidgetPinRequester
import app.widget.WidgetRefreshManager
import app.widget.WidgetRepository

import app.ads4.InterstitialAdManager as InterstitialAd
import app.dialog.DialogStyle
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel for MainActivity.
 *
 * Manages the app's main state, including:
 * - Remote settings
 * - Breath work image & video selection
 * - Ad handling
 * - Feedback events
 */
class MainActivityViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val getFeedBackCountUseCase: IntPrefHolder,
    private val sharedPreferencesRepository: PreferencesStore,
    private val storageRepository: FileStorage,
    private val putIntToSharedPrefUseCase: IntPrefWriter,
    private val getBooleanFromSharedPrefUseCase: BooleanPrefReader,
    private val putBooleanToSharedPrefUseCase: BooleanPrefWriter,
    private val getAlarmsFromDatabaseUseCase: GetAllAlarmsUseCase,
    private val notificationsAreGrantedUseCase: NotificationPermissionChecker,
    private val getAppSettingsUseCase: RemoteSettingsReader,
    private val putLongToSharedPrefUseCase: LongPrefWriter,
    private val getLongFromSharedPrefUseCase: LongPrefReader,
    private val getLaunchCountUseCase: LaunchCounterProvider,
    private val databaseRepository: AppDao,
    private val getAllFromSharedPrefUseCase: SharedPreferencesHelper,
    private val getFirstAlarmSetUseCase: ReminderAlarms,
    private val insertAlarmToDatabaseUseCase: SaveAlarmUseCase,
    private val isPremiumUseCase: FeatureAvailability,
    private val oneTimeEventUtils: OneTimeEventGate,
    private val monthlyEventUtils: MonthlyEventGate,
    private val dailyEventUtils: DailyEventGate,
    private val refreshAppSettingsUseCase: RemoteSettingsFetcher,
    private val promotionRepository: PremiumPromotionUseCase,
    private val refreshVideoIfNeededUseCase: VideoRefreshChecker,
    private val backgroundAudioChoiceRepository: BackgroundAudioRepository,
    private val application: Application,
    private val endSoundRepository: EndSoundRepository,
    private val widgetPinManager: WidgetPinRequester,
    private val widgetsRepository: WidgetRepository,
    private val canSeeAppPinWidgetDialogUseCase: WidgetDialogGate,
    private val nextPromptUseCase: PromptSelector,
    private val initAdmobUseCase: AdsInitializer,
    private val rewardedAdManager: AdCoordinator,
    private val updateWidgetImages: WidgetRefreshManager,
    private val buttonNotificationsRepository: BackgroundNotifications,
    private val monetizationFFOrchestrator: MonetizationDisplayController,
    private val promptPremiumDialogStyleBuilder: LimitDialogBuilder,
    private val postSessionOrchestrator: TaltaNoPreferencesInteractor,
    private val streakOrchestrator: LeaderboardClient,
    private val adsOrchestrator: AdsOrchestrator,
    private val seedSessionsFastUseCase: BreathingProgramRepository,
) : ViewModel() {

    // Copies of the current belrenia's sound and vibration choices, refreshed by
    // applyUserParameters; trackMusicChoice reads musicOn from here rather than from the model it
    // is given.
    private var isVoiceOn = false
    private var endSoundChoice = false
    private var musicOn = false
    private var soundActivationChoice = false
    private var vibrationOn = false

    var breathCount = 0
    var lastPromptTime = 0L
    var skipAnimation = false
    var pagerPosition = 0
    var showAnimationActivity = false
    var loadingDone = false
    var promptCount = 0
    var promoEnabled = false
    // Set by handleIncomingIntent and applyBelreNiaSelection, then changed in place by
    // selectImageItem, selectVideoItem and updateVideoOf before they save it. While it is null,
    // those media methods return without doing anything and saveLastBelreNiaClass stores
    // Main2Activity.
    var currentBelreNia: BelreNiaUiModel? = null
    // Becomes true on a Default-dispatcher coroutine only after sign-in and the remote settings
    // fetch have both completed; isPromotionAllowed, canSeeAppPinWidgetDialog and
    // shouldShowReviewPrompt all return false until then.
    var loginDone = false

    // Holds 60 until applyUserParameters copies the value from the session parameters; only this
    // class can change it.
    var vibrationDuration = 60
        private set

    // Written with postValue by handleIncomingIntent and publishBelreNia, and exposed read-only
    // through getBelreNiaSelectionLiveData.
    private val belreNiaSelectionLiveData = MutableLiveData<BelreNiaUiModel>()

    // Carries more than errors: Refresh for the widget prompt, Dismiss for the review prompt,
    // ShowFeedback, ShowSettings and ErrorEvent. Because it is a plain LiveData, a new observer
    // receives the last value again.
    private val _errorMessagesLiveData = MutableLiveData<MainActivityEvent>()
    val errorMessages: LiveData<MainActivityEvent> = _errorMessagesLiveData

    // Effects meant to be acted on once: the premium promo screen, an interstitial ad and the
    // daily limit dialog. setValue callers switch to the main thread first.
    private val _uiEffects = SingleLiveEvent<MainActivityEffect>()
    val uiEffects: SingleLiveEvent<MainActivityEffect> get() = _uiEffects

    // Starts at false; checkAlarmsActive is the only writer and only ever posts true, so nothing
    // in this class resets it.
    private val _alarmActiveLiveData = MutableLiveData<Boolean>(false)
    val alarmActiveLiveData: LiveData<Boolean> get() = _alarmActiveLiveData

    // Built once when the view model is created; these catalog items always sit at the front of
    // imageItems.
    val defaultImageItems: List<ImageItem> = ImageCatalog().getItems() as List<ImageItem>

    // Stays empty until the first loadImageItems run reaches the main thread, so findImageItemById
    // returns null before that.
    val imageItems: MutableList<ImageItem> = ArrayList()

    // The init block runs before monthYearReplacements below is initialized, because property
    // initializers and init blocks run in declaration order; code reached from here must not read
    // that map.
    init {
        logFirstLaunch()
        observeLogin()
        trackSubscriptionState()
        // At construction loginDone is normally still being set by observeLogin's coroutine, so
        // the isPromotionAllowed branch returns false if the fetch has not finished by the time it
        // is reached.
        viewModelScope.launch(Dispatchers.IO + ExceptionHandlers.create("mainAct1")) {
            try {
                if (monetizationFFOrchestrator.shouldShowPremiumPage()) {
                    AppUtils.log("Set flag to true", "Premium")
                    withContext(Dispatchers.Main) {
                        // showPromoPostBelreNia launches its own delayed coroutine, so the flag
                        // is cleared without waiting for the promo to appear.
                        showPromoPostBelreNia("mainActivityPromo", true)
                    }
                    monetizationFFOrchestrator.onSessionStarted()
                } else if (isPromotionAllowed("mainActivityPromo")) {
                    withContext(Dispatchers.Main) {
                        showPromoPostBelreNia("mainActivityPromo", false)
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e, "mainAct2")
            }
        }
        // Called synchronously on the creating thread; it does not wait for the promo coroutine
        // launched above.
        initAdmobUseCase.initializeAds()
    }

    // Localized month/year words per language that must be turned into separators before parsing
    private val monthYearReplacements = mapOf(
        "vi" to ("tháng" to "năm")
    )

    // CUSTOM has its own counter key and every other media type shares a single one;
    // incrementImageTypeCount and shouldShowImageTypeHint both go through this mapping so they
    // stay on the same counter.
    private fun getImageTypeKey(imageType: MainActivity.PremiumMediaType): String {
        return when (imageType) {
            MainActivity.PremiumMediaType.CUSTOM -> "hsisn10V2"
            else -> "uobnjl98hsin"
        }
    }

    // Each key gets a Firestore increment of one. If two of the AppUtils keys turn out equal,
    // mapOf keeps only the last entry, so that counter rises by one rather than two. Reached only
    // through logVibrationBugOnce.
    private fun logVibrationInfo() {
        val vibratorKey = AppUtils.getVibratorKey(application)
        val deviceKey = AppUtils.getDeviceKey()
        val vibrationSettingKey = AppUtils.getVibrationSettingKey(application)
        val wordTimestampMap = mapOf(
            "vibrationNull" to FieldValue.increment(1L),
            vibratorKey to FieldValue.increment(1L),
            deviceKey to FieldValue.increment(1L),
            vibrationSettingKey to FieldValue.increment(1L)
        )
        ErrorReporter().log("bug", "Vibrator", "empty", data = wordTimestampMap)
    }

    // The caller passes the number of review prompts already recorded, so the wait grows as
    // prompts accumulate. Counts up to 2 wait 12 days (1,036,800,000 ms), 3 to 8 wait 30, 9 to 15
    // wait 60, and higher counts wait 75. Negative counts fall into the first bucket.
    private fun calculateAdaptiveReviewInterval(userLaunchCount: Int): Long {
        val days = when {
            userLaunchCount <= 2 -> 12L
            userLaunchCount <= 8 -> 30L
            userLaunchCount <= 15 -> 60L
            else -> 75L
        }
        return TimeUnit.DAYS.toMillis(days)
    }

    // Logs under "voice" when the device country equals the chosen voice's locale, otherwise under
    // "voicePirate". An unknown voice id yields the string "null" for both name and locale, and
    // the country is then compared with that string.
    private fun logVoiceChoice(choice: BelreNiaUiModel) {
        val sound = choice.belreNia.userParameterV2.soundParameter
        val voiceStateEventName = if (sound.voiceOn) "voiceOn" else "voiceOff"

        val voiceChoice = VoiceCatalog().getVoices()
            .firstOrNull { it.id == sound.selectedVoiceID }

        val voiceName = voiceChoice?.name ?: "null"
        val voiceLangCountry = voiceChoice?.locale ?: "null"
        val country = AppUtils.getCountryCode()
        val soundStateEventName = if (sound.sonActif) "soundOn" else "soundOff"
        val eventName = if (country == voiceLangCountry) "voice" else "voicePirate"

        val wordTimestampMap = mutableMapOf(
            voiceStateEventName to FieldValue.increment(1L),
            soundStateEventName to FieldValue.increment(1L)
        )
        // The voice name counter is added only while the voice is on, and the sound counter only
        // while sonActif is set; the on/off counters are always present.
        if (sound.voiceOn) {
            wordTimestampMap[voiceName] = FieldValue.increment(1L)
        }
        if (sound.sonActif) {
            val logSound = "sound: ${sound.soundChoiceId}"
            wordTimestampMap[logSound] = FieldValue.increment(1L)
        }

        ErrorReporter().log(eventName, country, "", data = wordTimestampMap)
    }

    // Only Shown is forwarded to the orchestrator; every other ad event is ignored.
    private fun handleAdEvent(event: AdEvent) {
        when (event) {
            is AdEvent.Loaded,
            is AdEvent.FailedToLoad,
            is AdEvent.Clicked -> Unit
            is AdEvent.Shown -> adsOrchestrator.onInterstitialShown(event.fromPage)
            is AdEvent.NotReady,
            is AdEvent.FailedToShow,
            is AdEvent.AlreadyLoaded -> Unit
            is AdEvent.Dismissed -> Unit
        }
    }

    // Compares with a strict greater-than. With no stored time, the default 0 makes the elapsed
    // time span decades, so the prompt is due. With a stored count of 3, more than 30 days must
    // pass.
    private fun isReviewPromptDue(): Boolean {
        val lastReviewPromptTime = getLongFromSharedPrefUseCase.readLong("global", "lastReviewPromptTime", 0L)
        val reviewPromptCount = sharedPreferencesRepository.getInt("global", "jhds908jhd", 0)
        return System.currentTimeMillis() - lastReviewPromptTime > calculateAdaptiveReviewInterval(reviewPromptCount)
    }

    // True only when the remote list contains exactly 168; the number is compared as given.
    private fun isHistoryMigrationNeeded(settings: RemoteSettings): Boolean {
        return settings.historyMigrationAppVersion.contains(168)
    }

    // && binds tighter than ||, so any English locale qualifies, while French qualifies only with
    // country CA. The result chooses month-first parsing in detectDateFormat and lifts the
    // month-at-most-12 check in isInvalidDateFormat.
    private fun isHistoryLanguageSupported(): Boolean {
        val language = Locale.getDefault().language
        val country = Locale.getDefault().country
        AppUtils.log("$language, $country", "historyLanguage")
        return language == "en" || language == "fr" && country == "CA"
    }

    // Rejects text that fails isInvalidDateFormat, then picks a pattern with detectDateFormat and
    // parses with the default locale. A ParseException becomes null, so callers only ever see a
    // Date or null.
    private fun parseHistoryDate(datePart: String): Date? {
        if (isInvalidDateFormat(datePart)) {
            val language = Locale.getDefault().language
            val country = Locale.getDefault().country
            PeriodEventLogger().log(
                "histMigrationErrorParser",
                "$datePart english format $language - $country "
            )
            AppUtils.log("error parse $datePart", "historyParse")
            return null
        }
        val format = detectDateFormat(datePart) ?: return null
        return try {
            // SimpleDateFormat is lenient unless told otherwise, so a month value above 12 that
            // passed the earlier checks rolls over into the following year instead of failing.
            SimpleDateFormat(format, Locale.getDefault()).parse(datePart)
        } catch (e: ParseException) {
            AppUtils.log("exception: ${e.message}", "history")
            null
        }
    }

    private suspend fun canShowPromotion(placement: String): Boolean {
        return promotionRepository.canShowPromotion(placement, false)
    }

    // Answers false before login is done and never queries the promotion repository in that case.
    private suspend fun isPromotionAllowed(placement: String): Boolean {
        if (loginDone) {
            return canShowPromotion(placement)
        }
        return false
    }

    // A date is accepted only when it has exactly three slash-separated parts and the middle part
    // is a number. That number must also be at most 12 unless isHistoryLanguageSupported. For
    // example, "2020/05/14" is accepted everywhere, while "05/14/2020" is accepted only for
    // English or French-Canadian locales.
    private fun isInvalidDateFormat(dateString: String): Boolean {
        AppUtils.log(dateString, "historyParse")
        val splitArray = dateString.split("/")
        if (splitArray.size == 3) {
            val month = splitArray[1].toIntOrNull()
            if (month != null && (month <= 12 || isHistoryLanguageSupported())) {
                return false
            }
        }
        return true
    }

    private fun removeFromPrefs(prefName: String, key: String) {
        sharedPreferencesRepository.remove(prefName, key)
    }

    // The year-first pattern is tried before the two-digit-day one, and the first match wins. \b
    // lets the date sit inside longer text, but each field needs exactly that many digits, so
    // "5/3/2020" matches neither pattern and yields null. "14/05/2020" becomes dd/MM/yyyy for a
    // German locale and MM/dd/yyyy for English.
    private fun detectDateFormat(dateString: String): String? {
        listOf(
            Regex("\\b\\d{4}/\\d{2}/\\d{2}\\b") to "yyyy/MM/dd",
            Regex("\\b\\d{2}/\\d{2}/\\d{4}\\b") to if (!isHistoryLanguageSupported()) "dd/MM/yyyy" else "MM/dd/yyyy",
        ).forEach { (regex, format) ->
            if (regex.containsMatchIn(dateString)) {
                return format
            }
        }
        AppUtils.log("no date format match: $dateString", "history")
        return null
    }

    // postValue hands delivery to the main looper anyway, so the observer sees the selection on a
    // later main-thread pass, not inside this call.
    private suspend fun publishBelreNia(belreNia: BelreNiaUiModel) {
        withContext(Dispatchers.Main) {
            belreNiaSelectionLiveData.postValue(belreNia)
        }
    }

    private suspend fun showPromotion(placement: String) {
        withContext(Dispatchers.Main) {
            showPromoPostBelreNia(placement, false)
        }
    }

    // The coroutine runs on viewModelScope's main dispatcher, waits 600 ms and then emits the
    // promo effect. If the scope is cancelled during the wait, the cancellation exception lands in
    // the Throwable catch and is logged like any other failure.
    private fun showPromoPostBelreNia(fromScreen: String, withCTAText: Boolean) {
        viewModelScope.launch {
            try {
                delay(600L)
                withContext(Dispatchers.Main) {
                    emitPromoEffect(fromScreen, withCTAText)
                }
            } catch (e: Throwable) {
                ErrorReporter().log("bug", "Premium", "cant showPromoPostBW ${e.message}")
            }
        }
    }

    // Null remote settings means no review. The count is stored sessions plus one. For example,
    // with a range of 3..10 and two stored sessions, the count is 3, which is inside. The iariabu
    // flag lets the prompt through even when animations are considered broken.
    private suspend fun shouldPromptReview(): Boolean {
        val settings = getAppSettingsUseCase.getRemoteSettings() ?: return false
        val reviewEnabled = settings.inAppReviewEnabled
        val minCount = settings.inAppReviewMinLaunchCount
        val maxCount = settings.iAMaxSc
        val animationAllowed = settings.iariabu || !isAnimationBroken()
        val belreNiaCount = databaseRepository.getSessionCount() + 1
        AppUtils.log(
            "featureFlagsEnabled - isEnabled: $reviewEnabled, sessionCountCondition (belreNiaCount $belreNiaCount in " +
                "$minCount..$maxCount), animBroken state: $animationAllowed",
            "promptReview"
        )
        return reviewEnabled && belreNiaCount in minCount..maxCount &&
            isInAppReviewCountryAllowed(settings) && animationAllowed
    }

    // Uses setValue, so it must run on the main thread; every caller here reaches it inside a
    // main-dispatcher block.
    private fun emitPromoEffect(placement: String, withCTAText: Boolean) {
        _uiEffects.value = MainActivityEffect.DisplayPromoPremiumActivity(placement, withCTAText)
    }

    // Logs only when the stored launch counter is exactly 1, and the one-time gate keeps a
    // repeated first launch from logging twice.
    private fun logFirstLaunch() {
        if (readLaunchCounter() == 1) {
            oneTimeEventUtils.runOnce("dskjdkj987jljkee_e") {
                PeriodEventLogger().log("Session", "firstLaunch")
            }
        }
    }

    // The 700 ms wait runs on the main dispatcher before Refresh is posted. The dialog is then
    // marked as seen back on the caller's dispatcher, as soon as the event is posted and without
    // waiting for the user to answer.
    private suspend fun showPinWidgetPrompt() {
        withContext(Dispatchers.Main) {
            delay(700L)
            _errorMessagesLiveData.postValue(MainActivityEvent.Refresh.INSTANCE)
        }
        widgetsRepository.markWidgetDialogSeen()
    }

    // Every call starts its own coroutine. The clear-and-refill block runs on the main thread
    // without suspending, so overlapping loads never interleave their entries; the last one to
    // reach the main thread decides the list.
    private fun loadImageItems() {
        viewModelScope.launch(Dispatchers.IO) {
            val dbImageItems = databaseRepository.getAllImageItems()
            // Default images come first, followed by database images. The list is refilled on the
            // main thread.
            withContext(Dispatchers.Main) {
                imageItems.clear()
                imageItems.addAll(defaultImageItems)
                imageItems.addAll(dbImageItems)
            }
            AppUtils.log("imageitemsize = ${dbImageItems.size}", "mainActivityViewModel")
        }
    }

    // Turns a date written with the month and year words into slash form. For example, "14 tháng
    // 05 năm 2020" becomes "14 / 05 / 2020" and then "14/05/2020" once spaces are dropped.
    private fun normalizeCustomDate(dateString: String): String {
        AppUtils.log("custom date to parse: $dateString", "history")
        return dateString
            .replace("tháng", "/")
            .replace("năm", "/")
            .replace(" ", "")
    }

    // The callback starts a Default-dispatcher coroutine that fetches remote settings before
    // setting loginDone, so every loginDone gate also implies the fetch has completed.
    private fun observeLogin() {
        FirebaseAuthChecker.ensureSignedIn {
            AppUtils.log("logged in in launcher", "firebase")
            viewModelScope.launch(Dispatchers.Default) {
                refreshAppSettingsUseCase.fetchRemoteSettings()
                loginDone = true
            }
        }
    }

    // The error code becomes part of the bug log: "1" comes from handleIncomingIntent and "2" from
    // reloadBelreNia. The model uses a new belrenia, the first catalog image and the current
    // background audio, with the other slots left null.
    private fun createFallbackBelreNia(error: String): BelreNiaUiModel {
        ErrorReporter().log("bug", "MainActivity", "Error$error no BelreNia in MainActivity")
        return BelreNiaUiModel(
            EditCustomBelreNiaViewModel.newBelreNia(),
            ImageCatalog().getItems()[0] as ImageItem,
            null,
            getBackgroundAudio(), null, null, null
        )
    }

    // Besides copying the sound and session flags, every call reloads imageItems from the
    // database.
    private fun applyUserParameters(userParameter: UserParameterV2) {
        musicOn = userParameter.soundParameter.musicOn
        soundActivationChoice = userParameter.soundParameter.sonActif
        endSoundChoice = userParameter.soundParameter.endSoundOn
        isVoiceOn = userParameter.soundParameter.voiceOn
        vibrationDuration = userParameter.sessionParameters.vibrationDuration
        vibrationOn = userParameter.sessionParameters.vibrationOn
        loadImageItems()
    }

    // With the filter off, every country passes. With it on, the device country code must equal a
    // list entry exactly, so an empty list blocks every country.
    private fun isInAppReviewCountryAllowed(settings: RemoteSettings): Boolean {
        if (!settings.inAppReviewCountryFilter) return true
        val deviceCountry = AppUtils.getCountryCode()
        return settings.inAppReviewCountryList.any { it == deviceCountry }
    }

    // The strings are resolved from the application context at each call, so they follow the
    // locale in effect at that moment.
    private fun buildFeedbackModel(): FeedbackQuitterModel {
        val context: Context = application
        val title = context.getString(R.string.not_satisfied)
        val body = context.getString(R.string.feedback_improvement)
        return FeedbackQuitterModel(title, body, buildFeedbackReasons())
    }

    // Either source is enough: the stored flag set through setAnimationBroken, or animations
    // disabled in the system settings.
    fun isAnimationBroken(): Boolean {
        return getBooleanFromSharedPrefUseCase.readBoolean("global", "animationBroken", false) ||
            AppUtils.areAnimationsDisabled(application)
    }

    private fun saveLastBelreNiaName(className: String) {
        sharedPreferencesRepository.putString("global", "lau89", className)
    }

    // The reasons keep this fixed order; only "otherReason" passes a third argument.
    private fun buildFeedbackReasons(): List<FeedbackQuitterModel.FeedbackItem> {
        val context: Context = application
        val music = FeedbackQuitterModel.FeedbackItem("music", context.getString(R.string.dislike_music))
        val tooLong = FeedbackQuitterModel.FeedbackItem("tooLong", context.getString(R.string.too_long))
        return listOf(
            music,
            tooLong,
            FeedbackQuitterModel.FeedbackItem("explorer", context.getString(R.string.exploring_app)),
            FeedbackQuitterModel.FeedbackItem("otherReason", context.getString(R.string.other_reason), 1),
        )
    }

    // Reads the counter straight from the preferences store; checkPreviousMigrationFailure uses
    // the launch counter provider instead.
    private fun readLaunchCounter(): Int {
        return sharedPreferencesRepository.getInt("data", "launchCounter", 0)
    }

    // The on/off branch follows the musicOn field, not the choice's own sound parameter, so it is
    // only accurate after applyUserParameters has run for the same belrenia. The id and volume
    // keys embed the raw values, which gives one counter per distinct value.
    private fun trackMusicChoice(choice: BelreNiaUiModel) {
        val wordTimestampMap = LinkedHashMap<String, FieldValue>()
        val sound = choice.belreNia.userParameterV2.soundParameter

        if (musicOn) {
            wordTimestampMap["musicOn"] = FieldValue.increment(1L)
            wordTimestampMap["id [${sound.selectedMusicID}]"] = FieldValue.increment(1L)
            wordTimestampMap["vol [${sound.audioBackgroundVolume}]"] = FieldValue.increment(1L)
        } else {
            wordTimestampMap["musicOff"] = FieldValue.increment(1L)
        }

        ErrorReporter().log("audio", AppUtils.getCountryCode(), "", data = wordTimestampMap)
    }

    private fun trackEvent(eventName: String, wordToTimestampMap: Map<String, FieldValue>) {
        ErrorReporter().log(eventName, AppUtils.getCountryCode(), "", data = wordToTimestampMap)
    }

    private fun getHistoryMigrationMax(settings: RemoteSettings): Int {
        return settings.historyMigrationMax
    }

    private fun trackSubscriptionState() {
        monthlyEventUtils.runIfMonthOld("sub") {
            val subscriptionEventValue =
                if (isPremiumSubscriber()) "monthly_sub_usr" else "monthly_no_sub_usr"
            PeriodEventLogger().log("Subscription", subscriptionEventValue)
        }
    }

    // Returns early unless AppUtils allows settings logging; the key embeds true or false, which
    // gives two separate counters.
    private fun trackAnimationSetting(choice: BelreNiaUiModel) {
        if (!AppUtils.shouldLogSettings()) return

        val animationOn = choice.belreNia.userParameterV2.sessionParameters.animationOn
        val wordTimestampMap = LinkedHashMap<String, FieldValue>()
        wordTimestampMap["animationOn: $animationOn"] = FieldValue.increment(1L)
        trackEvent("settings", wordTimestampMap)
    }

    // Reads the preference that loadSettings writes; before the first successful load it reads the
    // default false.
    private fun isFeedbackEnabled(): Boolean {
        return getBooleanFromSharedPrefUseCase.readBoolean("global", "mainActivityFeedBackEnabled", false)
    }

    // The three loggers run one after another on a single Default-dispatcher coroutine.
    fun trackTalvaTor(belreNia: BelreNiaUiModel) {
        viewModelScope.launch(Dispatchers.Default) {
            trackMusicChoice(belreNia)
            logVoiceChoice(belreNia)
            trackAnimationSetting(belreNia)
        }
    }

    // An unknown voice id falls back to the first catalog voice; first() throws if the catalog is
    // empty. Resource types 0, 1 and 2 fill the inspirer, expirer and maintenez slots, and any
    // type the voice lacks uses the bundled raw file.
    fun buildBelreNiaSettings(userParameter: UserParameterV2): BreathDurations {
        val voiceList = VoiceCatalog().getVoices()
        val voiceChoice = voiceList.firstOrNull { it.id == userParameter.soundParameter.selectedVoiceID }
            ?: voiceList.first()
        val sounds = voiceChoice.resources

        val inspirer = sounds.firstOrNull { it.type == 0 }?.resource ?: R.raw.inspirer_asmr_mono
        val expirer = sounds.firstOrNull { it.type == 1 }?.resource ?: R.raw.expirez_asmr_mono
        val maintenez = sounds.firstOrNull { it.type == 2 }?.resource ?: R.raw.maintenez_asmr_mono

        return BreathDurations(inspirer, expirer, maintenez)
    }

    fun trackMediaVideoChoice(videoId: String) {
        val wordTimestampMap = mapOf(
            "video" to FieldValue.increment(1L),
            "video_id: $videoId" to FieldValue.increment(1L)
        )
        PeriodEventLogger().log("mediaVideoChoice2", "", data = wordTimestampMap)
    }

    // Read-modify-write without locking: two concurrent calls can both read the same count and
    // store the same value plus one.
    fun incrementImageTypeCount(imageType: MainActivity.PremiumMediaType) {
        val key = getImageTypeKey(imageType)
        val count = sharedPreferencesRepository.getInt("global", key, 0)
        sharedPreferencesRepository.putInt("global", key, count + 1)
    }

    // With the extra present, the parameters are applied and posted on the calling thread at once.
    // Without it, a fallback belrenia is built and published through the IO path in
    // applyBelreNiaSelection.
    fun handleIncomingIntent(intent: Intent) {
        val returnedBelreNiaUiModel = intent.getParcelableExtra<BelreNiaUiModel>("fbwl2311")
        if (returnedBelreNiaUiModel != null) {
            currentBelreNia = returnedBelreNiaUiModel
            val sessionParameters = returnedBelreNiaUiModel.belreNia.userParameterV2.sessionParameters
            // Treats mediaType 2 as video and any other value as image.
            AppUtils.log(
                "temp: mediaType = ${if (sessionParameters.mediaType == 2) "video" else "image"} vidId: " +
                    "${sessionParameters.videoId}",
                "temps"
            )
            applyUserParameters(returnedBelreNiaUiModel.belreNia.userParameterV2)
            belreNiaSelectionLiveData.postValue(returnedBelreNiaUiModel)
        } else {
            applyBelreNiaSelection(createFallbackBelreNia("1"))
        }
    }

    // currentBelreNia is assigned on an IO thread, so a main-thread reader may still see the
    // previous value until this coroutine has run.
    fun applyBelreNiaSelection(belreNiaUIModel: BelreNiaUiModel) {
        viewModelScope.launch(Dispatchers.IO) {
            currentBelreNia = belreNiaUIModel
            applyUserParameters(belreNiaUIModel.belreNia.userParameterV2)
            publishBelreNia(belreNiaUIModel)
        }
    }

    fun startImageSelection() {
        buttonNotificationsRepository.setSource(Source.IMAGE)
    }

    // Both words of a language's pair must appear in the input; every language in the map is
    // checked.
    fun containsMonthYearText(input: String): Boolean {
        for ((_, words) in monthYearReplacements) {
            val (month, year) = words
            if (input.contains(month) && input.contains(year)) {
                return true
            }
        }
        return false
    }

    // Compares calendar year and day of year in the default time zone, so a check at 23:50 is
    // stale at 00:10 the next day. A missing check time reads as 0, which falls in 1970 and is
    // always stale.
    fun isAnimationCheckStale(): Boolean {
        val lastCheckTime = getLongFromSharedPrefUseCase.readLong("global", "animationBrokenLastCheck", 0L)
        val storedCalendar = Calendar.getInstance().apply {
            timeInMillis = lastCheckTime
        }
        val currentCalendar = Calendar.getInstance()
        return storedCalendar[Calendar.YEAR] != currentCalendar[Calendar.YEAR] ||
            storedCalendar[Calendar.DAY_OF_YEAR] != currentCalendar[Calendar.DAY_OF_YEAR]
    }

    fun isPostSessionReady(): Boolean {
        return postSessionOrchestrator.isPostBWEnabled()
    }

    fun isPremiumSubscriber(): Boolean {
        return isPremiumUseCase.isAvailable()
    }

    // Resource videos play from their own uri; a resource item without one shows nothing and
    // reports no error. Other videos are files in the app files directory named by the item id,
    // and a missing file posts the generic error message.
    fun playVideoItem(
        videoItemUIModel: VideoItemUIModel,
        packageName: String,
        showVideo: (Uri) -> Unit,
    ) {
        if (videoItemUIModel.isResource) {
            videoItemUIModel.uri?.let { showVideo(it) }
            return
        }
        val videoFile = File(storageRepository.getFilesDirectory(), videoItemUIModel.id.toString())
        if (videoFile.exists()) {
            showVideo(Uri.fromFile(videoFile))
        } else {
            ErrorReporter().log("bug", "video", "no video mainAct")
            AppUtils.log("error video load, ${videoItemUIModel.id}, ${videoFile.path}", "video")
            val errorMessage = application.getString(R.string.error_message)
            _errorMessagesLiveData.postValue(MainActivityEvent.ErrorEvent(errorMessage))
        }
    }

    // Once settings have loaded, the callback runs synchronously on the caller's thread. Before
    // that, the preference is read on IO and the callback is posted to the main thread. In both
    // cases it reads the same stored preference.
    fun checkFeedbackEnabled(onComplete: (Boolean) -> Unit) {
        if (loadingDone) {
            onComplete(isFeedbackEnabled())
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            val feedbackEnabled = isFeedbackEnabled()
            withContext(Dispatchers.Main) {
                onComplete(feedbackEnabled)
            }
        }
    }

    // Defaults to true when the preference was never written.
    fun isBackgroundNotificationEnabled(): Boolean {
        return getBooleanFromSharedPrefUseCase.readBoolean("global", "backgroundSessionNotification", true)
    }

    // Moves the legacy "dataHistory" preference entries into the session database
    fun migrateHistory(settings: RemoteSettings) {
        // Returns early before reading any preferences unless the remote version list asks for
        // migration. Prefs being null skips straight to the timing log.
        viewModelScope.launch(Dispatchers.IO) {
            if (!isHistoryMigrationNeeded(settings)) {
                AppUtils.log("Should not migrate", "history")
                return@launch
            }

            val startTime = System.currentTimeMillis()
            val max = getHistoryMigrationMax(settings)
            val prefs = getAllFromSharedPrefUseCase.getPreferences("dataHistory")
            if (prefs != null) {
                if (prefs.isEmpty()) return@launch

                var migrated = 0
                for ((key, value) in prefs) {
                    // max caps how many entries are attempted per run, and failures count toward
                    // it. For example, with max 50 and 120 entries, 50 are tried and the rest wait
                    // for a later run.
                    if (migrated >= max) continue
                    val prefKey = key.toString()
                    val sessionString = value.toString()
                    val session = parseSession(sessionString)
                    if (session != null) {
                        val rowId = databaseRepository.insertSession(session)
                        // Only a non-null, non-negative row id counts as inserted. Only then is
                        // the preference entry removed, so failed lines stay and are retried on
                        // the next run.
                        if (rowId != null && rowId >= 0L) {
                            removeFromPrefs("dataHistory", prefKey)
                            AppUtils.log("Success: $sessionString", "history")
                        } else {
                            PeriodEventLogger().log("histMigrationErrorDBInsert", "$sessionString - $session")
                        }
                    } else {
                        PeriodEventLogger().log("histMigrationErrorV3", sessionString)
                    }
                    migrated++
                }
            }
            val seconds = (System.currentTimeMillis() - startTime) / 1000.0
            AppUtils.log("done in $seconds seconds", "historyDone")
        }
    }

    // Answers false before login is done, without asking the widget gate.
    suspend fun canSeeAppPinWidgetDialog(): Boolean {
        if (loginDone) {
            return canSeeAppPinWidgetDialogUseCase.shouldShowWidgetDialog()
        }
        return false
    }

    // Uses a standalone scope, so the preparation keeps running after this view model is cleared.
    fun refreshPromotions() {
        CoroutineScope(Dispatchers.IO).launch {
            promotionRepository.prepareNextPromotion()
        }
    }

    // Failure records nothing. Success raises the counter that isReviewPromptDue feeds into the
    // interval, so going from 2 to 3 stretches the next wait from 12 to 30 days.
    fun recordReviewPrompt(isSuccess: Boolean, message: String) {
        if (isSuccess) {
            putBooleanToSharedPrefUseCase.writeBoolean("global", "hasSeenReviewPrompt", true)
            putLongToSharedPrefUseCase.writeLong("global", "lastReviewPromptTime", System.currentTimeMillis())
            val reviewPromptCount = sharedPreferencesRepository.getInt("global", "jhds908jhd", 0) + 1
            sharedPreferencesRepository.putInt("global", "jhds908jhd", reviewPromptCount)
            PeriodEventLogger().log("inAppReview", message)
            PeriodEventLogger().log("inAppReview", "count $reviewPromptCount")
        }
    }

    // True while the counter is below 1, so a single incrementImageTypeCount turns the hint off
    // for that key.
    fun shouldShowImageTypeHint(imageType: MainActivity.PremiumMediaType): Boolean {
        val key = getImageTypeKey(imageType)
        return sharedPreferencesRepository.getInt("global", key, 0) < 1
    }

    // Hands the Boolean returned by getPremiumDisplayCount to the callback on the main thread.
    fun runPostSessionFlow(onFinish: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val postSessionEnabled = monetizationFFOrchestrator.getPremiumDisplayCount()
            withContext(Dispatchers.Main) {
                onFinish(postSessionEnabled)
            }
        }
    }

    fun logMediaPlayerError(msg: String) {
        dailyEventUtils.runIfDue("media_player_error") {
            ErrorReporter().log("bug", "mediaPlayer", msg)
        }
    }

    // Both values are read on the main thread at the moment the callback runs.
    fun notifyPremiumState(onComplete: (Boolean, Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                onComplete(isPremiumSubscriber(), loginDone)
            }
        }
    }

    // Alarms with id 100000 are left out. The first active alarm found while notifications are off
    // sets the flag and ends the scan. If there is no such alarm, nothing is posted and the
    // previous value stays.
    fun checkAlarmsActive() {
        viewModelScope.launch(Dispatchers.IO) {
            val alarms = getAlarmsFromDatabaseUseCase.getAllAlarms().filter { it.alarmId != 100000L }
            for (alarm in alarms) {
                if (alarm.isActive && !notificationsAreGrantedUseCase.areNotificationsEnabled()) {
                    _alarmActiveLiveData.postValue(true)
                    return@launch
                }
            }
        }
    }

    // The cheap local checks (login and elapsed interval) run before the remote settings and
    // database lookup in shouldPromptReview.
    suspend fun shouldShowReviewPrompt(): Boolean {
        if (!loginDone || !isReviewPromptDue()) {
            return false
        }
        return shouldPromptReview()
    }

    // Keeps only the text before the first dot, removes spaces and "г", and turns dashes into
    // slashes. For example, "/2020-05-14" becomes "2020/05/14" once stripLeadingSlash drops the
    // leading slash, and then parses as yyyy/MM/dd.
    fun parseDurationDate(datePart: String): Date? {
        return parseHistoryDate(
            stripLeadingSlash(
                datePart.substringBefore(".")
                    .replace(" ", "")
                    .replace("г", "")
                    .replace("-", "/")
                    .replace(".", "/")
            )
        )
    }

    // Reads durations written as "[h]h[m]min[s]"; the hour part is only present when it is non zero
    fun parseDurationToSeconds(durationString: String): Int? {
        AppUtils.log("dur to parse $durationString", "historyParse")
        // Only the first space-separated token is read. For example, "1h05min30" splits into 1, 05
        // and 30, giving 3930 seconds. "05min30" has no hour part and gives 330. Any non-numeric
        // piece, such as an empty string, returns null.
        val durationParts = durationString.split(" ")
        val time = durationParts[0].split("h", "min")
        val hours = if (time.size > 2) time[0].toIntOrNull() ?: return null else 0
        val minuteIndex = if (hours > 0) 1 else 0
        val secondIndex = if (hours > 0) 2 else 1
        val minutes = if (time.size > minuteIndex) time[minuteIndex].toIntOrNull() ?: return null else 0
        val seconds = if (time.size > secondIndex) time[secondIndex].toIntOrNull() ?: return null else 0
        return hours * 3600 + minutes * 60 + seconds
    }

    fun isButtonNotificationsEnabled(): Boolean {
        return buttonNotificationsRepository.isEnabled()
    }

    // Values 3 and 4 both map to HOLD; anything outside 1 to 4 gives null.
    fun mapBreathPhase(value: Int): BreathPhase? {
        return when (value) {
            1 -> BreathPhase.BREATH_IN
            2 -> BreathPhase.BREATH_OUT
            3, 4 -> BreathPhase.HOLD
            else -> null
        }
    }

    // Switches to the main thread because the effect is set with setValue.
    suspend fun emitShowAd(adPage: AdPage) {
        withContext(Dispatchers.Main) {
            uiEffects.value = MainActivityEffect.ShowAd(adPage)
        }
    }

    // Expects "date, program name, duration". Fewer than three comma-separated parts gives null,
    // and extra parts are ignored. split always returns at least one element, so parts[0] is safe
    // before the size check. For example, "2020/05/14, Box, 05min30" becomes a Session named "Box"
    // lasting 330 seconds.
    fun parseSession(sessionString: String): Session? {
        val parts = sessionString.split(",").map { it.trim() }
        var dateString = parts[0]
        AppUtils.log("date to parse: $dateString", "history")
        if (parts.size < 3) return null
        // Any exception from the parsing chain is caught and turned into null, so one bad history
        // line never stops the migration loop.
        return try {
            if (containsMonthYearText(dateString)) {
                dateString = normalizeCustomDate(dateString)
            }
            AppUtils.log("pre parse date [$dateString]", "history")
            val parsedDate = parseDurationDate(dateString) ?: return null
            AppUtils.log("parsed date [$parsedDate]", "history")
            val breathDesc = parts[1]
            val parsedDuration = parseDurationToSeconds(parts[2]) ?: return null
            Session(
                programName = breathDesc,
                programId = AppUtils.getAppTypeId(),
                time = parsedDate.time,
                durationInSec = parsedDuration,
                originalHistoryLine = sessionString
            )
        } catch (e: Exception) {
            e.printStackTrace()
            AppUtils.log("exception: $e", "history")
            null
        }
    }

    fun showInterstitialAd(activity: Activity, type: AdPage) {
        // Every event the orchestrator reports is cast to the interstitial event type before
        // handling.
        adsOrchestrator.showAdOfType(activity, type) { handleAdEvent(it as AdEvent) }
    }

    // The skipAnimation parameter shadows the field of the same name, so only the caller's value
    // is consulted.
    fun shouldShowAnimation(
        sessionParameters: SessionParametersV2,
        skipAnimation: Boolean,
    ): Boolean {
        if (skipAnimation) return false
        return sessionParameters.animationOn
    }

    // The message appears only when the flag is still unset and the launch count is above 1. The
    // flag is set on every call, so the check happens at most once. For example, on the very first
    // launch nothing is shown, and the flag then blocks later launches too.
    fun checkPreviousMigrationFailure(showMessage: (String) -> Unit) {
        val migrationPreviousFailure = sharedPreferencesRepository.getBoolean("global", "sldj870", false)
        val launchCount = getLaunchCountUseCase.getLaunchCounter()
        if (!migrationPreviousFailure && launchCount > 1) {
            showMessage(LocalizedStrings.instance.getText(TextKey.MIGRATION_FAIL_MSG))
        }
        sharedPreferencesRepository.putBoolean("global", "sldj870", true)
    }

    // The dialog style is built on IO. The feedback model is built and set on the main thread,
    // where setValue is allowed.
    fun loadPromptPremiumDialogStyle() {
        viewModelScope.launch(Dispatchers.IO) {
            val style = promptPremiumDialogStyleBuilder.buildLimitDialog()
            withContext(Dispatchers.Main) {
                _errorMessagesLiveData.value = MainActivityEvent.ShowFeedback(buildFeedbackModel(), style)
            }
        }
    }

    fun showErrorMessage(errorMessage: String? = null) {
        val message = errorMessage ?: application.getString(R.string.error_message)
        _errorMessagesLiveData.postValue(MainActivityEvent.ErrorEvent(message))
    }

    // Collects four eligibility flags in sequence, and PromptSelector picks at most one prompt
    // from them. That prompt's action runs first, and the choice is recorded afterwards, only when
    // one was picked. Any exception is logged under the handler tag, so the screen gets no prompt
    // instead of crashing.
    fun showPostBelreNiaDialog(fromScreen: String, adFromPage: AdPage) {
        AppUtils.log("start post bw cta", "postbwDialog")
        viewModelScope.launch(Dispatchers.IO + ExceptionHandlers.create("mainActPostBW")) {
            try {
                val shouldSeeAd = adsOrchestrator.canShowAdType(adFromPage)
                val shouldPromptReview = shouldShowReviewPrompt()
                val shouldPromptPinWidget = canSeeAppPinWidgetDialog()
                val shouldSeePromotion = isPromotionAllowed(fromScreen)
                val selectedPrompt = nextPromptUseCase.selectPrompt(
                    shouldPromptReview,
                    shouldPromptPinWidget,
                    shouldSeePromotion,
                    shouldSeeAd
                )
                nextPromptUseCase.selectPrompt(true, true, true, true)
                if (selectedPrompt != null) {
                    when (selectedPrompt) {
                        PromptType.REVIEW -> requestReviewPrompt()
                        PromptType.PIN_WIDGET -> showPinWidgetPrompt()
                        // The promo placement depends on getPremiumDisplayCount, which chooses
                        // between the light and the regular post-session placement.
                        PromptType.PROMOTION -> showPromotion(getPromoPlacement())
                        PromptType.AD -> emitShowAd(AdPage.MAIN_ACTIVITY_POST_BW)
                        else -> Unit
                    }
                    // Recorded after the action returns; for PIN_WIDGET this is after the 700 ms
                    // wait and the seen-mark.
                    nextPromptUseCase.saveLastPrompt(selectedPrompt)
                }
                AppUtils.log(
                    "showPostBelreNiaDialogIfNecessary - shouldPromptReview: $shouldPromptReview" +
                        ", shouldPromptPinWidget: $shouldPromptPinWidget, shouldSeePromotion: $shouldSeePromotion" +
                        ", shouldSeeAd: $shouldSeeAd",
                    "promptPostBW"
                )
                AppUtils.log("selectedPromptDialog -> $selectedPrompt", "promptPostBW")
            } catch (e: Exception) {
                AppUtils.logException(e, "mainActPostBW")
            }
        }
    }

    fun shouldDisplayTextInstruction(sessionParameters: SessionParametersV2): Boolean {
        return sessionParameters.displayTextInstruction
    }

    fun logBugMessage(msg: String) {
        ErrorReporter().log("bug", "MainActivity", msg)
    }

    // The completion callback is empty, so the outcome is not observed here.
    fun loadAds() {
        adsOrchestrator.showDefaultAd { }
    }

    fun showRewardedAd(activity: Activity) {
        rewardedAdManager.showRewarded(activity, {}, {})
    }

    // Eligibility reaches the activity as MainActivityEvent.Dismiss, the same event that
    // requestReviewPrompt sends.
    fun showReviewPromptIfEligible() {
        viewModelScope.launch(Dispatchers.IO) {
            if (shouldShowReviewPrompt()) {
                withContext(Dispatchers.Main) {
                    _errorMessagesLiveData.value = MainActivityEvent.Dismiss.INSTANCE
                }
            }
        }
    }

    // Always returns REVIEW after setting Dismiss on the main thread.
    suspend fun requestReviewPrompt(): PromptType {
        withContext(Dispatchers.Main) {
            _errorMessagesLiveData.value = MainActivityEvent.Dismiss.INSTANCE
        }
        return PromptType.REVIEW
    }

    // Null settings leave loadingDone false and the callback uncalled. The feedback flag is
    // written before loadingDone turns true, so checkFeedbackEnabled's fast path never reads a
    // stale value. The callback runs on a Default-dispatcher thread.
    fun loadSettings(onSettingsLoaded: (RemoteSettings) -> Unit) {
        viewModelScope.launch(Dispatchers.Default) {
            val remoteSettings = getAppSettingsUseCase.getRemoteSettings()
            if (remoteSettings != null) {
                putBooleanToSharedPrefUseCase.writeBoolean(
                    "global",
                    "mainActivityFeedBackEnabled",
                    remoteSettings.mainActivityFeedbackEnabled
                )
                loadingDone = true
                onSettingsLoaded(remoteSettings)
            }
        }
    }

    // The pin request and the log happen at once. The widget refresh waits 1.5 seconds on IO, and
    // it uses currentBelreNia as it is at that time.
    fun showWidgetPinDialog() {
        widgetPinManager.requestPinWidget()
        PeriodEventLogger().log("Session", "prompt-widget-dial-yes")
        viewModelScope.launch(Dispatchers.IO) {
            delay(1500L)
            updateWidgetsForBelreNia()
        }
    }

    fun getBackgroundAudio(): BackgroundAudioChoice {
        return backgroundAudioChoiceRepository.getBackgroundAudioChoice()
    }

    fun refreshStreakData() {
        viewModelScope.launch(Dispatchers.IO) {
            streakOrchestrator.updateStreak()
        }
    }

    fun getBelreNiaSelectionLiveData(): LiveData<BelreNiaUiModel> {
        return belreNiaSelectionLiveData
    }

    // Runs in a standalone scope and ignores the Boolean result.
    fun refreshVideo() {
        CoroutineScope(Dispatchers.IO).launch {
            refreshVideoIfNeededUseCase.shouldRefreshVideos()
        }
    }

    // Only an animator duration scale of exactly 1f counts as "dur 1"; every other value,
    // including 0, logs the other text.
    fun logAnimationBrokenVersion() {
        val applicationContext = application.applicationContext
        val value = if (AppUtils.animatorDurationScale(applicationContext) == 1f) {
            "dur 1 (version test)"
        } else {
            "dur not 1 (version test)"
        }
        PeriodEventLogger().log("animationBroken_2", value)
    }

    // The stored height starts at 0, so the first call with a real height logs a difference. For
    // example, after 1920 is stored, a second call with 1920 logs nothing. Non-positive heights
    // are not stored, and heights up to 10 are logged as unusual.
    fun checkScreenHeight(height: Int) {
        val originalScreenHeight = readScreenHeight()
        if (originalScreenHeight != height) {
            ErrorReporter().log(
                "bug",
                "screenHeight",
                "screen height differs: 1st= $originalScreenHeight, 2nd: $height"
            )
        }
        if (height > 0) {
            sharedPreferencesRepository.putInt("global", "screenHeight", height)
        }
        if (height <= 10) {
            ErrorReporter().log("bug", "screenHeight", "mainActivity weird height: $height")
        }
    }

    // The end sound resource comes from EndSounds by the stored id; the volume and the activated
    // flag are passed through unchanged.
    fun getEndSoundViewModel(): EndSoundUIModel {
        val endSoundModel = endSoundRepository.getEndSoundDataModel()
        val endSoundResId = EndSounds.INSTANCE.findById(endSoundModel.id).soundResource
        val volume = endSoundModel.volume
        return EndSoundUIModel(endSoundModel.id, volume, endSoundResId, endSoundModel.soundActivated)
    }

    // Only one leading slash is removed, so "//x" becomes "/x"; an empty string comes back as it
    // is.
    fun stripLeadingSlash(input: String): String {
        return if (input.isNotEmpty() && input.first() == '/') {
            input.drop(1)
        } else {
            input
        }
    }

    fun updateWidgetsForBelreNia() {
        viewModelScope.launch(Dispatchers.IO) {
            // Passes null when no belrenia is set, and refreshWidgets decides what that means.
            updateWidgetImages.refreshWidgets(true, currentBelreNia?.belreNia)
        }
    }

    fun setAnimationBroken(value: Boolean) {
        putBooleanToSharedPrefUseCase.writeBoolean("global", "animationBroken", value)
    }

    // Writes into the cache directory with a standalone scope, so the save continues after the
    // view model is cleared.
    fun saveImageBitmap(bitmap: Bitmap, imageItem: ImageItem) {
        CoroutineScope(Dispatchers.IO).launch {
            storageRepository.saveBitmap(bitmap, imageItem.imageName, storageRepository.getCacheDirectory())
        }
    }

    // The activity's simple class name is stored. When no belrenia is set up, Main2Activity is
    // stored instead.
    fun saveLastBelreNiaClass() {
        if (currentBelreNia != null) {
            saveLastBelreNiaName(MainActivity::class.java.simpleName)
        } else {
            saveLastBelreNiaName(Main2Activity::class.java.simpleName)
            ErrorReporter().log("bug", "MainActivity", "could not saveLastBW because BW not setup")
        }
    }

    // Stores the time that isAnimationCheckStale compares against, so the check counts as fresh
    // for the rest of that calendar day.
    fun updateAnimationCheck() {
        putLongToSharedPrefUseCase.writeLong("global", "animationBrokenLastCheck", System.currentTimeMillis())
    }

    fun selectImageItem(imageItem: ImageItem) {
        viewModelScope.launch(Dispatchers.IO) {
            val belreNiaUiModel = currentBelreNia ?: return@launch
            // mediaType 1 means image and 2 means video, matching the log in handleIncomingIntent.
            // currentBelreNia is changed in place before it is saved.
            belreNiaUiModel.belreNia.userParameterV2.sessionParameters.mediaType = 1
            belreNiaUiModel.belreNia.userParameterV2.isCustomDesign = false
            belreNiaUiModel.belreNia.imageID = imageItem.id
            // A copy of the item is attached, so the model does not hold the same instance as
            // imageItems.
            belreNiaUiModel.setImageItem(imageItem.copy())
            val res = databaseRepository.saveBelreNia(belreNiaUiModel.belreNia)
            AppUtils.log("res save = $res", "ImagePickerDialog")
            // A new custom image is in the database by now; the list that findImageItemById
            // searches takes it on this reload.
            loadImageItems()
        }
    }

    // Unlike updateVideoOf, this saves the whole belrenia and leaves videoItem untouched; it does
    // nothing while no belrenia is set.
    fun selectVideoItem(videoItemUIModel: VideoItemUIModel) {
        viewModelScope.launch(Dispatchers.IO) {
            val belreNiaUiModel = currentBelreNia ?: return@launch
            belreNiaUiModel.belreNia.userParameterV2.sessionParameters.mediaType = 2
            belreNiaUiModel.belreNia.userParameterV2.sessionParameters.videoId = videoItemUIModel.id
            databaseRepository.saveBelreNia(belreNiaUiModel.belreNia)
        }
    }

    fun trackImageChoice(imageItem: ImageItem, imageSource: MainActivity.ImageLoadOrigin) {
        // Custom images are all logged under "custom", while catalog images log their own id.
        val value = if (imageItem.isCustom) "custom" else imageItem.id
        val eventName = when (imageSource) {
            MainActivity.ImageLoadOrigin.FROM_SETUP -> "mediaImageChoice"
            MainActivity.ImageLoadOrigin.FROM_PICK_NORMAL -> "imageChoicePickNormal"
            MainActivity.ImageLoadOrigin.FROM_PICK_PREMIUM -> "imageChoicePickPremium"
            MainActivity.ImageLoadOrigin.FROM_PICK_CUSTOM -> "imageChoicePkC"
            MainActivity.ImageLoadOrigin.FROM_AFTER_DELETION -> "imageChoicePostDel"
            // FROM_CATALOG still logs an event, under this literal name.
            MainActivity.ImageLoadOrigin.FROM_CATALOG -> "pas d'event \u00e0 envoyer ici"
        }
        PeriodEventLogger().log(eventName, value)
    }

    // Logs only when the remote settings are available and have secEv set.
    fun checkSecEvent() {
        viewModelScope.launch(Dispatchers.Default) {
            val settings = getAppSettingsUseCase.getRemoteSettings()
            if (settings != null && settings.secEv) {
                PeriodEventLogger().log("Session", "imgT")
            }
        }
    }

    fun trackBwLimitDialog() {
        PeriodEventLogger().log("Session", "BW limitation dialog shown")
    }

    // The Boolean from getPremiumDisplayCount selects the light placement when true and the
    // post-session placement otherwise.
    suspend fun getPromoPlacement(): String {
        return if (monetizationFFOrchestrator.getPremiumDisplayCount()) {
            "mainActivityPostBwLightPromo"
        } else {
            "mainActivityPostBWPromo"
        }
    }

    fun readScreenHeight(): Int {
        return sharedPreferencesRepository.getInt("global", "screenHeight", 0)
    }

    // The one-time gate means at most one vibration report is sent for this key.
    fun logVibrationBugOnce() {
        oneTimeEventUtils.runOnce("s4lq--j870") {
            logVibrationInfo()
        }
    }

    // Searches only what the last loadImageItems put into imageItems; a null id matches only an
    // item whose id is null.
    fun findImageItemById(imageItemId: String?): ImageItem? {
        return imageItems.find { it.id == imageItemId }
    }

    // The reason text becomes its own counter only when it is not empty; the choice is always
    // counted.
    fun trackFeedbackChoice(choice: String, reason: String) {
        val wordTimestampMap = mutableMapOf("reason: $choice" to FieldValue.increment(1L))
        if (reason.isNotEmpty()) {
            wordTimestampMap["z $reason"] = FieldValue.increment(1L)
        }
        ErrorReporter().log("feed_2", AppUtils.getCountryCode(), "", data = wordTimestampMap)
    }

    companion object

    /** Forwards interstitial ad events to [handleAdEvent]. */
    private val adEventListener: (AdEvent) -> Unit = ::handleAdEvent

    /** Ignores interstitial ad events. */
    private val emptyAdEventListener: (AdEvent) -> Unit = {}

    /** Logs the nurse spec event. */
    private val nurseSpecEventLogger: () -> Unit = {
        PeriodEventLogger().logPeriodEvent("nurse_spec", AppUtils.getUserId(), "1")
    }

   /**
     * Emits promo event actions by loading the breath work image for the promo route.
     */
    private suspend fun promoEventAction() {
        // Goes through showPromotion, so the promo effect arrives 600 ms later without CTA text.
        showPromotion("mainActivityPromo")
    }

    /**
     * Triggers normal promo event actions by sending a DisplayPromoPremiumActivity event to the UI.
     */
    private fun normalPromoEventAction() {
        // postValue lets this be called from any thread.
        val event = MainActivityEffect.DisplayPromoPremiumActivity(
            "mainActivityNormal",
            false
        )
        _uiEffects.postValue(event)
    }

    /**
     * Opens the "Settings" screen by triggering the ShowSettings event.
     */
    fun settingsEventAction() {
        _errorMessagesLiveData.postValue(MainActivityEvent.ShowSettings.INSTANCE)
    }

    /**
     * Delays the execution of the given [callback] by 2 seconds, then forces
     * the execution to happen on the main thread using [Dispatchers.Main].
     *
     * @param callback A lambda that receives a Boolean flag indicating whether
     * feedback is enabled.
     */
    private fun delayedCallbackTask(callback: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            delay(2000) // Wait two seconds before calling back
            withContext(Dispatchers.Main) {
                // The preference is read after the two-second wait, so a value written by
                // loadSettings during that time is seen.
                callback(isFeedbackEnabled())
            }
        }
    }

    /**
     * Passes [isFeedbackEnabled] to [callback] on the main thread.
     */
    private fun feedbackStateCallbackTask(isFeedbackEnabled: Boolean, callback: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                callback(isFeedbackEnabled)
            }
        }
    }

    /**
     * Passes `false` and the current state to [callback] on the main thread.
     */
    private fun stateCallbackTask(callback: (Boolean, Any?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                // currentBelreNia is read on the main thread at the moment the callback runs, not
                // when the task was scheduled.
                callback(false, currentBelreNia)
            }
        }
    }

    /**
     * Sends the effect for the selected [style] to the UI on the main thread.
     */
    private fun imageSelectEventAction(style: DialogStyle) {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                // postValue is used even though the block already runs on the main thread, so
                // delivery happens on a later main-thread pass.
                _uiEffects.postValue(MainActivityEffect.ShowBWDailyLimitationDialog(style))
            }
        }
    }

    /**
     * Saves [bitmap] under the name of [item].
     */
    private fun imageSaveTask(item: ImageItem, bitmap: Bitmap) {
        // Same storage call as saveImageBitmap, taking its arguments in the other order.
        CoroutineScope(Dispatchers.IO).launch {
            val imageName = item.imageName
            storageRepository.saveBitmap(bitmap, imageName, storageRepository.getCacheDirectory())
        }
    }

    /**
     * Emits the feedback event for [route]; the post breath work promo route gets its own event.
     */
    private fun postPromoEventAction(route: String) {
        CoroutineScope(Dispatchers.Main).launch {
            // The post-session promo route goes through the 600 ms delayed path with CTA text. Any
            // other route emits at once without it, for example "mainActivityPromo" appears
            // immediately.
            if (route == "mainActivityPostBWPromo") {
                showPromoPostBelreNia(route, true)
            } else {
                emitPromoEffect(route, false)
            }
        }
    }

    /**
     * Emits the feedback event for [route] on the main thread.
     */
    private fun feedbackEventTask(route: String, isFeedbackEnabled: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                // The isFeedbackEnabled flag is passed on as the effect's CTA-text argument.
                emitPromoEffect(route, isFeedbackEnabled)
            }
        }
    }

    /**
     * Fetches the remote settings.
     */
    private fun fetchRemoteSettings() {
        // Unlike observeLogin, this fetch does not set loginDone, and the fetched settings are not
        // kept.
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.IO) {
                val settings: RemoteSettings? = refreshAppSettingsUseCase.fetchRemoteSettings()
            }
        }
    }

    /**
     * Stores [video] as the video of the selected breath work and saves its user parameters.
     */
    private fun updateVideoOf(video: VideoItemUIModel) {
        // Changes the belrenia in place, also updates the attached video item's id, and persists
        // only the user parameters by belrenia id.
        CoroutineScope(Dispatchers.IO).launch {
            val videoId = video.id
            // Copy into a local so the null check and the uses below see one stable value even if
            // selectedBelreNia changes meanwhile.
            val belreNia = currentBelreNia
            if (belreNia != null) {
                val sessionParameters = belreNia.belreNia.userParameterV2.sessionParameters
                sessionParameters.mediaType = 2
                sessionParameters.videoId = videoId
                belreNia.videoItem?.id = videoId
                databaseRepository.updateBelreNiaUserParameterV2(
                    belreNia.belreNia.id,
                    belreNia.belreNia.userParameterV2
                )
            }
        }
    }

    /** Returns a task that logs a critical bug event with the given [message]. */
    private fun criticalBugLoggerOf(message: String): () -> Unit = {
        PeriodEventLogger().logPeriodEvent("bug", "critical_2", message)
    }

    // The session screen's own state, kept in the SavedStateHandle so it survives recreation.

    private var navigationBarHeight = 0

    // navigationBarHeight is a plain field rather than a SavedStateHandle entry, so it goes back
    // to 0 whenever a new view model instance is created.
    fun setNavigationBarHeight(height: Int) {
        navigationBarHeight = height
    }

    /** The bottom margin that keeps the session controls above the navigation bar. */
    fun getLayoutMarginSize(): Int = navigationBarHeight

    // This setter and the five that follow only write their SavedStateHandle keys; nothing in this
    // class reads those keys back.
    fun setActivityVisible(visible: Boolean) {
        savedStateHandle["activityVisible"] = visible
    }

    fun setRestoring(restoring: Boolean) {
        savedStateHandle["restoring"] = restoring
    }

    fun setTimeWhenStopped(timeWhenStopped: Long) {
        savedStateHandle["timeWhenStopped"] = timeWhenStopped
    }

    fun setProgress(progress: Int) {
        savedStateHandle["progress"] = progress
    }

    fun setBelreNiaLoaded(loaded: Boolean) {
        savedStateHandle["belreNiaLoaded"] = loaded
    }

    fun setCountDownVisible(visible: Boolean) {
        savedStateHandle["countDownVisible"] = visible
    }

    /** Records this screen as the last one shown, so that the launcher can come back to it. */
    fun registerLaunch(activity: Activity) {
        // The activity argument is not used; the stored class name depends only on whether
        // currentBelreNia is set.
        saveLastBelreNiaClass()
    }

    /** Publishes the current breath work again, or the fallback one when there is none. */
    fun reloadBelreNia() {
        // Goes through applyBelreNiaSelection, so republishing also reloads imageItems.
        applyBelreNiaSelection(currentBelreNia ?: createFallbackBelreNia("2"))
    }

    // Reads the preference and builds the model synchronously on the caller's thread.
    fun showFeedbackQuitter(onResult: (Boolean, FeedbackQuitterModel) -> Unit) {
        onResult(isFeedbackEnabled(), buildFeedbackModel())
    }

    /**
     * A free user may start a session while today's sessions are under the daily limit of their
     * monetization group (premium users always may); the answer comes back on the main thread.
     */
    fun canStartSession(onResult: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // The answer is whatever checkCooldownPassed returns; it is computed on IO and
            // delivered on the main thread.
            val allowed = monetizationFFOrchestrator.checkCooldownPassed()
            withContext(Dispatchers.Main) {
                onResult(allowed)
            }
        }
    }

    // The limit dialog is logged at once. The style is built on IO and the effect is posted from
    // there, which postValue allows.
    fun onSessionStartBlocked() {
        trackBwLimitDialog()
        viewModelScope.launch(Dispatchers.IO) {
            val style = promptPremiumDialogStyleBuilder.buildLimitDialog()
            _uiEffects.postValue(MainActivityEffect.ShowBWDailyLimitationDialog(style))
        }
    }

    /** A preview keeps nothing in this view model; the screen restores the saved image itself. */
    fun clearPremiumPreview() {
    }
}
