/*
 * Resumes the monetization group reports fetch coroutine with a SuccessResult when the document
 * exists and an ErrorResult when it does not. The success log uses the MonetizationGroup tag,
 * while the missing-document log uses MonetizationGroupr.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import app.events.AppUtils
import com.google.firebase.firestore.DocumentSnapshot
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class MonetizationGroupReportsFetchCallback(
    private val continuation: Continuation<FirestoreResult>
) : (DocumentSnapshot) -> Unit {
    override fun invoke(documentSnapshot: DocumentSnapshot) {
        // As in the other fetch callbacks, a snapshot counts as success only when exists() is
        // true.
        if (documentSnapshot.exists()) {
            AppUtils
                .logDebug("fetchMonetizationGroupr success (" + documentSnapshot.data + ")", "MonetizationGroup")
            continuation.resume(FirestoreResult.SuccessResult(documentSnapshot))
        } else {
            val msg = "fetchMonetizationGroupr: document inexistant reports"
            AppUtils.logDebug(msg, "MonetizationGroupr")
            continuation.resume(FirestoreResult.ErrorResult(msg))
        }
    }
}
