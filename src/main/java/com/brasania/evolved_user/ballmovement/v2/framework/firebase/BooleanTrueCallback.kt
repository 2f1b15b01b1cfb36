/*
 * Counterpart of BooleanFalseFailureListener: on a successful Void task it resumes the Boolean
 * coroutine with true.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class BooleanTrueCallback(private val continuation: Continuation<Boolean>) : (Void?) -> Unit {
    override fun invoke(aVoid: Void?) {
        continuation.resume(true)
    }
}
