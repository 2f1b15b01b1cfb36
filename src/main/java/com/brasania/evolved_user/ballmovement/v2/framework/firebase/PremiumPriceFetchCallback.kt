/*
 * Resumes the premium price fetch coroutine with a SuccessResult wrapping the snapshot, after
 * logging its data under the Premium tag.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import app.events.AppUtils
import com.google.firebase.firestore.DocumentSnapshot
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class PremiumPriceFetchCallback(
    private val continuation: Continuation<FirestoreResult>
) : (DocumentSnapshot) -> Unit {
    /**
     * exists() is not checked, so a missing document also resumes as SuccessResult.
     */
    override fun invoke(documentSnapshot: DocumentSnapshot) {
        AppUtils.logDebug("price 3 success " + documentSnapshot.data, "Premium")
        continuation.resume(FirestoreResult.SuccessResult(documentSnapshot))
    }
}
