/*
 * Adapts a one-argument Kotlin function into a LiveData Observer: each onChanged value goes
 * straight to the function, and equality and hashing follow the wrapped function.
 */
package history;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {

  private final Function1 function;

  FunctionObserver(Function1 function) {
    Intrinsics.checkNotNullParameter(function, "function");
    this.function = function;
  }

  @Override
  public final void onChanged(Object value) {
    this.function.invoke(value);
  }

  @Override
  public final Function getFunctionDelegate() {
    return this.function;
  }

  /**
   * Two adapters are equal when both wrap equal functions, so the same function wrapped twice
   * counts as one observer.
   */
  @Override
  public final boolean equals(Object other) {
    return (other instanceof Observer) && (other instanceof FunctionAdapter) ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate()) : false;
  }

  @Override
  public final int hashCode() {
    return this.getFunctionDelegate().hashCode();
  }
}
