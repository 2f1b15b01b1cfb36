/*
 * Success callback for a basic event write that only logs the event parameters and resumes
 * nothing.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import app.events.AppUtils

internal class BasicEventSuccessCallback(private val eventParams: Map<*, *>) : (Void?) -> Unit {
    override fun invoke(aVoid: Void?) {
        AppUtils.log("basic event 2 success $eventParams")
    }
}
