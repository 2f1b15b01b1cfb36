/*
 * Zero-argument Kotlin function that always returns the fragment it was built with; the dialog
 * uses it as the owner producer for view model lookups.
 */
package affirmations2;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class FragmentOwnerProvider extends Lambda<Fragment> implements Function0<Fragment> {

    final Fragment fragment;

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
