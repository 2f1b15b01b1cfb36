/*
 * Builds a failure listener that resumes the waiting coroutine with an error result. The error
 * names the premium group and includes the exception message, and nothing is logged.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import com.google.android.gms.tasks.OnFailureListener
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreResult as Result
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal fun PremiumGroupFailureListener(
    cont: CancellableContinuation<Result>
): OnFailureListener =
    OnFailureListener { exception ->
        cont.resume(Result.ErrorResult("premium group error1 ${exception.message}"))
    }
