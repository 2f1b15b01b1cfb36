package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import app.events.AppUtils
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreResult as Result
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Logs, then resumes with ErrorResult. Its log tag differs from the success listener's
 * "belreNia", so follow both tags.
 */
internal fun FetchUserBreathWorksFailureListener(
    cont: CancellableContinuation<Result>
): OnFailureListener =
    OnFailureListener { exception ->
        val message = "fetchUserBreathWorks error: ${exception.message}"
        AppUtils.helper.logDebug(message, "belreNia user fetch")
        cont.resume(Result.ErrorResult(message))
    }
