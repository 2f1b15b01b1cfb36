/*
 * Builds a failure listener that resumes the waiting coroutine with an error result. The whole
 * exception goes into the text, so its class name appears alongside its message.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import com.google.android.gms.tasks.OnFailureListener
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreResult as Result
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal fun VideoFailureListener(cont: CancellableContinuation<Result>) =
    OnFailureListener { exception ->
        cont.resume(Result.ErrorResult("vid error $exception"))
    }
