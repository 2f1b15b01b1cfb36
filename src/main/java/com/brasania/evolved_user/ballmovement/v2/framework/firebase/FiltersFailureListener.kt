/*
 * Builds a failure listener for the filters fetch. The exception message is logged under the
 * filters tag, then the same text resumes the waiting coroutine as an error result.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import app.events.AppUtils
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreResult as Result
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal fun FiltersFailureListener(
    cont: CancellableContinuation<Result>
): OnFailureListener =
    OnFailureListener { e ->
        val message = "Filters error: ${e.message}"
        AppUtils.helper.logDebug(message, "filters")
        cont.resume(Result.ErrorResult(message))
    }
