/*
 * Failure side of the monetization group logic fetch. It logs the Firestore exception together
 * with docPath and resumes the coroutine with an ErrorResult carrying that text.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import app.events.AppUtils
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class MonetizationGroupLogicFetchFailureListener(private val docPath: String,
    private val continuation: Continuation<FirestoreResult>
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        val msg = "fetchMonetizationGroupLogic  Firestore error ($docPath): " + exception.message
        AppUtils.logDebug(msg, "MonetizationGroupLogic ")
        continuation.resume(FirestoreResult.ErrorResult(msg))
    }
}
