/*
 * Adapts a Kotlin one-argument function to the Play services OnSuccessListener interface, so a
 * task's success value is handed straight to that function and whatever it returns is discarded.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class FunctionSuccessListener implements OnSuccessListener {
    private final Function1 function;

    FunctionSuccessListener(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "function");
        this.function = function1;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.function.invoke(obj);
    }
}
