/*
 * Returns a success callback that wraps the fetched document in a success result and resumes the
 * waiting coroutine. It does no logging, and a missing document still counts as success.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import com.google.firebase.firestore.DocumentSnapshot
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreResult as Result
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal fun DocumentSnapshotSuccessListener(
    cont: CancellableContinuation<Result>
): (DocumentSnapshot) -> Unit =
    { documentSnapshot ->
        cont.resume(Result.SuccessResult(documentSnapshot))
    }
