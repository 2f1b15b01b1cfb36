/*
 * Resumes the audios fetch coroutine with a SuccessResult wrapping whatever snapshot Firestore
 * returned, after logging it.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import app.events.AppUtils
import com.google.firebase.firestore.DocumentSnapshot
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class AudiosFetchCallback(private val continuation: Continuation<FirestoreResult>) : (DocumentSnapshot) -> Unit {
    /**
     * exists() is not checked, so a missing document still produces SuccessResult, and its data
     * logs as null.
     */
    override fun invoke(documentSnapshot: DocumentSnapshot) {
        AppUtils.logDebug("success $documentSnapshot ${documentSnapshot.data}", "audios")
        continuation.resume(FirestoreResult.SuccessResult(documentSnapshot))
    }
}
