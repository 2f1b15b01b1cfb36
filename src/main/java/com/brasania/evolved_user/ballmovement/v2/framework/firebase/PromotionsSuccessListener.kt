/*
 * Returns a success callback for the promotions document. It logs the snapshot under the
 * promotions tag and resumes the waiting coroutine with it as a success result.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import app.events.AppUtils
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreResult as Result
import com.google.firebase.firestore.DocumentSnapshot
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal fun PromotionsSuccessListener(cont: CancellableContinuation<Result>): (DocumentSnapshot) -> Unit =
    { documentSnapshot ->
        AppUtils.helper.logDebug("Success: $documentSnapshot", "promotions")
        cont.resume(Result.SuccessResult(documentSnapshot))
    }
