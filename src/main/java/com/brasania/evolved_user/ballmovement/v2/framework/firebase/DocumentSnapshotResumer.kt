/*
 * Adapts a coroutine continuation to a callback that takes a DocumentSnapshot, so a snapshot
 * callback can resume a suspended Firestore read with a SuccessResult.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import com.google.firebase.firestore.DocumentSnapshot
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class DocumentSnapshotResumer(
    private val continuation: CancellableContinuation<FirestoreResult>
) : (DocumentSnapshot) -> Unit {

    override fun invoke(documentSnapshot: DocumentSnapshot) {
        continuation.resume(FirestoreResult.SuccessResult(documentSnapshot))
    }
}
