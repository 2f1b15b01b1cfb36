/*
 * Runs the breathing-exercise screen for one BelreNiaUiModel. The model can come from the intent,
 * from the editor's result, from an audio change or from a running BreathingService. showBelreNia
 * is the entry point: it creates billing, gets the view model and observes its selection LiveData.
 * Each emission runs displayBelreNia, which wires the header, loads the image or video background
 * and builds or reuses a SessionOrchestratorV2 whose BreathListener callbacks update the views.
 * When background notifications are on, the session is handed to BreathingService through
 * serviceConnection. Play, pause and end then go to the service while isServiceBound is true, and
 * to the local orchestrator otherwise.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity

import app.ads4.InterstitialAdManager as InterstitialAdPreloader
import app.analytics2.ErrorLogger as CrashLogger
import app.analytics2.ErrorReporter
import app.analytics2.PeriodEventLogger
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import app.breath.animation.AnimationUIModel as BallAnimationConfig
import app.breath.animation.BreathPhaseController as BallUiModel
import app.breath.animation.BelreNiaManagerUIModel as BreathTimerModel
import app.breath.animation.Pattern as ParsedPattern
import app.belrenia.state.AudioDialogPickerFragment as AudioFragment
import app.belrenia.state.BelreNiaEvent as AudioFragmentEvent
import app.billing.SubscriptionBilling
import app.shaper.BreathListener
import app.shaper.BelreNiaManager
import breathing.PhaseSounds
import app.bralavio.BackgroundAudioChoice as AudioChoice
import app.bralavio.BelreNiaUiModel
import app.content.BallImages as BallCatalog
import app.content.FontCatalog as FontProvider
import app.content.SoundCatalog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.model.RemoteSettings
import com.brasania.evolved_user.ballmovement.service2.exercice.BreathingService
import com.brasania.evolved_user.ballmovement.v2.domain.entities.BallParameterV2
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Design
import com.brasania.evolved_user.ballmovement.v2.domain.entities.PatternRoomEntity
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Session
import com.brasania.evolved_user.ballmovement.v2.domain.entities.SessionParametersV2
import com.brasania.evolved_user.ballmovement.v2.domain.entities.UserParameterV2
import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.EndSoundUIModel as SessionRepository
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist.BreathPatterns
import com.brasania.evolved_user.ballmovement.v2.ui.activity.custombreathwork.EditCustomBelreNiaViewModel
import com.brasania.evolved_user.ballmovement.v2.ui.activity.custombreathwork.EditCustomBelreNiaActivity
import app.dialog.ClickType as ClickType2
import app.dialog.StyledDialog as PromptPremiumDialog
import app.dialog.DialogStyle as PromptPremiumUiModel
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.Main2Activity
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem
import com.brasania.evolved_user.ballmovement.v2.ui.subscription.SubscriptionActivity
import app.ui.binding.ActivityMainBinding
import app.obvalia.BelreNiaDefaultUiModel as EditBreathWorkArgs
import app.streak3.FeedbackQuitterDialog
import app.streak3.FeedbackQuitterModel
import app.streak3.AddWidgetDialog as WidgetPromptDialog
import breathing.BreathTextProvider
import helpers.GestureHelper
import helpers.InAppMessageHelper
import background.images.ImageCatalog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ads2.AdLogger as EventLog
import imagedialog.ImageSourceType as ImageLoadType
import imagedialog.ImageEvent as MediaEvent
import app.mediadialog.MediaDialogFragment as MediaSelectionFragment
import session.ui.SessionController as SessionOrchestratorV2
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.taltano.EndSessionDialogFragment as PostSessionDialog
import app.taltano.PostSessionInput as PostSessionEvent
import app.breath.BreathSessionManager as SessionHelper
import snackbar.PremiumSnackbarHelper
import app.common.SnackbarHelper
import app.common.LocalizedStrings as StringProvider
import app.audio.SoundPlayer
import startup.ObjectIdHelper
import app.screenstate.MediaHelpers
import app.dialog2.DrawableFactory
import app.dialog2.MessageDialog as MigrationFailDialog
import app.events.AppUtils
import app.events.IntentHelpers
import app.events.LocalizedStrings
import app.events.TextKey
import app.video.model.VideoItemUIModel as VideoItemUiModel

/**
 * Implements BreathListener, so the orchestrator reports session progress through the override
 * methods below. Those callbacks set the texts, progress bar, wake lock, keep-screen-on flag and
 * the isPlaying and isPaused flags that the buttons read.
 */
class MainActivity : AppCompatActivity(), BreathListener {

    /**
     * Assigned in initViewModel, which onCreate reaches through showBelreNia(null) before any
     * other use. Reading it before that throws UninitializedPropertyAccessException, like any
     * lateinit property.
     */
    lateinit var mainActivityViewModel: MainActivityViewModel
    /**
     * Inverted rather than assigned by onPreStartReceived, onReset and onSessionCreated.
     * onNameChanged only clears it. togglePlayPause reads it to choose between pause and start,
     * and updatePlayIcon reads it to pick the icon.
     */
    private var isPlaying = false
    /**
     * Set to true in onParameterLoaded and to false in onPreStartReceived. The tap handler in
     * setupScreenTouch only reveals the controls while playing and not paused.
     */
    private var isPaused = false
    /**
     * Holds either the service's orchestrator, taken over in reconnect or kept by setupSession, or
     * one built locally in setupSession. Code that may run before setupSession checks
     * isInitialized first, or sits inside a try.
     */
    private lateinit var sessionOrchestratorV2: SessionOrchestratorV2
    private lateinit var mBilling: SubscriptionBilling
    private lateinit var binding: ActivityMainBinding
    /**
     * Set in onServiceConnected and cleared only when reconnect fails. Other paths clear
     * isServiceBound but keep this reference.
     */
    private var breathingService: BreathingService? = null
    /**
     * Every routing decision (pause, start, finish, reuse of the orchestrator) tests this flag
     * first. It is cleared on disconnect, in onCancel and in onDestroy.
     */
    private var isServiceBound = false
    private var messageDialog: InAppMessageHelper? = null
    /**
     * Restored from the COUNTER key and incremented once per onCreate, so it counts creations
     * across recreation with saved state. It is only written to the log.
     */
    private var streakCounter = 0
    /**
     * While true, setStatusText ignores every update to the instruction text.
     */
    private var isInvalidState = false
    /**
     * The one scheduled endPremiumPreview call. It is kept so that a new preview or
     * cancelPendingTimer can remove it from the handler before it fires.
     */
    private var pendingRunnable: Runnable? = null
    /**
     * Partial wake lock taken when a session starts in onPreStartReceived. onReset, onNameChanged
     * and onSessionCreated release it.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * Pending job that fades the header out. scheduleHideControls replaces it on each tap, and
     * cancelHideControlsJob cancels it when playback stops.
     */
    private var coroutineJob: Job? = null
    /**
     * Receives the full artwork bitmap from Glide and passes it to saveArtwork. Each
     * loadArtworkBackground call replaces it.
     */
    private var artworkTarget: CustomTarget<Bitmap>? = null
    /**
     * Pulsing alpha animation on the red notification dot. It is cancelled when the dot is hidden
     * again and in onPause.
     */
    private var animator: ObjectAnimator? = null

    /**
     * Binding callbacks for BreathingService. onServiceConnected either adopts the session the
     * service already runs, hands it the local one, or drops the binding when the service runs a
     * different breath work.
     */
    private val serviceConnection = object : ServiceConnection {

        // Takes over a session already running in the service, or hands the local one to it.
        private fun reconnect(): Boolean {
            // When no service reference exists yet, nothing is checked and reconnect reports
            // success.
            breathingService?.let { s ->
                if (s.isInitialized) {
                    val orchestrator = s.orchestrator

                    if (orchestrator != null) {
                        // With no breath work loaded locally, as when the activity was opened only
                        // to reconnect, any running session is adopted. With one loaded, a
                        // different id makes reconnect return false so the caller unbinds.
                        if (mainActivityViewModel.currentBelreNia?.belreNia?.id != null) {
                            if (mainActivityViewModel.currentBelreNia?.belreNia?.id !=
                                orchestrator.belreNiaUiModel.belreNia.id
                            ) {
                                return false
                            }
                        }

                        // The flag is set to the system-wide animations-disabled state as seen
                        // from this activity.
                        orchestrator.belreNiaEnabled = (
                            AppUtils.areAnimationsDisabled(
                                this@MainActivity
                            )
                        )

                        // From here the header buttons and pause or start act on the service's
                        // running session instead of a local one.
                        sessionOrchestratorV2 = orchestrator

                        // The service gets this activity instance's ball view. The ball model is
                        // rebuilt from the service's own pattern type and user parameters, so
                        // travel height and phases match the running session.
                        s.attachBall(
                            this@MainActivity, binding.ball, ballUiFor(
                                orchestrator.belreNiaUiModel.belreNia.breathPatternType,
                                orchestrator.userParameters
                            )
                        )

                        // Pushes the service's breath work into the view model as the current
                        // selection, so the screen shows what the service is playing.
                        mainActivityViewModel.applyBelreNiaSelection(orchestrator.belreNiaUiModel)

                        return true
                    }
                    // Reached only when an initialized service has no orchestrator. The case is
                    // logged, and reconnect still returns true, keeping the binding.
                    PeriodEventLogger().logPeriodEvent("bug", "critical_2", "Huge Service bug")
                } else if (this@MainActivity::sessionOrchestratorV2.isInitialized) {
                    // The service adopts the orchestrator built in setupSession, together with the
                    // current playing state.
                    s.init(sessionOrchestratorV2, isPlaying)
                } else {
                    // Neither side has an orchestrator yet. This is only logged, and the binding
                    // is kept.
                    PeriodEventLogger().logPeriodEvent("bug", "critical_2", "Huge Service bug 2")
                }
            }

            return true
        }

        override fun onBindingDied(name: ComponentName?) {
            super.onBindingDied(name)
            AppUtils.logDebug("service died", "service")
        }

        override fun onServiceConnected(
            name: ComponentName?,
            service: IBinder?
        ) {

            // A binder of any other type makes the cast give null. That leads to the run branch,
            // which leaves breathingService and isServiceBound untouched.
            val localBinder = service as? BreathingService.LocalBinder

            localBinder?.let {
                breathingService = it.getService()
                isServiceBound = true
                AppUtils.logDebug("Service connected", "Service")

                // On a mismatch the binding is dropped through onCancel and the service's session
                // is stopped. Both fields are then cleared, leaving the local orchestrator in
                // control.
                if (!reconnect()) {
                    AppUtils.logDebug("should unbind service", "Service")
                    onCancel()
                    breathingService?.stopSession()
                    isServiceBound = false
                    breathingService = null
                }

            } ?: run {
                AppUtils.logDebug("Service connection failed", "Service")

                PeriodEventLogger().logPeriodEvent("bug", "critical_2", "Service connection failed")
            }
        }

        // Only the flag is cleared. breathingService keeps its old reference, but each routing
        // check tests isServiceBound before using it.
        override fun onServiceDisconnected(name: ComponentName?) {
            isServiceBound = false
            AppUtils.logDebug("service not connected", "pommeService")
        }
    }

