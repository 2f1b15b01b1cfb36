/*
 * Failure side of the session push. It logs the exception under the session tag and resumes the
 * coroutine with an ErrorResult carrying the same message.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import app.events.AppUtils
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class SessionPushFailureListener(
    private val continuation: Continuation<FirestoreResult>
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        val msg = "pushSessionDto error: " + exception.message
        AppUtils.logDebug(msg, "session")
        continuation.resume(FirestoreResult.ErrorResult(msg))
    }
}
