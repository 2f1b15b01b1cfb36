/*
 * Passes a successful document read straight to a coroutine as a raw DocumentSnapshot, with no
 * exists() check and no wrapping in FirestoreResult.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import com.google.firebase.firestore.DocumentSnapshot
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class DocumentSuccessCallback(private val continuation: Continuation<DocumentSnapshot>) : (DocumentSnapshot) -> Unit {
    override fun invoke(documentSnapshot: DocumentSnapshot) {
        continuation.resume(documentSnapshot)
    }
}
