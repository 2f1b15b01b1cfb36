package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import com.google.firebase.firestore.b0_2
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Matches QuerySnapshotSuccessListener: the b0_2 snapshot is passed through without logging.
 */
internal fun QuerySnapshotResultListener(
    cont: CancellableContinuation<Result>
): (b0_2) -> Unit =
    { querySnapshot ->
        cont.resume(Result.SuccessResult(querySnapshot))
    }
