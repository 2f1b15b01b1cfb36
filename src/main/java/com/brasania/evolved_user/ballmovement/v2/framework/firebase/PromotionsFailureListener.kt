/*
 * A failure listener for the promotions fetch. It logs the exception message under the promotions
 * tag, then resumes the waiting coroutine with that same text as an error result.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import app.events.AppUtils
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreResult as Result
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class PromotionsFailureListener(
    private val cont: CancellableContinuation<Result>
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        val message = "Promotions error: ${e.message}"
        AppUtils.helper.logDebug(message, "promotions")
        cont.resume(Result.ErrorResult(message))
    }
}
