/*
 * Failure side of the monetization group reports fetch. It logs the Firestore exception under the
 * MonetizationGroupr tag and resumes the coroutine with an ErrorResult holding that message.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import app.events.AppUtils
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class MonetizationGroupReportsFetchFailureListener(
    private val continuation: Continuation<FirestoreResult>
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        val error = "fetchMonetizationGroupr Firestore error (): " + exception.message
        AppUtils.logDebug(error, "MonetizationGroupr")
        continuation.resume(FirestoreResult.ErrorResult(error))
    }
}
