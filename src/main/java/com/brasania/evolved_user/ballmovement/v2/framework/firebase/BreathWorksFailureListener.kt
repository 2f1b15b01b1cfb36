/*
 * Resumes the waiting coroutine with an error result when a Play services task fails, and logs the
 * same message under the breathWorks tag.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import app.events.AppUtils
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreResult as Result
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class BreathWorksFailureListener(
    private val cont: CancellableContinuation<Result>
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        // A null exception message appears as the word null in this text.
        val message = "breathWorks error ${e.message}"
        cont.resume(Result.ErrorResult(message))
        AppUtils.helper.logDebug(message, "breathWorks")
    }
}
