/*
 * A failure listener usable for any Play services task. It resumes the waiting coroutine with an
 * error result that carries the exception message, and it does no logging.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import com.google.android.gms.tasks.OnFailureListener
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreResult as Result
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class GenericFailureListener(
    private val cont: CancellableContinuation<Result>,
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        cont.resume(Result.ErrorResult(" Error ${e.message}"))
    }
}
