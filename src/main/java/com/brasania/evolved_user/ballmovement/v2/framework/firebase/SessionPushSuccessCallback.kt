/*
 * Success side of the session push. It logs the pushed dto's sessionId and resumes the coroutine.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import app.events.AppUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import session.SessionDto

internal class SessionPushSuccessCallback(
    private val dto: SessionDto,
    private val continuation: Continuation<FirestoreResult>
) : (Void?) -> Unit {
    override fun invoke(aVoid: Void?) {
        AppUtils.logDebug("pushSessionDto success: " + dto.sessionId, "session")
        // The write produces no document, so the SuccessResult carries null.
        continuation.resume(FirestoreResult.SuccessResult(null))
    }
}
