package helpers

import android.app.Activity

/**
 * Stand-in for the store's in-app review flow, which this host doesn't have: prepare finds no
 * review to show, and show reports that none was shown, so the review prompt is never recorded
 * as done.
 */
class InAppMessageHelper(private val activity: Activity) {

    private var prepared = false

    fun prepare(onReady: () -> Unit) {
        prepared = true
        onReady()
    }

    fun show(activity: Activity, onResult: (Boolean, String) -> Unit) {
        onResult(false, if (prepared) "review not available" else "review not prepared")
    }
}
