/*
 * Adapts a Kotlin function to a Play Services OnSuccessListener and forwards the task result,
 * which may be null, unchanged.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import com.google.android.gms.tasks.OnSuccessListener

internal class FunctionSuccessListener(private val function: (Any?) -> Unit) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        function.invoke(result)
    }
}
