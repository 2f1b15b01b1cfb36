/*
 * Turns a Play services task failure into an error result that resumes the waiting coroutine.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import com.google.android.gms.tasks.OnFailureListener
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreResult as Result
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal fun AffiliateFailureListener(
    cont: CancellableContinuation<Result>
): OnFailureListener =
    OnFailureListener {
        // The exception is ignored, so every failure gives the same fixed message.
        cont.resume(Result.ErrorResult("aff error"))
    }
