/*
 * Returns a success callback that logs the fetched filters document under the filters tag and
 * hands it to the waiting coroutine as a success result, with no exists check.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import app.events.AppUtils
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreResult as Result
import com.google.firebase.firestore.DocumentSnapshot
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal fun FiltersSuccessListener(
    cont: CancellableContinuation<Result>
): (DocumentSnapshot) -> Unit =
    { documentSnapshot ->
        AppUtils.helper.logDebug("Success: $documentSnapshot", "filters")
        cont.resume(Result.SuccessResult(documentSnapshot))
    }
