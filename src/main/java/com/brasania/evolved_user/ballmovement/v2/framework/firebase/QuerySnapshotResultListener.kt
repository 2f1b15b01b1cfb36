package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import com.google.firebase.firestore.QuerySnapshot
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreResult as Result
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Matches QuerySnapshotSuccessListener: the QuerySnapshot snapshot is passed through without logging.
 */
internal fun QuerySnapshotResultListener(
    cont: CancellableContinuation<Result>
): (QuerySnapshot) -> Unit =
    { querySnapshot ->
        cont.resume(Result.SuccessResult(querySnapshot))
    }
