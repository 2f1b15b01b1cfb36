package app.fullscreen.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Supplies the view model store of the owner.
public final class FullScreenDialogFragment$special$$inlined$viewModel$default$3 extends Lambda implements Function0 {
    final Function0 ownerProducer;

    public FullScreenDialogFragment$special$$inlined$viewModel$default$3(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        // This throws ClassCastException if the supplied owner is not a ViewModelStoreOwner.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        // A null store fails here with a clear message rather than later inside the provider.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
