/*
 * A failure listener for the images fetch. It resumes the coroutine with an error result holding
 * the exception message, and it logs nothing, unlike the images success callback.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import com.google.android.gms.tasks.OnFailureListener
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreResult as Result
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class ImagesFailureListener(
    private val cont: CancellableContinuation<Result>
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        val message = "images error ${e.message}"
        cont.resume(Result.ErrorResult(message))
    }
}
