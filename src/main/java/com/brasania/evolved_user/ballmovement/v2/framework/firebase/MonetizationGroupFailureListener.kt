/*
 * Failure side of the monetization group fetch. It logs the Firestore exception under the
 * MonetizationGroup tag and resumes the coroutine with an ErrorResult holding the same message.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import app.events.AppUtils
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class MonetizationGroupFailureListener(
    private val continuation: Continuation<FirestoreResult>
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        val error = "fetchMonetizationGroup Firestore error (): " + exception.message
        AppUtils.logDebug(error, "MonetizationGroup")
        continuation.resume(FirestoreResult.ErrorResult(error))
    }
}