    /**
     * A missing extra gives null, and showBelreNia(null) reloads from the intent or reconnects
     * to the service instead of using a returned model.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val breathBundle =
                    result.data?.getParcelableExtra<BelreNiaUiModel>("fbwl2311")
                showBelreNia(breathBundle)
                // The interstitial is requested only for RESULT_OK, right after the screen reload
                // has been started.
                mainActivityViewModel.showInterstitialAd(
                    this,
                    InterstitialAdPreloader.AdOrigin.MAIN_ACTIVITY_EDIT_BW_COME_BACK
                )
            }
        }

    private val premiumLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Any non-null string in this extra counts as a completed purchase; its value is
                // not examined.
                val hasPremium = result.data?.getStringExtra("Premium_activity_new_premium")
                if (hasPremium != null) {
                    showCongratulations()
                    mainActivityViewModel.refreshPromotions()
                }
            }
        }

    /**
     * Four phases totalling 8000 ms: 2500 ms of type 1, 1500 ms of type 3, 2500 ms of type 2 and
     * 1500 ms of type 4.
     */
    private val phasesFirst = listOf(
        BelreNiaManager.Phase(2500L, 1),
        BelreNiaManager.Phase(1500L, 3),
        BelreNiaManager.Phase(2500L, 2),
        BelreNiaManager.Phase(1500L, 4)
    )

    /**
     * Same four phases, in the same order and with the same durations, as phasesFirst.
     */
    private val phasesSecond = listOf(
        BelreNiaManager.Phase(2500L, 1),
        BelreNiaManager.Phase(1500L, 3),
        BelreNiaManager.Phase(2500L, 2),
        BelreNiaManager.Phase(1500L, 4)
    )

    /**
     * Main-looper handler that posts the end of a premium preview. cancelPendingTimer sets it to
     * null, after which postDelayed calls through it do nothing.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())

    /**
     * Lazy because binding is only assigned in onCreate. These views fade together in animateViews
     * and are restored together in hideAllViews, so adding a view here makes it follow the header.
     */
    val textViewsLazy: List<View> by lazy {
        listOf(
            binding.playPauseIV,
            binding.resetImageView,
            binding.mainFeedbackBtnConstraint,
            binding.ImageSelectionIV,
            binding.returnArrowConstraint,
            binding.settingsBtnConstraint,
            binding.musicBtnConstraint,
            binding.titleTV
        )
    }

    /**
     * The image views inside the header buttons. The play, reset and image-selection icons also
     * appear in textViewsLazy.
     */
    private val iconViewsLazy: List<ImageView> by lazy {
        listOf(
            binding.playPauseIV,
            binding.resetImageView,
            binding.mainFeedback,
            binding.ImageSelectionIV,
            binding.returnArrowBtn,
            binding.mainSettingsBtn,
            binding.mainMusicBtn
        )
    }

    /**
     * Wires the header clicks and the tap-to-show gesture, and sets the timer back to 00:00. It
     * also gives five header buttons a rounded translucent background.
     */
    private fun setupBelreNiaButtons(belreNiaBundle: BelreNiaUiModel) {
        showHeader(belreNiaBundle)
        setupScreenTouch()
        resetTimerText()

        // Opening the media picker also hides and stops the pulsing dot that invited the user to
        // tap this button.
        binding.imgBtnConstraint.setOnClickListener {
            showMediaSelection(belreNiaBundle)
            showNotifCircle(false)
        }

        // One drawable object is shared by all five buttons instead of one per button.
        val backgroundDrawable = buildRoundedDrawable()
        binding.mainSettingsBtn.background = backgroundDrawable
        binding.returnArrowBtn.background = backgroundDrawable
        binding.mainMusicBtn.background = backgroundDrawable
        binding.resetImageView.background = backgroundDrawable
        binding.ImageSelectionIV.background = backgroundDrawable
    }

    /**
     * Back presses and back gestures go through showExitFeedback, which may ask for feedback
     * before leaving, instead of finishing directly.
     */
    private fun onBackPressedSetup() {
        onBackPressedDispatcher.addCallback(this) {
            showExitFeedback()
        }
    }

    private fun setupBall(sessionParameters: SessionParametersV2, ballParameter: BallParameterV2, patternType: Int) {
        // Pattern type 2 is treated like disabled system animations. The view model combines that
        // flag with the session parameters to decide if the ball is shown. INVISIBLE keeps its
        // layout space.
        val animationsOff = areAnimationsDisabled() || patternType == 2
        val visibility = if (mainActivityViewModel.shouldShowAnimation(sessionParameters, animationsOff)) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        // The image comes from BallCatalog by the stored ball id. Size, colour filter and tint are
        // set later by setupBallView and applyDesignColors.
        val ball = BallCatalog.INSTANCE.findById(ballParameter.ballId)
        binding.ball.setImageResource(ball.drawableRes)
        binding.ball.visibility = visibility
    }

    private fun areAnimationsDisabled(): Boolean {
        return AppUtils.areAnimationsDisabled(this)
    }

    private fun updateLayoutMargin() {
        val container = binding.rootContainer
        AppUtils.logDebug("update layout margin size ** [${mainActivityViewModel.getLayoutMarginSize()}] **", "UI")
        // Only margin layout params get the bottom margin. Any other params type is left as is and
        // only a relayout is requested.
        val params = container.layoutParams as? ViewGroup.MarginLayoutParams
        if (params != null) {
            params.bottomMargin = mainActivityViewModel.getLayoutMarginSize()
        }
        container.requestLayout()
    }

