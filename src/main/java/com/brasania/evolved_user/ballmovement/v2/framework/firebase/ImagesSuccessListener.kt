/*
 * Returns a success callback that logs the images document together with its field map, then
 * resumes the waiting coroutine with the document as success.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import app.events.AppUtils
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreResult as Result
import com.google.firebase.firestore.DocumentSnapshot
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * For a document that does not exist, data is null, so the log shows null.
 */
internal fun ImagesSuccessListener(
    cont: CancellableContinuation<Result>
): (DocumentSnapshot) -> Unit =
    { documentSnapshot ->
        AppUtils.helper.logDebug("success $documentSnapshot ${documentSnapshot.data}", "images")
        cont.resume(Result.SuccessResult(documentSnapshot))
    }
