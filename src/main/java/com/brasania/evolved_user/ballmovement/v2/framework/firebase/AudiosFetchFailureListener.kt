/*
 * Resumes the audios fetch coroutine with an ErrorResult when the Firestore read fails, putting
 * the exception message after a fixed prefix.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class AudiosFetchFailureListener(
    private val continuation: Continuation<FirestoreResult>
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        continuation.resume(FirestoreResult.ErrorResult("audios error " + exception.message))
    }
}
