package app.articles;

import androidx.fragment.app.Fragment;

import oh.a_2;

import ph.q_2;

/**
 * Returns the same fragment on every call. It serves as the owner for both the store and factory
 * lookups.
 */
public final class FragmentProvider extends q_2 implements a_2 {
    final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment c() {
        return this.fragment;
    }
}
