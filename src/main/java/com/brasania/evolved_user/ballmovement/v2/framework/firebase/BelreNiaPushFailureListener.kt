/*
 * Failure side of the BelreNia push. It logs the exception message under the belreNia tag and
 * resumes the coroutine with an ErrorResult that carries the same text.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import app.events.AppUtils
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class BelreNiaPushFailureListener(
    private val continuation: Continuation<FirestoreResult>
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        val msg = "pushBelreNia error: " + exception.message
        AppUtils.logDebug(msg, "belreNia")
        continuation.resume(FirestoreResult.ErrorResult(msg))
    }
}
