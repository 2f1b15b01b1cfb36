package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import app.events.AppUtils
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreResult as Result
import com.google.firebase.firestore.QuerySnapshot
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * The QuerySnapshot snapshot is passed through unchanged, even when empty. userId is used only for logging.
 */
internal fun FetchUserBreathWorksSuccessListener(
    userId: String,
    cont: CancellableContinuation<Result>
): (QuerySnapshot) -> Unit =
    { querySnapshot ->
        AppUtils.helper.logDebug("fetchUserBreathWorks success for userId: $userId", "belreNia")
        cont.resume(Result.SuccessResult(querySnapshot))
    }
