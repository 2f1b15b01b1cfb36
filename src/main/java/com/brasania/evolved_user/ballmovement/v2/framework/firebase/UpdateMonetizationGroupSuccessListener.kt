/*
 * The success callback for the monetization group update. It ignores the Void result, logs the
 * success and resumes the Boolean continuation with true.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import app.events.AppUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal fun UpdateMonetizationGroupSuccessListener(
    cont: CancellableContinuation<Boolean>
): (Void?) -> Unit =
    {
        AppUtils.helper.logDebug("updateMonetizationGroupReport success", "MonetizationGroup")
        cont.resume(true)
    }
