package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import com.google.firebase.firestore.QuerySnapshot
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreResult as Result
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Passes the QuerySnapshot snapshot through unchanged, with no logging and no emptiness check.
 */
internal fun QuerySnapshotSuccessListener(
    cont: CancellableContinuation<Result>
): (QuerySnapshot) -> Unit =
    { querySnapshot ->
        cont.resume(Result.SuccessResult(querySnapshot))
    }
