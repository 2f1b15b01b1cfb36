/*
 * Supplies the ViewModelStore that the fragment's view model lazy reads from. The owner is
 * requested anew on each invoke, and the store comes from whatever object the shared producer
 * returns.
 */
package app.zenvilia;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public ViewModelStoreProvider(Function0 ownerProducer){
        super(0);
        this.ownerProducer = ownerProducer;
    }
    final Function0 ownerProducer;

    @Override
    public final ViewModelStore invoke() {
        // The producer's result must be a ViewModelStoreOwner, or the cast throws
        // ClassCastException. A Fragment satisfies this.
        ViewModelStore store = ((ViewModelStoreOwner)ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store,"ownerProducer().viewModelStore");
        return store;
    }
}
