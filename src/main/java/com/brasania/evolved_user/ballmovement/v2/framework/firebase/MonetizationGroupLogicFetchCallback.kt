/*
 * Resumes the monetization group logic fetch coroutine, wrapping an existing document as
 * SuccessResult and reporting a missing one as ErrorResult. Both log messages name docPath, so an
 * absent document can be traced to the path that was requested.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import app.events.AppUtils
import com.google.firebase.firestore.DocumentSnapshot
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class MonetizationGroupLogicFetchCallback(private val docPath: String, private val continuation: Continuation<FirestoreResult>
) : (DocumentSnapshot) -> Unit {
    override fun invoke(documentSnapshot: DocumentSnapshot) {
        // exists() separates a stored document from an empty read. Only the first case gives a
        // snapshot to the caller.
        if (documentSnapshot.exists()) {
            AppUtils.logDebug("fetchMonetizationGroupLogic success ($docPath)", "MonetizationGroupLogic ")
            continuation.resume(FirestoreResult.SuccessResult(documentSnapshot))
        } else {
            val msg = "fetchMonetizationGroupLogic : document inexistant pour $docPath"
            AppUtils.logDebug(msg, "MonetizationGroupLogic ")
            continuation.resume(FirestoreResult.ErrorResult(msg))
        }
    }
}
