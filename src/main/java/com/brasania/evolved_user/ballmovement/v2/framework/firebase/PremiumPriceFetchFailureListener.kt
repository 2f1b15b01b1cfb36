/*
 * Failure side of the premium price fetch. It logs the exception message and resumes the coroutine
 * with an ErrorResult.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import app.events.AppUtils
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class PremiumPriceFetchFailureListener(
    private val continuation: Continuation<FirestoreResult>
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        AppUtils.logDebug("price 3 error " + exception.message, "Premium")
        // The caller gets a fixed message, and the exception text appears only in the debug log
        // above.
        continuation.resume(FirestoreResult.ErrorResult("PremiumProductList error"))
    }
}
