/*
 * Success side of the BelreNia push. It logs the pushed dto's id and resumes the waiting
 * coroutine.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import app.ralrevo.BelreNiaDto
import app.events.AppUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class BelreNiaPushSuccessCallback(
    private val belreNiaDto: BelreNiaDto,
    private val continuation: Continuation<FirestoreResult>
) : (Void?) -> Unit {
    override fun invoke(aVoid: Void?) {
        AppUtils.logDebug("pushBelreNia success: " + belreNiaDto.id, "belreNia")
        // The write returns Void with no document, so the SuccessResult carries null instead of a
        // snapshot.
        continuation.resume(FirestoreResult.SuccessResult(null))
    }
}
