/*
 * Android service that keeps a breathing session running in the foreground with a media-playback
 * notification and hands itself to binding clients through LocalBinder. A client calls init with a
 * SessionController, then attachBall to connect the ball view and either continue a running
 * session or initialize a new one. Notification buttons reach onStartCommand, which first puts the
 * service in the foreground and then routes the intent action to pause, resume or stop. isPlaying
 * and sessionName are read each time the notification is rebuilt, so every play or pause change is
 * followed by updateNotification.
 */
package com.brasania.evolved_user.ballmovement.service2.exercice

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.IBinder
import android.widget.ImageView
import app.analytics2.ErrorReporter
import app.analytics2.PeriodEventLogger
import app.breath.animation.BreathPhaseController
import app.events.AppUtils
import app.notification.BreathingNotifier
import app.shaper.BreathListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import session.ui.SessionController

class BreathingService : Service() {

    companion object

    private val binder = LocalBinder()
    /**
     * Set only when startForeground succeeds, and stopSession calls stopSelf only when it is true.
     */
    private var foregroundStarted : Boolean = false
    var isPlaying = false          // Play / pause state
    var isInitialized: Boolean = false // Set once init has run
        private set

    private var sessionName : String = ""

    var orchestrator : SessionController? = null
        private set

    /**
     * SupervisorJob keeps one failed launch from cancelling the others, and the work runs off the
     * main thread.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    inner class LocalBinder : Binder() {
        fun getService(): BreathingService = this@BreathingService
    }


    /**
     * A null intent or an action not listed here falls through and does nothing.
     */
    private fun handleAction(intent: Intent?) {
        when (intent?.action) {
            "ACTION_PAUSE" -> pauseSession()
            "ACTION_START" -> startPlayback()
            "ACTION_STOP" -> stopSession()
        }
    }

    private fun launchSynchro() {
        serviceScope.launch {
            val reporter : ErrorReporter = ErrorReporter()
            reporter.logDocument("Session" , "synchro" )
        }
    }

    private fun startPlayback()  {
        resumeSession()
        val reporter : ErrorReporter = ErrorReporter()
        reporter.logDocument("Session" , "notif play button clicked" )
    }

    /**
     * sessionName is copied here so that notifications built later show it, and isInitialized
     * turns true only after the first notification update.
     */
    fun init(sessionOrchestratorV2: SessionController, isPlaying: Boolean) {
        AppUtils.logDebug("init, new service" , "service" )
        this.orchestrator = sessionOrchestratorV2
        this.isPlaying = isPlaying
        this.sessionName= sessionOrchestratorV2.belreNiaUiModel.belreNia.name
        updateNotification()
        isInitialized = true
    }


    fun pauseSession() {
        orchestrator?.pauseSession()
        isPlaying = false
        updateNotification()
    }

    fun startForegroundNotification() {
        try {
            // The notification is built from the current sessionName and isPlaying, so calling
            // this before init shows an empty name.
            val notification = BreathingNotifier.INSTANCE.createNotification(this,sessionName , isPlaying)
            // startForeground with a service type is only available from API 29 (Q), so older
            // devices use the two-argument form.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                // Id 1456 is the same one that updateNotification posts under, so later updates
                // replace this notification instead of adding another.
                startForeground(1456, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
            } else {
                startForeground(1456, notification)
            }

            foregroundStarted = true

        } catch (t: Throwable) {
            // Any Throwable is logged rather than rethrown, so the service keeps running but is
            // not treated as foregrounded.
            foregroundStarted = false
            val logger : PeriodEventLogger = PeriodEventLogger()
            logger.logPeriodEvent("bug" , "critical_2" , "service could not be setup: ${t.message}")

        }

    }


    fun resumeSession()  {
        orchestrator?.startSession()
        isPlaying = true
        updateNotification()
    }


    fun stopSession()  {

       // The controller ends the session and is told the exercise ended before the notification is
       // removed.
       orchestrator?.endSession()

        orchestrator?.onExerciseEnded()
        stopForeground(Service.STOP_FOREGROUND_REMOVE)

        try {
            // stopSelf is skipped when the service never reached the foreground, and the service
            // is left running.
            if (foregroundStarted) {
                stopSelf()
            } /* else: Service was never foregrounded, do nothing */
        } catch (t : Throwable) {
            val logger : PeriodEventLogger = PeriodEventLogger()
            logger.logPeriodEvent("bug" , "critical_2" , "stopSelf error: ${t.message}")
        }
    }

    fun attachBall(sessionEventHandler: BreathListener, ballView: ImageView, animationManager: BreathPhaseController) {

        // The new view and handler are set first, so both branches below act on them.
        this.orchestrator?.setBallView(ballView)
        this.orchestrator?.updateEventHandler(sessionEventHandler)

        // If the session is already running, its animation is restarted if needed and a pre-start
        // event is sent to the new handler. Otherwise the given animation controller is installed
        // before a fresh session is initialized.
        if (orchestrator?.isRunning == true) {
            orchestrator?.startAnimationIfNeeded()
            orchestrator?.eventHandler?.onPreStartReceived(null)
            launchSynchro()

        }  else {
            this.orchestrator?.animationManager = animationManager
            orchestrator?.initializeSession()
        }
    }



    fun updateNotification() {

        // The notification is rebuilt from the current state and posted under id 1456, which
        // replaces the existing one.
        val notification = BreathingNotifier.INSTANCE.createNotification(this,sessionName , isPlaying)


            // This call is also crucial to update the notification content (e.g., play/pause icon/text)
            val mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            mNotificationManager.notify(1456, notification)
    }



    /**
     * Removes the ongoing notification once a session has finished; the service stays bound, and
     * the next start puts the notification back.
     */
    fun clearNotification() {
        stopForeground(Service.STOP_FOREGROUND_REMOVE)
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()

        AppUtils.logDebug( "onCreate Service")
    }




    override fun onDestroy() {
        super.onDestroy()

        // Drops the session reference, so calls made on this instance afterwards skip the
        // controller through the null-safe calls.
        orchestrator = null

    }

    override fun onRebind(intent: Intent) {
        AppUtils.logDebug("service reBind from service class" , "pommeService" )
        super.onRebind(intent)

    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        AppUtils.logDebug("on bind intent" , "pommeService" )

            // MUST be the first action, regardless of the specific intent action received
        startForegroundNotification()

        handleAction(intent)

        // With START_NOT_STICKY the system does not recreate the service after killing it unless
        // start intents are still pending.
        return START_NOT_STICKY
    }


    override fun onUnbind(intent: Intent): Boolean {
        AppUtils.logDebug("service unBind from service class" , "pommeService" )
        return super.onUnbind(intent)
    }



}
