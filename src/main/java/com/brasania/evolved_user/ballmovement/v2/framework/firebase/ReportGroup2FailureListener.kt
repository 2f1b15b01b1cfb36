/*
 * A failure listener for a write whose caller waits on a Boolean. The failure is logged under the
 * group tag, and the coroutine then resumes with false.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import app.events.AppUtils
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class ReportGroup2FailureListener(
    private val cont: CancellableContinuation<Boolean>
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        AppUtils.helper.logDebug("report group2 error ${e.message}", "group")
        cont.resume(false)
    }
}
