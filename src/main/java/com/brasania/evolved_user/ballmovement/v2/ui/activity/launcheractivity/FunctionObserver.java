/*
 * Wraps a Kotlin one-argument function as a LiveData Observer, passing each observed value
 * straight to it. Equality and hash code follow the wrapped function, so two wrappers around the
 * same function count as one observer.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.launcheractivity;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    FunctionObserver(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "function");
        this.function = function1;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object other) {
        // Only objects that are both Observer and FunctionAdapter can be equal, and their
        // delegates are compared null-safely.
        return ((other instanceof Observer) && (other instanceof FunctionAdapter)) ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
