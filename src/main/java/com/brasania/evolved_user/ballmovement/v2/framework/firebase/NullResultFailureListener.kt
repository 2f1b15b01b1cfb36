/*
 * Failure listener that discards the exception and resumes a nullable-snapshot coroutine with
 * null.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.firestore.DocumentSnapshot
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class NullResultFailureListener(private val continuation: Continuation<DocumentSnapshot?>) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        // The cast makes the null argument match the continuation's DocumentSnapshot? type when
        // resume is called.
        continuation.resume(null as DocumentSnapshot?)
    }
}
