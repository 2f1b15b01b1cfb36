package app.articles;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import oh.a_2;

import ph.h0_2;
import ph.q_2;

/**
 * Creates the ArticlesViewModel factory lazily. The owner is only requested when c() runs, not at
 * construction.
 */
public final class ViewModelCreator extends q_2 implements a_2 {
    final a_2 ownerProvider;
    final dj.a_2 qualifier;
    final a_2 parameters;
    final fj.a_2 scope;

    public ViewModelCreator(a_2 ownerProducer, dj.a_2 qualifierValue, a_2 parametersProducer, fj.a_2 scopeValue) {
        super(0);
        this.ownerProvider = ownerProducer;
        this.qualifier = qualifierValue;
        this.parameters = parametersProducer;
        this.scope = scopeValue;
    }

    @Override
    public final ViewModelProvider.Factory c() {
        // The owner must implement ViewModelStoreOwner, otherwise this cast throws
        // ClassCastException.
        return ri.a_2.a((ViewModelStoreOwner) this.ownerProvider.c(), h0_2.b(ArticlesViewModel.class), this.qualifier, this.parameters, null, this.scope);
    }
}
