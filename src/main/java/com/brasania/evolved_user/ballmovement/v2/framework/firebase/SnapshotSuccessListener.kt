/*
 * Returns a success callback that resumes the waiting coroutine with the document wrapped as a
 * success result. It does no logging and no check that the document exists.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import com.google.firebase.firestore.DocumentSnapshot
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreResult as Result
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal fun SnapshotSuccessListener(
    cont: CancellableContinuation<Result>
): (DocumentSnapshot) -> Unit =
    { documentSnapshot ->
        cont.resume(Result.SuccessResult(documentSnapshot))
    }
