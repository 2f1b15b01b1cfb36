/*
 * Failure listener that resumes a suspended Firestore read with an ErrorResult instead of
 * throwing, so callers get the failure as a value.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class PremiumGroupFailureResume(
    private val continuation: CancellableContinuation<FirestoreResult>
) : OnFailureListener {

    override fun onFailure(exception: java.lang.Exception) {
        // A null exception message appears as the text null in the result.
        val excMessage = "Exception premiumGroup1: ${exception.message}"
        continuation.resume(FirestoreResult.ErrorResult(excMessage))
    }
}
