/*
 * Failure listener that ignores the exception and resumes a Boolean coroutine with false, so the
 * caller sees a failed operation as a plain false.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class BooleanFalseFailureListener(private val continuation: Continuation<Boolean>) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        continuation.resume(false)
    }
}
