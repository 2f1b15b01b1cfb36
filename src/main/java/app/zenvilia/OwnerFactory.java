package app.zenvilia;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the fragment itself as the view-model store owner
public final class OwnerFactory extends Lambda implements Function0 {
    public OwnerFactory(Fragment fragment){
        super(0);
        this.fragment = fragment;
    }

    final Fragment fragment;

    /**
     * Returns the same fragment on every call.
     */
    @Override
    public final Fragment invoke() {
        return fragment;
    }
}
