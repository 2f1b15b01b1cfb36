package app.articles;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import oh.a_2;

import ph.p_2;
import ph.q_2;

/**
 * Returns the owner's ViewModelStore on every call.
 */
public final class ViewModelStoreProvider extends q_2 implements a_2 {
    final a_2 ownerProvider;

    public ViewModelStoreProvider(a_2 ownerProducer) {
        super(0);
        this.ownerProvider = ownerProducer;
    }

    @Override
    public final ViewModelStore c() {
        // The owner must implement ViewModelStoreOwner, otherwise this cast throws
        // ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProvider.c()).getViewModelStore();
        p_2.e(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
