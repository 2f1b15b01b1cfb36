package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import app.events.AppUtils
import com.google.firebase.firestore.b0_2
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * An empty b0_2 snapshot still counts as success. userId appears only in the debug log.
 */
internal fun FetchUserSessionDtosSuccessListener(
    userId: String,
    cont: CancellableContinuation<Result>
): (b0_2) -> Unit =
    { querySnapshot ->
        AppUtils.helper.logDebug("fetchUserSessionDtos success for userId: $userId", "session")
        cont.resume(Result.SuccessResult(querySnapshot))
    }
