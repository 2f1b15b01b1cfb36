/*
 * Returns the matching success callback. It ignores the Void result, logs under the group tag and
 * resumes with true.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import app.events.AppUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal fun ReportGroup2SuccessListener(
    cont: CancellableContinuation<Boolean>
): (Void?) -> Unit =
    {
        AppUtils.helper.logDebug("report group2 success", "group")
        cont.resume(true)
    }
