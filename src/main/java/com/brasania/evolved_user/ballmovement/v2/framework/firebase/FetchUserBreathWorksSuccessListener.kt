package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import app.events.AppUtils
import com.google.firebase.firestore.b0_2
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * The b0_2 snapshot is passed through unchanged, even when empty. userId is used only for logging.
 */
internal fun FetchUserBreathWorksSuccessListener(
    userId: String,
    cont: CancellableContinuation<Result>
): (b0_2) -> Unit =
    { querySnapshot ->
        AppUtils.helper.logDebug("fetchUserBreathWorks success for userId: $userId", "belreNia")
        cont.resume(Result.SuccessResult(querySnapshot))
    }
