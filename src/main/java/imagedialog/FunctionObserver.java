/*
 * Wraps a one-argument function as an androidx Observer and passes each changed value straight to
 * it. Equality and hash code come from the wrapped function, so two wrappers around the same
 * function compare equal.
 */
package imagedialog;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver
        implements Observer, FunctionAdapter {

    private final Function1 function;

    FunctionObserver(Function1 functionAdapter) {
        function = functionAdapter;
    }

    public final void onChanged(Object obj) {
        function.invoke(obj);
    }

    public final Function getFunctionDelegate() {
        return function;
    }

    public final boolean equals(Object obj) {
        // Matches any object that is both an Observer and a FunctionAdapter and whose delegate
        // equals this one's.
        return obj instanceof Observer
                && obj instanceof FunctionAdapter
                && Intrinsics.areEqual(
                        getFunctionDelegate(),
                        (( FunctionAdapter ) obj).getFunctionDelegate()
                );
    }

    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
