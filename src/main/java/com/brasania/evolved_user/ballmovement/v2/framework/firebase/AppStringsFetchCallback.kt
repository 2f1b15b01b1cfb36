/*
 * Converts the result of a Firestore document read for app strings into a FirestoreResult and
 * resumes the waiting coroutine with it. A document that exists gives a SuccessResult holding the
 * snapshot. A missing document gives an ErrorResult whose message names documentKey.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import app.events.AppUtils
import com.google.firebase.firestore.DocumentSnapshot
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class AppStringsFetchCallback(
    private val documentKey: String,
    private val continuation: Continuation<FirestoreResult>
) : (DocumentSnapshot) -> Unit {
    override fun invoke(documentSnapshot: DocumentSnapshot) {
        // exists() is false when the read succeeded but nothing is stored under that key, and this
        // case is reported as an error rather than an empty success.
        if (documentSnapshot.exists()) {
            AppUtils.logDebug("fetchAppStrings success ($documentKey)", "appStrings")
            continuation.resume(FirestoreResult.SuccessResult(documentSnapshot))
        } else {
            val errorMsg = "fetchAppStrings: document inexistant pour $documentKey"
            AppUtils.logDebug(errorMsg, "appStrings")
            continuation.resume(FirestoreResult.ErrorResult(errorMsg))
        }
    }
}
