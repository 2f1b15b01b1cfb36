/*
 * A failure listener for the monetization group update. It logs the exception message under the
 * MonetizationGroup tag and resumes the Boolean continuation with false, so callers see any
 * failure as false.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import app.events.AppUtils
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class UpdateMonetizationGroupFailureListener(
    private val continuation: CancellableContinuation<Boolean>
) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        AppUtils.helper.logDebug("updateMonetizationGroupReport error: ${exception.message}", "MonetizationGroup")
        continuation.resume(false)
    }
}