    private fun acquireWakeLock() {
        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
        // PARTIAL_WAKE_LOCK keeps the CPU running while the screen may turn off. It is acquired
        // without a timeout, so it stays held until releaseWakeLock runs.
        val lock = pm.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            "MyApp::MyWakelockTag"
        )
        wakeLock = lock
        lock?.acquire()
    }

    private fun showHelper(patternType: Int): Boolean {
        // A true result hides the stopwatch in applyDesign, whatever displayStopWatchUpdate says.
        return AppUtils.isTwo(patternType)
    }

    private fun applyDesign(userParameter: UserParameterV2, patternType: Int, design: Design) {
        val userDesign = userParameter.design
        // These white colours are overwritten a few lines below by applyDesignColors.
        binding.instructionTextView.setTextColor(Color.WHITE)
        binding.timeET.setTextColor(Color.WHITE)
        // The user's own design wins when isCustomDesign is set; otherwise the design of the
        // selected image is used.
        val activeDesign = if (userParameter.isCustomDesign) userDesign else design
        AppUtils.logDebug("mainActi design: ${userParameter.isCustomDesign} design $userDesign", "Image22222")
        applyDesignColors(activeDesign)
        val textsVisible = mainActivityViewModel.shouldDisplayTextInstruction(userParameter.sessionParameters)
        val textVisibility = if (textsVisible) View.VISIBLE else View.INVISIBLE
        // The pattern line needs both instruction texts enabled and a special pattern state. For
        // example, texts on with a non-special pattern type shows the instruction and title but
        // hides patternTV.
        val patternVisibility =
            if (textsVisible && AppUtils.isSpecialState(patternType)) View.VISIBLE else View.INVISIBLE
        binding.instructionTextView.visibility = textVisibility
        binding.patternTV.visibility = patternVisibility
        binding.titleTV.visibility = textVisibility
        binding.timeET.visibility = View.INVISIBLE
        // The stopwatch shows only when displayStopWatchUpdate is true and showHelper is false.
        binding.timeET.visibility =
            if (!userParameter.sessionParameters.displayStopWatchUpdate || showHelper(patternType)) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
    }

    private fun areControlsVisible(): Boolean {
        // The play icon serves as the probe for the whole header, since animateViews fades all of
        // textViewsLazy together and a fade-out ends at INVISIBLE.
        return binding.playPauseIV.visibility == View.VISIBLE
    }

    private fun setKeepScreenOn(enable: Boolean) {
        if (enable) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    private fun setupScreenTouch() {
        // Taps only count during an unpaused session. They fade the header in over 100 ms if it is
        // hidden and restart the 5-second hide countdown.
        binding.exercicelayout.setOnClickListener {
            if (isPlaying && !isPaused) {
                if (!areControlsVisible()) {
                    animateViews(true, 100)
                }
                scheduleHideControls()
            }
        }
    }

    private fun startAndBindService() {
        // Does nothing unless background notifications are enabled. The service is started in the
        // foreground first and bound only if that start did not throw, so a failed start leaves
        // the session local.
        if (!mainActivityViewModel.isBackgroundNotificationEnabled()) {
            return
        }
        val intent = Intent(this, BreathingService::class.java)
        if (!startServiceSafely(intent)) {
            return
        }
        if (!bindBreathingService(intent)) {
            AppUtils.logDebug("2324 Service not Binded wtf", "pommeService")
            mainActivityViewModel.logBugMessage("2324 Service not Binded wtf")
        }
    }

    private fun bindBreathingService(intent: Intent): Boolean {
        return try {
            // bindService's own false result and any thrown error both end as false and are
            // logged. On success the connection result arrives later in
            // serviceConnection.onServiceConnected.
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        } catch (e: Throwable) {
            val message = "Failed to bind service: " + e.message
            AppUtils.logDebug(message, "pommeService")
            mainActivityViewModel.logBugMessage(message)
            false
        }
    }

    private fun showBridgeBackground() {
        setBackgroundContent(R.drawable.bridge_24)
    }

    private fun setupProgressBar(userParameter: UserParameterV2) {
        val progressBar = binding.progressBar
        val visibility: Int
        if (userParameter.sessionParameters.progressActif) {
            // The maximum is 415 for isBelreNia sessions and the cycle length in seconds
            // otherwise. For example, cycleInSec 300 gives max 300. Progress values arrive from
            // onTimedName and onNamedDuration.
            progressBar.max = if (userParameter.sessionParameters.isBelreNia) {
                415
            } else {
                userParameter.sessionParameters.cycleInSec
            }
            visibility = View.VISIBLE
        } else {
            // GONE removes the bar from the layout, so the views around it can take its space.
            visibility = View.GONE
        }
        progressBar.visibility = visibility
    }

    private fun cancelHideControlsJob() {
        // Cancelling the hide job and restoring every header view leaves the controls shown while
        // no session is running.
        coroutineJob?.cancel()
        hideAllViews()
    }

    private fun loadVideoBackground() {
        // Acts only when the current breath work has a video item. The view model resolves it to a
        // Uri using the package name, and playVideo shows it.
        mainActivityViewModel.currentBelreNia?.videoItem?.let { videoItem ->
            mainActivityViewModel.playVideoItem(videoItem, packageName) { uri -> playVideo(uri) }
        }
    }

    private fun displayBelreNia(belreNia: BelreNiaUiModel) {
        // Runs on every selection emission. Views and listeners come first, then the background,
        // then the session, because setupSession builds the orchestrator from the final parameters
        // and then starts or binds the service.
        initEverything(belreNia)
        setupBackground(belreNia)
        setupSession(belreNia, belreNia.belreNia.userParameterV2)
        mainActivityViewModel.trackTalvaTor(belreNia)
    }

    private fun observeAlarmPermission() {
        mainActivityViewModel.alarmActiveLiveData.observe(this) { disabled ->
            if (disabled) {
                ErrorReporter().logDocument("alarm", "alarm on without notif perm")
                val stringProvider = StringProvider(this)
                val rootView = findViewById<View>(android.R.id.content)
                val message = stringProvider.getString(R.string.notif_permission_for_alarm_desc)
                val actionText = getString(R.string.enable_notifications)
                val listener = View.OnClickListener { IntentHelpers.navigator.openNotificationSettings(this) }
                SnackbarHelper().showSnackbar(rootView, message, 8000, actionText, listener)
            }
        }
    }

    private fun setupMusicButton() {
        binding.musicBtnConstraint.setOnClickListener {
            // With no current breath work the tap only logs and asks the view model to reload; the
            // picker then needs another tap.
            mainActivityViewModel.currentBelreNia?.belreNia?.let {
                showAudioFragment(it)
            } ?: run {
                PeriodEventLogger().logPeriodEvent("bug", "KnownIssue", "BW null on audioFrag open")
                mainActivityViewModel.reloadBelreNia()
            }
        }
    }

    private fun cancelPendingTimer() {
        // Removes the scheduled preview end before dropping the handler and the runnable
        // reference.
        pendingRunnable?.let { handler?.removeCallbacks(it) }
        handler = null
        pendingRunnable = null
    }

    private fun finishWithNoResult() {
        // Returns RESULT_OK with the launching intent and stops the session. It then brings
        // Main2Activity to the front; REORDER_TO_FRONT reuses an instance already in the task
        // instead of creating another. Finally this screen closes.
        setOkResult()
        finishEverything()
        val intent = Intent(this, Main2Activity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
        finish()
    }

    private fun handleAudioEvent(event: AudioFragmentEvent) {
        // An audio change reloads the screen with the chosen background audio. Idle only requests
        // an interstitial ad.
        when (event) {
            is AudioFragmentEvent.OnAudioChange -> onAudioSelected(event.backgroundAudioChoice)
            is AudioFragmentEvent.Idle -> mainActivityViewModel.showInterstitialAd(
                this,
                InterstitialAdPreloader.AdOrigin.MAIN_ACTIVITY_AUDIO_CHOICE
            )
        }
    }

    private fun showFeedbackQuitterDialog(model: FeedbackQuitterModel) {
        // Both answers from the dialog go to onQuitterFeedback, which records them and leaves the
        // screen.
        FeedbackQuitterDialog(this, model) { reason: String, comment: String ->
            onQuitterFeedback(reason, comment)
        }
            .createDialog()
            .show()
    }

    private fun setBackgroundContent(content: Any) {
        // Accepts whatever the cross fader can show: a drawable resource id, a Uri, or the content
        // that ImageHelper delivers.
        binding.crossFader.showImage(content)
    }

    private fun showCongratulations() {
        val rootView = findViewById<View>(android.R.id.content)
        val message = LocalizedStrings.instance.getText(TextKey.PREMIUM_CONGRATULATION)
        SnackbarHelper.showSnackbarWithDefaults(SnackbarHelper(), rootView, message, 0, null, null, 28, null)
    }

    private fun observeMessages() {
        // The callback only runs when the view model reports an earlier migration failure. It
        // shows the message and logs it with the current language.
        mainActivityViewModel.checkPreviousMigrationFailure { msg ->
            MigrationFailDialog(this, msg) {}.createDialog().show()
            val failMessage = "migrationFailMsg " + AppUtils.currentLanguage()
            ErrorReporter().logDocument("others", failMessage)
        }
    }

    private fun showFeedbackButton(visible: Boolean) {
        val feedbackButton: View = binding.mainFeedbackBtnConstraint
        // Visible, it opens the feedback share flow. Hidden, INVISIBLE keeps its layout slot and
        // the listener is removed, so taps on the empty area do nothing.
        if (visible) {
            feedbackButton.visibility = View.VISIBLE
            feedbackButton.setOnClickListener {
                MediaHelpers.companion.shareFeedback(this) { _: Any? -> }
            }
        } else {
            feedbackButton.visibility = View.INVISIBLE
            feedbackButton.setOnClickListener(null)
        }
    }

    private fun onQuitterFeedback(reason: String, comment: String) {
        mainActivityViewModel.trackFeedbackChoice(reason, comment)
        finishWithNoResult()
    }

    private fun showPromoAfterSession() {
        mainActivityViewModel.showPostBelreNiaDialog(
            "mainActivityPostBWPromo",
            InterstitialAdPreloader.AdOrigin.MAIN_ACTIVITY_POST_BW
        )
    }

    private fun handleMediaEvent(event: MediaEvent) {
        // Preview events change only what is on screen: a custom Uri, an image item or a video
        // file. The two Save events store the choice in the view model, and OnImageIdSelected
        // reloads the background by id.
        when (event) {
            is MediaEvent.OnCustomImageSelected -> onCustomImagePicked(event.imageItem)
            is MediaEvent.OnCustomImagePreview -> onCustomImageUri(event.uri)
            is MediaEvent.OnImageIdSelected -> onImageIdSelected(event.newImageId)
            is MediaEvent.OnImageItemSelected -> onImageSelected(event.imageItem, event.imageLoadType, event.placeHolderResources)
            is MediaEvent.SaveSelectedImageId -> onImageChosen(event.imageItem)
            is MediaEvent.OnPostImageDeleted -> onImageDeleted(event.deletedImage)
            is MediaEvent.SaveSelectedVideoId -> onVideoChosen(event.videoItemUIModel)
            is MediaEvent.OnVideoItemSelected -> onVideoPreview(event.videoItemUIModel, event.videoUri)
            is MediaEvent.Empty -> {}
        }
    }

    private fun showPremiumOnlySnackbar(type: PremiumMediaType) {
        // The view model decides how often this hint may appear for each media type. The
        // snackbar's source is custom_image for CUSTOM and image for NORMAL and VIDEO.
        if (!mainActivityViewModel.shouldShowImageTypeHint(type)) {
            return
        }
        val message = LocalizedStrings.instance.getText(TextKey.PREMIUM_ONLY)
        PremiumSnackbarHelper().show(binding.root, message, premiumSource(type))
    }

    private fun openEditBelreNia(belreNia: BelreNiaUiModel, openedByGesture: Boolean = false) {
        // The editor's result returns through activityLauncher. The extras carry the breath work
        // with its image, a string flag, this class's simple name as source, and whether a gesture
        // opened the editor.
        val intent = Intent(this, EditCustomBelreNiaActivity::class.java)
        intent.putExtra("ecbfbwl26311", EditBreathWorkArgs(belreNia.belreNia, belreNia.imageItem))
        intent.putExtra("ecbfbwodl2311", "false")
        intent.putExtra("bwdl4sou42ce", MainActivity::class.java.simpleName)
        intent.putExtra("skd0sj9lks0", openedByGesture)
        activityLauncher.launch(intent)
    }

    private fun animateViews(show: Boolean, duration: Int) {
        // Every view in textViewsLazy gets the same fade. The duration is in milliseconds.
        textViewsLazy.forEach { view ->
            view.animateVisibility(show, duration.toLong())
        }
    }

    private fun setStatusText(text: String) {
        // Ignored while isInvalidState is true, so every caller that writes the instruction text
        // through here is muted at once.
        if (!isInvalidState) binding.instructionTextView.text = text
    }

    private fun startServiceSafely(intent: Intent): Boolean {
        return try {
            // startForegroundService can throw when the system refuses a foreground start. Any
            // Throwable is logged and reported as false, so startAndBindService skips binding.
            startForegroundService(intent)
            true
        } catch (e: Throwable) {
            val message = "21 Failed to start foreground service: " + e.message
            AppUtils.logDebug(message, "pommeService")
            mainActivityViewModel.logBugMessage(message)
            false
        }
    }

    private fun setupSession(belreNia: BelreNiaUiModel, userParameter: UserParameterV2) {
        updateLayoutMargin()
        val ballSize = userParameter.ballParameter.ballSize
        // Sizes outside 60..360 are reported and reset to 0, and 0 is then replaced by a
        // screen-based icon size. A stored 400 becomes 0 and then computeIconSize's value, while
        // 200 is kept as is.
        if (ballSize < 60 || ballSize > 360) {
            ErrorReporter().logDocument("bug", "ball size lower weird")
            userParameter.ballParameter.ballSize = 0
        }
        if (userParameter.ballParameter.ballSize == 0) {
            userParameter.ballParameter.ballSize = AppUtils.ScreenSize.computeIconSize(this)
        }
        applyDesign(userParameter, belreNia.belreNia.breathPatternType, belreNia.imageItem.design)
        setupBall(userParameter.sessionParameters, userParameter.ballParameter, belreNia.belreNia.breathPatternType)
        // Guided sessions show a fixed label. Timed sessions show the cycle length split by
        // formatTime into minutes and seconds, joined by a colon.
        val statusText = if (userParameter.sessionParameters.isBelreNia) {
            "Respiration guid\u00e9e"
        } else {
            val (minutes, seconds) = AppUtils.formatTime(userParameter.sessionParameters.cycleInSec, true)
            "$minutes:$seconds"
        }
        setStatusText(statusText)
        binding.titleTV.text = belreNia.belreNia.name
        setupBallView(userParameter)
        setupProgressBar(userParameter)
        // SessionHelper is resolved from Koin here through a local delegate, only for the
        // orchestrator built below.
        val sessionHelper: SessionHelper by inject()
        val animationsDisabled = AppUtils.areAnimationsDisabled(this)
        val ballUi = ballUiFor(belreNia.belreNia.breathPatternType, userParameter)
        // Built after the views are sized, because ballUiFor reads the ball size and the stored
        // screen height. The breath work that reconnect took from a bound service keeps the
        // service's orchestrator, so the header buttons go on driving the service's session.
        sessionOrchestratorV2 = breathingService?.orchestrator?.takeIf { isServiceBound && it.belreNiaUiModel === belreNia } ?: SessionOrchestratorV2(
            this,
            userParameter,
            ballUi,
            createTimerModel(belreNia.belreNia),
            createSoundPlayer(userParameter),
            sessionHelper,
            belreNia,
            animationsDisabled,
            sessionRepository()
        )
        // Called after the orchestrator exists, because onServiceConnected hands
        // sessionOrchestratorV2 to a service that is not yet initialized.
        startAndBindService()
    }

    private fun onWidgetRequest(event: PostSessionEvent.WidgetRequest, sessionId: String) {
        try {
            // Errors from recording the widget data are logged and swallowed, so the post-session
            // flow still reaches onDone.
            sessionOrchestratorV2.recordSession(sessionId, event.data)
        } catch (e: Throwable) {
            PeriodEventLogger().logPeriodEvent("bug", "critical_2", "Widget  " + e.message)
        }
    }

    private fun togglePlayPause() {
        // The service is started and bound on every press, then isPlaying picks pause or start.
        // Binding completes later, so the first press may still act on the local orchestrator.
        startAndBindService()
        if (isPlaying) {
            pauseSession()
        } else {
            startSession()
        }
    }

    private fun showPostSession(sessionId: String, onDone: () -> Unit) {
        try {
            // onDone runs after any dialog result, widget request or not. If showing the dialog
            // throws, onDone never runs and the promo after the session is skipped.
            PostSessionDialog.LAUNCHER.show(supportFragmentManager, sessionId) { postSessionEvent: Any? ->
                AppUtils.logDebug("on return 1", "postbwDialog")
                if (postSessionEvent is PostSessionEvent.WidgetRequest) {
                    onWidgetRequest(postSessionEvent, sessionId)
                }
                AppUtils.logDebug("on return 2", "postbwDialog")
                onDone()
            }
        } catch (e: Throwable) {
            PeriodEventLogger().logPeriodEvent("bug", "critical_2", "Error end bw dialog")
        }
    }

    private fun showExitFeedback() {
        // The view model decides whether quitter feedback is offered. Either way the screen ends
        // through finishWithNoResult, immediately or after the dialog.
        mainActivityViewModel.showFeedbackQuitter { feedbackAvailable, model ->
            if (feedbackAvailable) {
                showFeedbackQuitterDialog(model)
            } else {
                finishWithNoResult()
            }
        }
    }

    private fun onVideoChosen(video: VideoItemUiModel) {
        mainActivityViewModel.selectVideoItem(video)
    }

    private fun openSubscription(source: String, promoTransition: Boolean) {
        val intent = Intent(this, SubscriptionActivity::class.java)
        intent.putExtra("extra9846", source)
        // The purchase result comes back through premiumLauncher. The transition is overridden
        // right after the launch, using promo fades when promoTransition is true and the platform
        // fades otherwise.
        premiumLauncher.launch(intent)
        val enterAnim: Int
        val exitAnim: Int
        if (promoTransition) {
            enterAnim = R.anim.fade_in_promo
            exitAnim = R.anim.fade_out_promo
        } else {
            enterAnim = android.R.anim.fade_in
            exitAnim = android.R.anim.fade_out
        }
        overridePendingTransition(enterAnim, exitAnim)
    }

    private fun finishEverything() {
        try {
            // Ends the session where it runs: in the service when bound and present, otherwise in
            // the local orchestrator. Any error, including an uninitialized orchestrator, is
            // logged instead of thrown.
            if (isServiceBound) {
                breathingService?.stopSession() ?: run {
                    sessionOrchestratorV2.endSession()
                }
            } else {
                sessionOrchestratorV2.endSession()
            }
            cancelPendingTimer()
        } catch (e: Throwable) {
            PeriodEventLogger().logPeriodEvent("bug", "critical_2", "finishEverything error: " + e.message)
        }
    }

    private fun crash() {
        throw Exception("wtf bro !!")
    }

    private fun shouldReconnectToService(): Boolean {
        // Intent flag that makes initViewModel bind to the running service instead of reading a
        // breath work from the intent.
        return intent.getBooleanExtra("skj98djk83d", false)
    }

    private fun showMediaSelection(belreNia: BelreNiaUiModel) {
        val mediaType = belreNia.belreNia.userParameterV2.sessionParameters.mediaType
        // The picker opens on the breath work's current media type and reports every choice back
        // through handleMediaEvent.
        val fragment = MediaSelectionFragment.Companion.newInstance(mediaType)
        fragment.setActionCallback { event -> handleMediaEvent(event) }
        fragment.show(supportFragmentManager, "fullScreenDialog")
    }

    private fun resetDialogPosition() {
        val rootView = window.decorView.rootView
        // Waits for the first global layout so the root container has its real height. It passes
        // that height to the view model and then removes itself, so it runs once.
        rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val heightDiff = binding.rootContainer.height
                mainActivityViewModel.checkScreenHeight(heightDiff)
                rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun createSoundPlayer(userParameter: UserParameterV2): SoundPlayer {
        // The player is built on the application context, with settings the view model derives
        // from the user parameters.
        val soundConfig = mainActivityViewModel.buildBelreNiaSettings(userParameter)
        return SoundPlayer(applicationContext, soundConfig)
    }

    private fun parsePatterns(
        patterns: List<PatternRoomEntity>,
        patternType: Int,
        hasVoice: Boolean
    ): List<ParsedPattern> {
        AppUtils.logDebug("patterns size: ${patterns.size}", "patterns")
        // An empty list falls back to the default patterns. Special pattern types keep every
        // pattern, and all others keep only the first; getOrNull cannot be null in that branch
        // because the list is not empty.
        val selectedPatterns = if (patterns.isEmpty()) {
            BreathPatterns.defaultPatterns()
        } else if (AppUtils.isSpecialState(patternType)) {
            patterns
        } else {
            listOf(patterns.getOrNull(0) ?: BreathPatterns.defaultPatterns()[0])
        }
        val parsedPatterns = selectedPatterns.map { pattern ->
            val allPhases = pattern.phases.map { phase ->
                BelreNiaManager.Phase(phase.duration, phase.type, PhaseSounds.soundFor(hasVoice, phase.duration))
            }
            // Zero-length phases are dropped from the active list but kept in the full list. For
            // example, durations 4000, 0, 6000 give two active phases and three in total. A
            // pattern with no positive phase gets one 5000 ms phase of type 4.
            var activePhases = allPhases.filter { it.duration > 0L }
            if (activePhases.isEmpty()) {
                activePhases = listOf(BelreNiaManager.Phase(5000L, 4))
            }
            ParsedPattern(activePhases, allPhases, pattern.count)
        }
        AppUtils.logDebug("parsedPatterns size: ${parsedPatterns.size}", "patterns")
        return parsedPatterns
    }

    private fun playVideo(uri: Uri) {
        // Hides the image cross fader and shows the video view in its place.
        binding.crossFader.visibility = View.GONE
        binding.videoView.visibility = View.VISIBLE
        val videoView = binding.videoView
        videoView.setVideoURI(uri)
        videoView.start()
        // Restart the background video whenever it ends
        videoView.setOnCompletionListener { videoView.start() }
    }

    private fun ballUiFor(patternType: Int, userParameter: UserParameterV2): BallUiModel {
        val countDownStartMs = userParameter.sessionParameters.countDownStartMS.toLong()
        val notchHeight = notchHeight()
        val navBarHeight = navigationBarHeight(this)
        val screenHeight = mainActivityViewModel.readScreenHeight()
        // Travel height is the screen height minus the ball size, the notch and the navigation
        // bar. For example, a 2000 px screen, a 200 px ball, an 80 px notch and a 120 px bar leave
        // 1600 px of travel for the ball.
        val travelHeight =
            (screenHeight - userParameter.ballParameter.ballSize).toFloat() - notchHeight - navBarHeight
        AppUtils.logDebug(
            "realScreenHeight: $travelHeight screenHeight $screenHeight nav bar height:  $navBarHeight notchHeight $notchHeight" +
                " ballSize: ${userParameter.ballParameter.ballSize}"
        )
        val config = createAnimationConfig(
            countDownStartMs,
            travelHeight,
            userParameter.soundParameter.soundChoiceId,
            patternType,
            userParameter.patterns
        )
        return BallUiModel(config, binding.ball, null)
    }

    private fun createAnimationConfig(
        countDownStartMs: Long,
        travelHeight: Float,
        soundChoiceId: String,
        patternType: Int,
        patterns: List<PatternRoomEntity>
    ): BallAnimationConfig {
        val sound = SoundCatalog.instance.findSound(soundChoiceId)
        // Voice sounds count only when the sound id is found and its isContinueSound is true; an
        // unknown id gives false.
        val hasVoice = sound != null && sound.isContinueSound
        // Same selection and parsing rules as parsePatterns, so the ball's phases line up with the
        // timer model built by createTimerModel.
        val selectedPatterns = if (patterns.isEmpty()) {
            BreathPatterns.defaultPatterns()
        } else if (AppUtils.isSpecialState(patternType)) {
            patterns
        } else {
            listOf(patterns.getOrNull(0) ?: BreathPatterns.defaultPatterns()[0])
        }
        val parsedPatterns = selectedPatterns.map { pattern ->
            val allPhases = pattern.phases.map { phase ->
                BelreNiaManager.Phase(phase.duration, phase.type, PhaseSounds.soundFor(hasVoice, phase.duration))
            }
            var activePhases = allPhases.filter { it.duration > 0L }
            if (activePhases.isEmpty()) {
                activePhases = listOf(BelreNiaManager.Phase(5000L, 4))
            }
            ParsedPattern(activePhases, allPhases, pattern.count)
        }
        return BallAnimationConfig(parsedPatterns, arrayListOf(), countDownStartMs, travelHeight, isAddStarter = true)
    }

    private fun createTimerModel(belreNia: BelreNia): BreathTimerModel {
        // Uses the same countdown start and voice flag as ballUiFor, so timer and ball work from
        // equal phase lists.
        val countDownStartMs = belreNia.userParameterV2.sessionParameters.countDownStartMS.toLong()
        val sound = SoundCatalog.instance.findSound(belreNia.userParameterV2.soundParameter.soundChoiceId)
        val hasVoice = sound != null && sound.isContinueSound
        val patterns = parsePatterns(belreNia.userParameterV2.patterns, belreNia.breathPatternType, hasVoice)
        return BreathTimerModel(patterns, countDownStartMs, true)
    }

    private fun buildRoundedDrawable(): GradientDrawable {
        // Rounded translucent black background with a corner radius of 20f, shared by the header
        // buttons.
        return DrawableFactory.INSTANCE.createRoundedDrawableRes(this, R.color.transparent_black_75, 20f)
    }

    private fun buildColoredDrawable(color: Int): GradientDrawable {
        // Same rounded shape as buildRoundedDrawable, filled with the given design background
        // colour.
        return DrawableFactory.INSTANCE.createRoundedDrawable(this, color, 20f)
    }

    private fun prepareMessageFlow() {
        val helper = InAppMessageHelper(this)
        // Kept in messageDialog so that a later Dismiss event can show what prepare loaded.
        messageDialog = helper
        helper.prepare {}
    }

    private fun createFallbackBelreNia(): BelreNiaUiModel {
        // Used when the selection LiveData emits null, so the screen still renders. It combines a
        // fresh breath work, the first catalog image and the current background audio. The cast
        // assumes the first catalog item is an ImageItem.
        val work = EditCustomBelreNiaViewModel.newBelreNia()
        val item = ImageCatalog().getItems()[0] as ImageItem
        return BelreNiaUiModel(work, item, null, mainActivityViewModel.getBackgroundAudio(), null, null, null)
    }

    private fun showMessageFlow() {
        // Does nothing until prepareMessageFlow has set messageDialog. The outcome and message are
        // recorded by the view model.
        messageDialog?.show(this) { success, message ->
            mainActivityViewModel.recordReviewPrompt(success, message)
        }
    }

    private fun sessionRepository(): SessionRepository {
        return mainActivityViewModel.getEndSoundViewModel()
    }

    private fun showWidgetPrompt() {
        try {
            ErrorReporter().logDocument("Session", "prompt-widget-dial-show")
            // The confirm action asks the view model to show the widget pin dialog, and dismiss
            // does nothing. Any failure while showing is logged and swallowed.
            WidgetPromptDialog(this, { mainActivityViewModel.showWidgetPinDialog() }, {}).show()
        } catch (e: Throwable) {
            PeriodEventLogger().logPeriodEvent("bug", "critical_2", "dial prompt widget")
        }
    }

    private fun premiumSource(type: PremiumMediaType): String {
        return when (type) {
            PremiumMediaType.CUSTOM -> "custom_image"
            else -> "image"
        }
    }

    private fun resumeVideoIfNeeded() {
        val belreNia = mainActivityViewModel.currentBelreNia
        // Restarts the video on resume only for the video media type 2, and only when the video
        // view reports a non-zero duration.
        if (belreNia != null && belreNia.belreNia.userParameterV2.sessionParameters.mediaType == 2) {
            if (binding.videoView.duration != 0) {
                binding.videoView.start()
            }
        }
    }

    private fun onAudioSelected(audio: AudioChoice) {
        val current = mainActivityViewModel.currentBelreNia
        // Rebuilds the current model with the chosen audio and a null fifth field, then reloads
        // the screen. A null current model becomes showBelreNia(null), which reloads from the
        // intent or the service.
        showBelreNia(current?.copy(current.belreNia, current.imageItem, current.videoItem, audio, null, current.placeholderResource, current.placeholderUrl))
    }

    private fun releaseWakeLock() {
        // Releasing only a held lock avoids the RuntimeException that releasing an unheld wake
        // lock throws.
        if (wakeLock?.isHeld == true) {
            wakeLock?.release()
        }
    }

    private fun notchHeight(): Int {
        var cutoutHeight: Int? = null
        // API 30 and up read the top safe inset from the window metrics, API 29 reads it from the
        // default display, and older versions use 0. A missing cutout also gives 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
            val cutout = insets.displayCutout
            if (cutout != null) {
                cutoutHeight = cutout.safeInsetTop
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            cutoutHeight = 0
        } else {
            val display = windowManager.defaultDisplay
            val cutout = display.cutout
            if (cutout != null) {
                cutoutHeight = cutout.safeInsetTop
            }
        }

        return cutoutHeight ?: 0
    }

    private fun hideAllViews() {
        // Stops any running fade and leaves each header view shown at full alpha.
        textViewsLazy.forEach { view ->
            view.animate().cancel()
            view.visibility = View.VISIBLE
            view.alpha = 1.0f
        }
    }

    private fun showAudioFragment(belreNia: BelreNia) {
        val simpleName = MainActivity::class.java.simpleName
        val fragment = AudioFragment.newInstance(simpleName)
        fragment.setActionCallback { event -> handleAudioEvent(event) }
        // The running session is ended before the picker opens. An audio change later reloads the
        // screen through onAudioSelected.
        finishEverything()
        fragment.show(supportFragmentManager, "fullScreenDialog")
    }

    private fun setupFeedback() {
        // Whether the feedback button appears is decided by the view model's callback.
        mainActivityViewModel.checkFeedbackEnabled { available ->
            showFeedbackButton(available)
        }
        AppUtils.logDebug("feedback ready", "feedback")
    }

    private fun scheduleHideControls() {
        // Each call restarts a 5000 ms wait, after which the header fades out over 800 ms. The
        // scope is not tied to the activity, so this job field is the only way to cancel it.
        coroutineJob?.cancel()
        coroutineJob = CoroutineScope(Dispatchers.Main).launch {
            delay(5000L)
            animateViews(false, 800)
        }
    }

    private fun initViewModel(belreNia: BelreNiaUiModel?) {
        // The view model is fetched once and reused on later showBelreNia calls.
        if (!this::mainActivityViewModel.isInitialized) {
            mainActivityViewModel = viewModel<MainActivityViewModel>().value
        }
        // A null model means binding to the service when the intent asks for reconnection, or
        // letting the view model read the intent otherwise. A non-null model is posted directly as
        // the selection.
        if (belreNia == null) {
            if (shouldReconnectToService()) {
                startAndBindService()
            } else {
                mainActivityViewModel.handleIncomingIntent(intent)
            }
        } else {
            mainActivityViewModel.applyBelreNiaSelection(belreNia)
        }
    }

    // Shows premium content for a limited time, then restores the user's own design and image.
    private fun showPremiumPreview(type: PremiumMediaType, delayMs: Long) {
        // Any earlier preview timer is removed, so only the latest delay counts. For example, two
        // 5000 ms previews started 3 s apart end 5 s after the second one.
        pendingRunnable?.let { handler?.removeCallbacks(it) }
        showPremiumOnlySnackbar(type)
        mainActivityViewModel.incrementImageTypeCount(type)
        mainActivityViewModel.checkSecEvent()
        val runnable = Runnable { endPremiumPreview() }
        pendingRunnable = runnable
        handler?.postDelayed(runnable, delayMs)
    }

    private fun showBelreNia(belreNia: BelreNiaUiModel?) {
        // Every call creates a new billing client bound to this activity and connects it at the
        // end. onDestroy disconnects whichever client the field holds last.
        mBilling = SubscriptionBilling {}
        mBilling.setActivity(this)
        initViewModel(belreNia)
        observeViewModel()
        // History migration runs from the settings callback only when the view model's loadingDone
        // is already set.
        mainActivityViewModel.loadSettings { loadedSettings: RemoteSettings ->
            if (mainActivityViewModel.loadingDone) {
                mainActivityViewModel.migrateHistory(loadedSettings)
            }
        }
        mBilling.connectAndRefresh()
    }

    private fun endPremiumPreview() {
        // Reapplies the current breath work's own design and reloads its saved image by id. This
        // undoes the preview's colours and background; after a video preview it also switches back
        // to the image view.
        mainActivityViewModel.currentBelreNia?.let {
            applyDesign(it.belreNia.userParameterV2, it.belreNia.breathPatternType, it.imageItem.design)
        }
        loadImageById()
    }

    private fun loadImageBackground(
        item: ImageItem,
        origin: ImageLoadOrigin,
        drawableRes: Int? = null,
        imageUrl: String? = null
    ) {
        // Stops any video and shows the cross fader before loading.
        binding.videoView.setVideoURI(null)
        binding.videoView.visibility = View.GONE
        binding.crossFader.visibility = View.VISIBLE
        // With no placeholder drawable or URL, the image is shown through ImageHelper. With
        // either, it goes through loadArtworkBackground, using the drawable thumbnail type
        // whenever drawableRes is set.
        if (imageUrl == null && drawableRes == null) {
            if (!item.isCustom) {
                item.id
            }
            MediaHelpers.ImageHelper.instance.showImage(this, binding.backgroundImgView, item) { content: Any ->
                setBackgroundContent(content)
            }
            return
        }
        loadArtworkBackground(
            this,
            item,
            if (drawableRes != null) ImageLoadType.THUMBNAIL_DRAWABLE else ImageLoadType.THUMBNAIL_URL,
            drawableRes
        )
    }

    private fun refreshPlayPauseControls() {
        // Only puts the progress bar back at 0.
        binding.progressBar.progress = 0
    }

    private fun loadImageById(imageId: String? = null) {
        binding.videoView.setVideoURI(null)
        binding.videoView.visibility = View.GONE
        binding.crossFader.visibility = View.VISIBLE
        val imageView = binding.backgroundImgView
        // With no id, the current breath work's image is looked up. An id the view model cannot
        // resolve shows a toast and the bridge drawable instead.
        val item = if (imageId == null) {
            mainActivityViewModel.findImageItemById(mainActivityViewModel.currentBelreNia?.imageItem?.id)
        } else {
            mainActivityViewModel.findImageItemById(imageId)
        }
        if (item != null) {
            MediaHelpers.ImageHelper.instance.showImage(this, imageView, item) { content: Any ->
                setBackgroundContent(content)
            }
        } else {
            ErrorReporter().logDocument("bug", "Image Error")
            AppUtils.showToast(this, "Image Error")
            showBridgeBackground()
        }
    }

    private fun resetTimerText() {
        binding.timeET.text = "00:00"
    }

    private fun showPreStart() {
        // Fades the header in over 1800 ms, and only when it is hidden.
        if (!areControlsVisible()) {
            animateViews(true, 1800)
        }
    }

    private fun saveArtwork(context: Context, bitmap: Bitmap, item: ImageItem) {
        // Stores the downloaded bitmap for the item and marks Main2Activity as needing a refresh
        // of its lists.
        mainActivityViewModel.saveImageBitmap(bitmap, item)
        Main2Activity.setRefreshNeeded(true)
    }

    private fun showHeader(belreNiaBundle: BelreNiaUiModel) {
        binding.playPauseContainer.setOnClickListener {
            togglePlayPause()
        }
        binding.resetBtnConstraint.setOnClickListener {
            // Ends the session on whichever orchestrator sessionOrchestratorV2 holds, the
            // service's or the local one.
            sessionOrchestratorV2.endSession()
        }
        binding.settingsBtnConstraint.setOnClickListener {
            // The session is ended before the editor opens. The editor receives the bundle
            // captured at setup; the view model's current value is only checked for null.
            finishEverything()
            mainActivityViewModel.currentBelreNia?.let {
                openEditBelreNia(belreNiaBundle)
            } ?: run {
                PeriodEventLogger().logPeriodEvent("bug", "critical_2", "belrenia 12 null")
            }
        }
        binding.returnArrowConstraint.setOnClickListener {
            showExitFeedback()
        }
        setupMusicButton()
    }

    private fun setupBallView(userParameter: UserParameterV2) {
        val ballColor = userParameter.ballParameter.ballColor
        val ball = binding.ball
        // Width and height both take ballSize in pixels. MULTIPLY tints the image with ballColor
        // on top of the imageTintList set in applyDesignColors.
        ball.layoutParams.height = userParameter.ballParameter.ballSize
        ball.layoutParams.width = userParameter.ballParameter.ballSize
        ball.setColorFilter(ballColor, PorterDuff.Mode.MULTIPLY)
        ball.requestLayout()
        // The logged height is read before the requested layout pass, so it shows the previous
        // size.
        AppUtils.logDebug(
            "2 set ball IV height ${binding.ball.height} with ballsize: ${userParameter.ballParameter.ballSize}",
            "mainActivity"
        )
    }

    private fun showNotifCircle(show: Boolean) {
        // The visibility changes first, and any older pulse is cancelled before a new one may
        // start.
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.redIndicator.visibility = visibility
        try {
            animator?.cancel()
            if (!show) {
                return
            }
            // Fades alpha from 0 to 1 over 1600 ms and back, with 12 repeats. That makes 13
            // passes, about 20.8 s, ending on a forward pass at full alpha. Exceptions are printed
            // and ignored.
            val notifAnimator = ObjectAnimator.ofFloat(binding.redIndicator, "alpha", 0.0f, 1.0f)
            notifAnimator.duration = 1600L
            notifAnimator.repeatMode = ValueAnimator.REVERSE
            notifAnimator.repeatCount = 12
            animator = notifAnimator
            notifAnimator.start()
            // The view model's startImageSelection is called every time the dot starts pulsing.
            mainActivityViewModel.startImageSelection()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initEverything(belreNia: BelreNiaUiModel) {
        AppUtils.logDebug("start init everything", "mainActivity")
        // Resets the tracker and goes full screen before wiring buttons and feedback.
        AppUtils.Tracker.reset()
        AppUtils.applyFullScreen(this, window)
        setupBelreNiaButtons(belreNia)
        setupFeedback()
        // A gesture on the root ends the session and opens the editor, marked as opened by
        // gesture.
        GestureHelper(this).setOnGestureListener(binding.root) {
            finishEverything()
            openEditBelreNia(belreNia, true)
        }
        mainActivityViewModel.refreshVideo()
        AppUtils.logDebug("end init everything", "mainActivity")
    }

    private fun updatePlayIcon() {
        // Pause icon while isPlaying, play arrow otherwise.
        val drawable = androidx.core.content.ContextCompat.getDrawable(this, if (isPlaying) R.drawable.pause_24 else R.drawable.play_arrow_24)
        binding.playPauseIV.setImageDrawable(drawable)
    }

    private fun restoreSession() {
        // Shows the pulsing dot only when the view model has button notifications enabled.
        showNotifCircle(mainActivityViewModel.isButtonNotificationsEnabled())
    }

    private fun updateProgress(progress: Int) {
        binding.progressBar.progress = progress
    }

    private fun setupBackground(belreNia: BelreNiaUiModel) {
        // Media type 2 takes the video path. Other types load the breath work's image with its
        // placeholder resource or URL, and the choice is tracked with the matching origin.
        if (belreNia.belreNia.userParameterV2.sessionParameters.mediaType == 2) {
            val videoId = belreNia.belreNia.userParameterV2.sessionParameters.videoId
            loadVideoBackground()
            mainActivityViewModel.trackMediaVideoChoice(videoId)
        } else {
            loadImageBackground(
                belreNia.imageItem,
                ImageLoadOrigin.FROM_CATALOG,
                belreNia.placeholderResource,
                belreNia.placeholderUrl
            )
            mainActivityViewModel.trackImageChoice(belreNia.imageItem, ImageLoadOrigin.FROM_SETUP)
        }
    }

    private fun applyDesignColors(design: Design) {
        // Color.parseColor throws IllegalArgumentException on a malformed string, and only the
        // font block below is guarded. Status and stopwatch each get their own drawable, while
        // title and pattern share one.
        val textColor = Color.parseColor(design.textColor)
        val backgroundColor = Color.parseColor(design.backgroundColor)
        val statusBackground = buildColoredDrawable(backgroundColor)
        val stopwatchBackground = buildColoredDrawable(backgroundColor)
        val titleBackground = buildColoredDrawable(backgroundColor)
        binding.timeET.setTextColor(textColor)
        binding.instructionTextView.setTextColor(textColor)
        binding.titleTV.setTextColor(textColor)
        binding.patternTV.setTextColor(textColor)
        binding.progressBar.progressTintList = ColorStateList.valueOf(textColor)
        binding.instructionTextView.background = statusBackground
        binding.timeET.background = stopwatchBackground
        binding.titleTV.background = titleBackground
        binding.patternTV.background = titleBackground
        binding.ball.imageTintList = ColorStateList.valueOf(textColor)
        try {
            val typeface = FontProvider(this).findFont(design.fontFamilyId)
            binding.instructionTextView.typeface = typeface
            binding.titleTV.typeface = typeface
            binding.patternTV.typeface = typeface
            binding.timeET.typeface = typeface
        } catch (e: Throwable) {
            PeriodEventLogger().logPeriodEvent("bug", "critical_2", "font familly weird crash: " + e.message)
        }
    }

    private fun observeViewModel() {
        mainActivityViewModel.getBelreNiaSelectionLiveData().observe(this) { belreNia ->
            AppUtils.logDebug("userParameter liveData oberser called" + AppUtils.currentTimeLabel(), "mainActivity")
            // A null selection is replaced by the fallback breath work and reported. In both cases
            // the view model is then marked as loaded.
            belreNia?.let {
                displayBelreNia(it)
            } ?: run {
                displayBelreNia(createFallbackBelreNia())
                ErrorReporter().logDocument("bug", "WORST BUG")
            }
            mainActivityViewModel.setBelreNiaLoaded(true)
        }
        // Besides error toasts, this stream carries Refresh, which shows the widget prompt, Retry,
        // which prepares the in-app message, and Dismiss, which shows it.
        mainActivityViewModel.errorMessages.observe(this) { event ->
            when (event) {
                is MainActivityEvent.ErrorEvent -> {
                    Toast.makeText(this, event.msg, Toast.LENGTH_LONG).show()
                }
                is MainActivityEvent.Refresh -> {
                    showWidgetPrompt()
                }
                is MainActivityEvent.Retry -> {
                    prepareMessageFlow()
                }
                is MainActivityEvent.Dismiss -> {
                    showMessageFlow()
                }
            }
        }
        // Navigation effects go to handleNavigationEvent.
        mainActivityViewModel.uiEffects.observe(this, Observer { event ->
            handleNavigationEvent(event)
        })
        // Alarm-permission observation is added together with the other observers on every
        // observeViewModel call.
        observeAlarmPermission()
    }

    private fun setOkResult() {
        // Returns the launching intent unchanged as the result data.
        setResult(RESULT_OK, intent)
    }

    override fun onTimedName(time: String, progress: Long) {
        binding.timeET.text = time
        // Progress arrives as a Long and is narrowed with toInt.
        updateProgress(progress.toInt())
    }

    override fun onCountSelected(count: Int) {
        setStatusText(count.toString())
    }

    override fun onParameterLoaded(userParameterV2: UserParameterV2) {
        // Marks the session as paused before its first start, so taps do not reveal the controls
        // until onPreStartReceived clears the flag.
        showPreStart()
        isPaused = true
        mainActivityViewModel.loadAds()
        // Ads and promotions are refreshed once the parameters are loaded.
        mainActivityViewModel.refreshPromotions()
    }

    fun loadArtworkBackground(
        activity: Activity,
        imageItem: ImageItem,
        imageLoadType: ImageLoadType,
        drawableRes: Int?
    ) {
        // The cross fader shows the thumbnail at once while Glide loads the full artwork as a
        // bitmap. On success that bitmap is saved for the item.
        binding.crossFader.showImageItem(imageItem, imageLoadType, drawableRes)
        artworkTarget = object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                saveArtwork(activity, resource, imageItem)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        }
        Glide.with(binding.crossFader.context)
            .asBitmap()
            .load(imageItem.artworkUrl)
            .listener(object : RequestListener<Bitmap> {
                // Both listener methods return false, so Glide still delivers results and failures
                // to the target as usual.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean = false

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean = false
            })
            .into(artworkTarget!!)
    }

    override fun onReset() {
        // Stops keeping the screen on and releases the wake lock, then shows the pause label and
        // restores the header. isPlaying is inverted before the icon is updated.
        setKeepScreenOn(false)
        releaseWakeLock()
        val pause = resources.getString(R.string.pause)
        setStatusText(pause)
        cancelHideControlsJob()
        isPlaying = !isPlaying
        updatePlayIcon()
        binding.patternTV.text = ""
    }

    fun showAdOrPremiumDialog(uiModel: PromptPremiumUiModel) {
        // The local function fixes the variant to Default, so button clicks always reach
        // onPromptButtonClick with that variant.
        val design = PromptPremiumDialog.Companion.Variant.Default.INSTANCE
        EventLog.INSTANCE.logAdEvent("bwCount rewarded dial - shown")

        fun onDialogClicked(clickType: ClickType2) {
            onPromptButtonClick(design, clickType)
        }

        PromptPremiumDialog(this, uiModel, ::onDialogClicked).show()
        mainActivityViewModel.trackBwLimitDialog()
    }

    override fun onSessionIdle() {
        mainActivityViewModel.setCountDownVisible(true)
    }

    override fun onFinished() {

    }

    fun onPromptButtonClick(type: PromptPremiumDialog.Companion.Variant, onButtonClick: ClickType2) {
        // Only BUY_NOW on the Default variant acts. It opens SubscriptionActivity directly, so no
        // result comes back through premiumLauncher.
        when (onButtonClick) {
            ClickType2.BUY_NOW -> {
                if (type == PromptPremiumDialog.Companion.Variant.Default.INSTANCE) {
                    SubscriptionActivity.start(this, "mainActivityPostBwLightPromo")
                }
            }
            else -> {}
        }
    }

    fun onCustomImageUri(imageUri: Uri) {
        // Shows the picked custom image at once and starts a 5-second premium preview of the
        // CUSTOM type.
        setBackgroundContent(imageUri)
        showPremiumPreview(PremiumMediaType.CUSTOM, 5000L)
    }

    fun onCustomImagePicked(imageItem: ImageItem) {
        loadImageBackground(imageItem, ImageLoadOrigin.FROM_PICK_CUSTOM)
    }

    override fun onTitleChanged(errorMsg: String) {
        mainActivityViewModel.showErrorMessage(errorMsg)
    }

    fun View.animateVisibility(visible: Boolean, duration: Long) {
        // Fading in starts from alpha 0 and VISIBLE. Fading out sets INVISIBLE in the end
        // listener, once the animation finishes.
        if (visible) {
            alpha = 0.0f
            visibility = View.VISIBLE
        }
        animate()
            .alpha(if (visible) 1.0f else 0.0f)
            .setDuration(duration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (!visible) {
                        visibility = View.INVISIBLE
                    }
                }
            })
    }

    fun onImageSelected(imageItem: ImageItem, imageLoadType: ImageLoadType, drawableRes: Int?) {
        // Outside a session an interstitial may show first. The design colours of the chosen image
        // apply at once, before any image loads.
        if (!isPlaying) {
            mainActivityViewModel.showInterstitialAd(
                this,
                InterstitialAdPreloader.AdOrigin.MAIN_ACTIVITY_IMAGE_CHOICE
            )
        }
        applyDesignColors(imageItem.design)
        val isPremium = mainActivityViewModel.isPremiumSubscriber()
        val origin = if (isPremium) ImageLoadOrigin.FROM_PICK_PREMIUM else ImageLoadOrigin.FROM_PICK_NORMAL
        // NORMAL and DRAWABLE types load through loadImageBackground; every other type fetches the
        // artwork.
        if (imageLoadType != ImageLoadType.NORMAL && imageLoadType != ImageLoadType.DRAWABLE) {
            loadArtworkBackground(this, imageItem, imageLoadType, drawableRes)
        } else {
            loadImageBackground(imageItem, origin)
        }
        // A paid image for a non-subscriber starts a 5-second preview. Otherwise the view model
        // clears any preview state.
        if (!imageItem.isFree && !isPremium) {
            showPremiumPreview(PremiumMediaType.NORMAL, 5000L)
        } else {
            mainActivityViewModel.clearPremiumPreview()
        }
    }

    fun onImageIdSelected(imageId: String) {
        loadImageById(imageId)
    }

    fun handleNavigationEvent(event: MainActivityEffect) {
        // View-model effects: open the subscription screen, show the daily-limit dialog, or show
        // an interstitial of the given type.
        when (event) {
            is MainActivityEffect.DisplayPromoPremiumActivity -> openSubscription(event.fromScreen, event.calmAnimation)
            is MainActivityEffect.ShowBWDailyLimitationDialog -> showAdOrPremiumDialog(event.uiModel)
            is MainActivityEffect.ShowAd -> mainActivityViewModel.showInterstitialAd(this, event.type)
        }
    }

    fun onImageDeleted(deletedImageItem: ImageItem) {
        val current = mainActivityViewModel.currentBelreNia
        if (current != null) {
            AppUtils.logDebug(
                "deletedImage: ${deletedImageItem.id}, selectedImage: ${current.imageItem.id}",
                "image"
            )
            // Only when the deleted image is the one in use are the first catalog image selected
            // and shown; otherwise nothing changes.
            if (current.imageItem.id == deletedImageItem.id) {
                val item = ImageCatalog().getItems()[0]
                mainActivityViewModel.selectImageItem(item)
                loadImageBackground(item, ImageLoadOrigin.FROM_AFTER_DELETION)
            }
        }
    }

    fun onVideoPreview(videoItemUIModel: VideoItemUiModel, fileUri: Uri) {
        // Plays the chosen file at once. A paid video for a non-subscriber starts a 5-second
        // preview typed NORMAL.
        playVideo(fileUri)
        val isPremium = mainActivityViewModel.isPremiumSubscriber()
        val origin = ImageLoadOrigin.FROM_SETUP
        if (!videoItemUIModel.isFree && !isPremium) {
            showPremiumPreview(PremiumMediaType.NORMAL, 5000L)
        }
    }

    fun pauseSession() {
        // Pauses in the service when bound and present. Otherwise it logs and pauses the local
        // orchestrator.
        if (isServiceBound) {
            val service = breathingService
            if (service != null) {
                service.pauseSession()
                return
            }
        }
        CrashLogger().logError("239 Pause Error or notif disabled")
        sessionOrchestratorV2.pauseSession()
    }

    override fun onPatternUpdated(pattern: String, patternCount: Int, repetition: Int) {
        binding.patternTV.text = "$pattern     $patternCount/$repetition"
    }

    fun startSession() {
        // The view model's canStartSession decides, and blocked starts go to
        // onSessionStartBlocked. Allowed starts resume in the service when bound, or start locally
        // and log when the notification setting expected the service.
        mainActivityViewModel.canStartSession { allowed ->
            if (allowed) {
                if (isServiceBound && breathingService != null) {
                    breathingService?.resumeSession()
                } else {
                    sessionOrchestratorV2.startSession()
                    if (mainActivityViewModel.isBackgroundNotificationEnabled()) {
                        CrashLogger().logError("239 Start Session from service Error")
                    }
                }
            } else {
                mainActivityViewModel.onSessionStartBlocked()
            }
        }
    }

    override fun onPreStartReceived(instructionText: String?) {
        // Keeps the screen on only once loading is done but always takes the wake lock. It then
        // fades the header out, clears isPaused and inverts isPlaying.
        if (mainActivityViewModel.loadingDone) {
            setKeepScreenOn(true)
        }
        acquireWakeLock()
        animateViews(false, 800)
        isPaused = false
        isPlaying = !isPlaying
        updatePlayIcon()
        if (instructionText != null) {
            setStatusText(instructionText)
        }
        mainActivityViewModel.setCountDownVisible(false)
    }

    fun navigationBarHeight(context: Context): Int {
        // Below API 30 this returns 0. Otherwise it reads the platform dimen navigation_bar_height
        // by name, which is 0 when absent, not the live window inset.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return 0
        }

        val resources = context.resources
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    override fun onStart2() {
        // The delay is 60 when breathCount is under 50 and breathCount itself otherwise; 30 gives
        // 60 and 80 gives 80. When it passes, the animation-broken flag is cleared.
        val seconds = if (mainActivityViewModel.breathCount < 50) 60L else mainActivityViewModel.breathCount.toLong()

        AppUtils.runDelayed(this, seconds) {
            mainActivityViewModel.setAnimationBroken(false)
        }
    }

    override fun onSessionCreated(userParameter: UserParameterV2, session: Session?) {
        // Shows the finished label, resets timer and progress, and inverts isPlaying. It then
        // tells the service it is no longer playing, clears its notification and releases the
        // screen and CPU locks.
        val finished = resources.getString(R.string.finished)
        setStatusText(finished)
        resetTimerText()
        refreshPlayPauseControls()
        isPlaying = !isPlaying

        breathingService?.isPlaying = false
        breathingService?.clearNotification()

        updatePlayIcon()
        setKeepScreenOn(false)
        releaseWakeLock()
        cancelHideControlsJob()

        // A saved session opens the post-session dialog when the view model says it is ready, and
        // the promo follows when the dialog closes. Otherwise the promo shows directly; with no
        // session neither appears.
        session?.let {
            if (mainActivityViewModel.isPostSessionReady()) {
                showPostSession(it.sessionId) { showPromoAfterSession() }
            } else {
                showPromoAfterSession()
            }
        }
        mainActivityViewModel.setCountDownVisible(false)
        binding.patternTV.text = ""
    }

    override fun onNameChanged(instructionTVText: String) {
        setStatusText(instructionTVText)
        cancelHideControlsJob()
        resetTimerText()
        refreshPlayPauseControls()
        // Unlike onReset, isPlaying is inverted only when it is true, so this always ends at not
        // playing.
        if (isPlaying) {
            isPlaying = !isPlaying
            updatePlayIcon()
        }
        releaseWakeLock()
        setKeepScreenOn(false)
        binding.patternTV.text = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ObjectIdHelper.init(this)

        // Inflated before showBelreNia because the observers and lazy view lists read binding.
        binding = ActivityMainBinding.inflate(layoutInflater)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            applyWindowInsetsListener()
        }

        // Assigns mainActivityViewModel through initViewModel, which the next line and the rest of
        // onCreate rely on.
        showBelreNia(null)
        mainActivityViewModel.setNavigationBarHeight(navigationBarHeight(this))

        // The content view is set after the observers are registered; they only fire through the
        // lifecycle owner.
        setContentView(binding.root)

        if (isInvalidState) {
            crash()
        }
        AppUtils.logDebug("on create MainActivity", "lifecycle")

        onBackPressedSetup()
        observeMessages()

        // The counter is restored before the increment, so a first creation gives 1 and each
        // recreation adds one.
        savedInstanceState?.let {
            streakCounter = it.getInt("COUNTER", 0)
        }

        streakCounter++

        AppUtils.logDebug("onCreate: Counter is now $streakCounter", "processDeath")

        // Registers the one-shot layout listener that reports the root container's height.
        resetDialogPosition()
        mainActivityViewModel.registerLaunch(this)
        mainActivityViewModel.checkAlarmsActive()
        restoreSession()
    }

    override fun onDestroy() {
        super.onDestroy()
        // mBilling is always assigned by showBelreNia during onCreate. Unbinding only when bound
        // avoids the IllegalArgumentException that unbinding an unregistered connection throws.
        mBilling.disconnect()
        if (isServiceBound) {
            unbindService(serviceConnection)
            isServiceBound = false
        }
        // Removes any pending preview end so it cannot run after destruction.
        cancelPendingTimer()
    }

    override fun onPause() {
        super.onPause()
        // Marks the activity as not visible and saves the last breath work class.
        mainActivityViewModel.setActivityVisible(false)
        mainActivityViewModel.saveLastBelreNiaClass()
        // The pulse is stopped inside runSafely so an animator error cannot break onPause.
        AppUtils.runSafely("clear buttonNotifCircle") {
            animator?.let {
                if (it.isRunning) it.cancel()
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        val timeHolder = savedInstanceState.getLong("timeWhenStopped")

        // A missing key reads as 0, so 0 or less means there is nothing to restore. Otherwise the
        // elapsed time and progress go to the view model in restoring mode.
        if (timeHolder <= 0) return

        AppUtils.logDebug("onRestore", "pommeStates")

        mainActivityViewModel.setRestoring(true)
        mainActivityViewModel.setTimeWhenStopped(timeHolder)
        mainActivityViewModel.setProgress(savedInstanceState.getInt("progress"))
    }

    override fun onResume() {
        super.onResume()
        try {
            // Ad preloading errors are logged and swallowed so resume always reaches the video
            // check.
            mainActivityViewModel.loadAds()
        } catch (e: Throwable) {
            PeriodEventLogger().logPeriodEvent("bug", "critical_2", "preload inter")
        }

        resumeVideoIfNeeded()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Elapsed time is saved only when an orchestrator exists; progress and the counter are
        // always saved.
        if (this::sessionOrchestratorV2.isInitialized) {
            outState.putLong("timeWhenStopped", sessionOrchestratorV2.elapsedMillis)
        }
        outState.putInt("progress", binding.progressBar.progress)
        outState.putInt("COUNTER", streakCounter)
    }

    override fun onStart() {
        super.onStart()
        mainActivityViewModel.setActivityVisible(true)
        // Turns keep-screen-on back on when the orchestrator reports a running session.
        if (this::sessionOrchestratorV2.isInitialized) {
            if (sessionOrchestratorV2.isRunning) setKeepScreenOn(true)
        }
    }

    override fun onDurationChanged(value: Long) {
        // If the flag is still set from the previous call, meaning onStart2's delayed reset has
        // not cleared it, the animation is reported as broken with the duration scale and
        // language. The flag is then set again for the next check.
        if (mainActivityViewModel.isAnimationBroken()) {
            val dur = AppUtils.animatorDurationScale(this)
            val durationLabel = if (dur == 1.0f) "dur 1" else "dur not 1"
            ErrorReporter().logDocument("animationBroken_2", "value: $value - dur: $dur")
            ErrorReporter().logDocument("animationBroken_2", "broken2")
            ErrorReporter().logDocument("animationBroken_2", durationLabel)
            ErrorReporter().logDocument("animationBroken_2", AppUtils.currentLanguage())
            mainActivityViewModel.updateAnimationCheck()
            mainActivityViewModel.logAnimationBrokenVersion()
        }
        mainActivityViewModel.setAnimationBroken(true)
    }

    fun onImageChosen(imageItem: ImageItem) {
        mainActivityViewModel.selectImageItem(imageItem)
    }

    override fun onCancel() {
        // Unbinds only when bound but always clears the flag. breathingService keeps its
        // reference.
        if (isServiceBound) {
            unbindService(serviceConnection)
        }
        isServiceBound = false
    }

    fun applyWindowInsetsListener() {
        // The listener returns the insets unchanged, so none are consumed.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView.rootView) { _, insets ->
            insets
        }
    }

    override fun onNamedDuration(longCountDown: String, progress: Long) {
        // Shows the countdown text and removes the stopwatch from the layout while progress
        // updates.
        binding.instructionTextView.text = longCountDown
        binding.timeET.visibility = View.GONE
        updateProgress(progress.toInt())
    }

    override fun onFlagChanged(phase: Int, transition: Boolean) {
        // Transition callbacks are ignored. Other phases are mapped by the view model, and the
        // label for the mapped phase, if any, becomes the instruction text.
        if (transition) return
        val effectivePhase = mainActivityViewModel.mapBreathPhase(phase)

        val msg = BreathTextProvider().getLabel(this, effectivePhase)
        msg?.let { setStatusText(it) }
    }

    companion object {}

    /**
     * Where an image load came from; the values are passed to loadImageBackground and
     * trackImageChoice.
     */
    enum class ImageLoadOrigin {
        FROM_SETUP,
        FROM_PICK_PREMIUM,
        FROM_PICK_NORMAL,
        FROM_PICK_CUSTOM,
        FROM_AFTER_DELETION,
        FROM_CATALOG
    }

    /**
     * Media category of a premium preview. CUSTOM changes the snackbar source, while NORMAL and
     * VIDEO share the image source.
     */
    enum class PremiumMediaType {
        NORMAL,
        CUSTOM,
        VIDEO
    }
}
