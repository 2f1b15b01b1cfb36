/*
 * Resumes the monetization group fetch coroutine after a Firestore read, with a SuccessResult
 * holding the snapshot when the document exists and an ErrorResult otherwise. Both branches log
 * under the MonetizationGroup tag, and the success log includes the document data.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import app.events.AppUtils
import com.google.firebase.firestore.DocumentSnapshot
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class MonetizationGroupFetchCallback(
    private val continuation: Continuation<FirestoreResult>
) : (DocumentSnapshot) -> Unit {
    override fun invoke(documentSnapshot: DocumentSnapshot) {
        // A successful read of a missing document is turned into an error here, so callers never
        // get a SuccessResult with empty data.
        if (documentSnapshot.exists()) {
            AppUtils
                .logDebug("fetchMonetizationGroup success (" + documentSnapshot.data + ")", "MonetizationGroup")
            continuation.resume(FirestoreResult.SuccessResult(documentSnapshot))
        } else {
            val msg = "fetchMonetizationGroup: document inexistant"
            AppUtils.logDebug(msg, "MonetizationGroup")
            continuation.resume(FirestoreResult.ErrorResult(msg))
        }
    }
}
