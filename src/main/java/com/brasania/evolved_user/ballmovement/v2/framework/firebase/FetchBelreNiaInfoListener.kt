/*
 * Returns a success callback for a document fetched for one locale. An existing document is logged
 * and resumes the coroutine as success. A missing one either runs the caller's fallback or resumes
 * with an error that names the locale.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import app.events.AppUtils
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreResult as Result
import com.google.firebase.firestore.DocumentSnapshot
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * When onMissingDocument is given, a missing document does not resume cont here, so the fallback
 * must complete the call itself. invoke() returns Unit, which is not null, so the elvis branch is
 * skipped.
 */
internal fun FetchBelreNiaInfoListener(
    localeToUse: String,
    cont: CancellableContinuation<Result>,
    onMissingDocument: (() -> Unit)?
): (DocumentSnapshot) -> Unit =
    { documentSnapshot ->
        if (documentSnapshot.exists()) {
            AppUtils.helper.logDebug("fetchBelreNiaInfo success for locale $localeToUse: $documentSnapshot", "appbw_info")
            cont.resume(Result.SuccessResult(documentSnapshot))
        } else {
            // A missing document goes to the fallback if one was given, otherwise it resumes with an error
            onMissingDocument?.invoke() ?: cont.resume(Result.ErrorResult("Document introuvable pour la locale : $localeToUse"))
        }
    }
