package com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity

import app.analytics2.PeriodEventLogger
import android.graphics.Bitmap
import com.brasania.evolved_user.ballmovement.model.RemoteSettings
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem
import com.brasania.evolved_user.ballmovement.v2.utils2.ads.ads.interstitialAd.InterstitialAd
import app.dialog.DialogStyle
import app.events.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.video.model.VideoItemUIModel

/**
 * ViewModel for MainActivity.
 *
 * Manages the app's main state, including:
 * - Remote settings
 * - Breath work image & video selection
 * - Ad handling
 * - Feedback events
 */
class MainActivityViewModel {

    /** Forwards interstitial ad events to [handleAdEvent]. */
    private val adEventListener: (InterstitialAd.AdEvent) -> Unit = ::handleAdEvent

    /** Ignores interstitial ad events. */
    private val emptyAdEventListener: (InterstitialAd.AdEvent) -> Unit = {}

    /** Logs the nurse spec event. */
    private val nurseSpecEventLogger: () -> Unit = {
        PeriodEventLogger().logEvent("nurse_spec", AppUtils.eventName(), "1")
    }

   /**
     * Emits promo event actions by loading the breath work image for the promo route.
     */
    private suspend fun promoEventAction() {
        loadBelreNiaImageOf("mainActivityPromo")
    }

    /**
     * Triggers normal promo event actions by sending a DisplayPromoPremiumActivity event to the UI.
     */
    private fun normalPromoEventAction() {
        val event = MainActivityEffect.DisplayPromoPremiumActivity(
            "mainActivityNormal",
            isFeedbackEnabled = false
        )
        // trySend does not suspend; if the channel cannot take the event it is dropped and the
        // result is ignored.
        uiEventChannel.trySend(event)
    }

    /**
     * Opens the "Settings" screen by triggering the ShowSettings event.
     */
    fun settingsEventAction() {
        errorLiveDataOf().trySend(MainActivityEvent.ShowSettings)
    }

    /**
     * Delays the execution of the given [callback] by 2 seconds, then forces
     * the execution to happen on the main thread using [Dispatchers.Main].
     *
     * @param callback A lambda that receives a Boolean flag indicating whether
     * feedback is enabled.
     */
    private fun delayedCallbackTask(callback: (Boolean) -> Unit) {
        // Only the wait runs off the main thread; the callback itself is always invoked on Main.
        CoroutineScope(Dispatchers.IO).launch {
            // The feedback flag is read after the wait, so the callback gets its value two seconds
            // on, not its value at call time.
            delay(2000) // Wait two seconds before calling back
            withContext(Dispatchers.Main) {
                callback(isFeedbackEnabledOf())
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
                // The first argument is always false here, whatever the current state is.
                callback(false, currentState)
            }
        }
    }

    /**
     * Sends the effect for the selected [style] to the UI on the main thread.
     */
    private fun imageSelectEventAction(style: DialogStyle) {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                uiEventChannel.trySend(MainActivityEffect.ShowDialog(style))
            }
        }
    }

    /**
     * Saves [bitmap] under the name of [item].
     */
    private fun imageSaveTask(item: ImageItem, bitmap: Bitmap) {
        CoroutineScope(Dispatchers.IO).launch {
            // The write runs on the IO dispatcher so saving the bitmap does not block the main
            // thread.
            val imageName = item.imageName
            imageSaver.saveImage(bitmap, imageName, imageSaver.directory())
        }
    }

    /**
     * Emits the feedback event for [route]; the post breath work promo route gets its own event.
     */
    private fun postPromoEventAction(route: String) {
        CoroutineScope(Dispatchers.Main).launch {
            // Only this exact route gets the post breath work event with true; every other route,
            // empty included, gets the feedback event with false.
            if (route == "mainActivityPostBWPromo") {
                emitPostBelreNiaPromoEventOf(route, true)
            } else {
                emitFeedbackEventOf(route, false)
            }
        }
    }

    /**
     * Emits the feedback event for [route] on the main thread.
     */
    private fun feedbackEventTask(route: String, isFeedbackEnabled: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                emitFeedbackEventOf(route, isFeedbackEnabled)
            }
        }
    }

    /**
     * Fetches the remote settings.
     */
    private fun fetchRemoteSettings() {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.IO) {
                val settings: RemoteSettings = remoteSettingsFetcher.fetch()
            }
        }
    }

    /**
     * Stores [video] as the video of the selected breath work and saves its user parameters.
     */
    private fun updateVideoOf(video: VideoItemUIModel) {
        CoroutineScope(Dispatchers.IO).launch {
            val videoId = video.videoId
            // Copy into a local so the null check and the uses below see one stable value even if
            // selectedBelreNia changes meanwhile.
            val belreNia = selectedBelreNia
            if (belreNia != null) {
                val sessionParameters = belreNia.entity.userParameterV2.sessionParameters
                sessionParameters.mediaType = 2
                sessionParameters.videoId = videoId
                // With no video attached, this step is skipped; the session parameters still get
                // the id.
                belreNia.video?.videoId = videoId
                // Persist only after the fields above are set, so the stored userParameterV2 holds
                // the new mediaType and videoId.
                belreNiaRepository.updateBelreNiaUserParameterV2(
                    belreNia.entity.id,
                    belreNia.entity.userParameterV2
                )
            }
        }
    }

    /** Returns a task that logs a critical bug event with the given [message]. */
    private fun criticalBugLoggerOf(message: String): () -> Unit = {
        PeriodEventLogger().logEvent("bug", "critical_2", message)
    }
}
