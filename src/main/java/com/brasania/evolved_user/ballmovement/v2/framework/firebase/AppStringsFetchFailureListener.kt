/*
 * Handles the failure side of the app-strings fetch, while AppStringsFetchCallback handles
 * success. It logs the Firestore exception and resumes the coroutine with an ErrorResult.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import app.events.AppUtils
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class AppStringsFetchFailureListener(
    private val documentKey: String,
    private val continuation: Continuation<FirestoreResult>
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        // If exception.message is null, string concatenation puts the text null into the message.
        val msg = "fetchAppStrings Firestore error ($documentKey): " + exception.message
        AppUtils.logDebug(msg, "appStrings")
        continuation.resume(FirestoreResult.ErrorResult(msg))
    }
}
