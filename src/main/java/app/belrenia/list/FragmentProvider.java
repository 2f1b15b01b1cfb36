package app.belrenia.list;

import androidx.fragment.app.Fragment;

import oh.Function0;

import ph.Lambda;

/**
 * Supplies this fragment as the view model store owner for the lookup.
 */
final
class FragmentProvider extends Lambda implements Function0 {
    final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return fragment;
    }
}
