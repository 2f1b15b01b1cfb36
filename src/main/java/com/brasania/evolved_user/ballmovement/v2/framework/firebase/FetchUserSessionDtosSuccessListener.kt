package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import app.events.AppUtils
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreResult as Result
import com.google.firebase.firestore.QuerySnapshot
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * An empty QuerySnapshot snapshot still counts as success. userId appears only in the debug log.
 */
internal fun FetchUserSessionDtosSuccessListener(
    userId: String,
    cont: CancellableContinuation<Result>
): (QuerySnapshot) -> Unit =
    { querySnapshot ->
        AppUtils.helper.logDebug("fetchUserSessionDtos success for userId: $userId", "session")
        cont.resume(Result.SuccessResult(querySnapshot))
    }
