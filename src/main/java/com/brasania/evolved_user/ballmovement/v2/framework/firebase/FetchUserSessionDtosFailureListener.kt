/*
 * Builds a failure listener for the user session query. It logs the exception message under the
 * session user fetch tag, then resumes the waiting coroutine with the same text as an error
 * result.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import app.events.AppUtils
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreResult as Result
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal fun FetchUserSessionDtosFailureListener(
    cont: CancellableContinuation<Result>
): OnFailureListener =
    OnFailureListener { exception ->
        val message = "fetchUserSessionDtos error: ${exception.message}"
        AppUtils.helper.logDebug(message, "session user fetch")
        cont.resume(Result.ErrorResult(message))
    }
