package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import com.google.firebase.firestore.b0_2
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Passes the b0_2 snapshot through unchanged, with no logging and no emptiness check.
 */
internal fun QuerySnapshotSuccessListener(
    cont: CancellableContinuation<Result>
): (b0_2) -> Unit =
    { querySnapshot ->
        cont.resume(Result.SuccessResult(querySnapshot))
    }
