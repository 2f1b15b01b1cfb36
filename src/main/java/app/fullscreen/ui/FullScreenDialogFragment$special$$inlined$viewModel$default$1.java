package app.fullscreen.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the fragment that owns the view model.
public final class FullScreenDialogFragment$special$$inlined$viewModel$default$1 extends Lambda implements Function0 {
    final Fragment fragment;

    /**
     * Every call returns the same fragment, and both the store and the factory casts rely on it
     * being a ViewModelStoreOwner.
     */
    public FullScreenDialogFragment$special$$inlined$viewModel$default$1(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
