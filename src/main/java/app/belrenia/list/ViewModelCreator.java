package app.belrenia.list;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import oh.Function0;

import ph.Lambda;
import ph.Reflection;

/**
 * Builds the view model factory only when invoked, so the owner is resolved at the time of the
 * lookup rather than at construction.
 */
final
class ViewModelCreator extends Lambda implements Function0 {
    final Function0 ownerProvider;
    final dj.a_2 qualifier;
    final fj.a_2 scope;
    final Function0 parameters;

    public ViewModelCreator(Function0 ownerProvider, dj.a_2 qualifier, Function0 parameters, fj.a_2 scope) {
        super(0);
        this.ownerProvider = ownerProvider;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.scope = scope;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerProvider.invoke();

        dj.a_2 qualifier = this.qualifier;

        Function0 parameters = this.parameters;

        fj.a_2 scope = this.scope;

        // Qualifier and parameters are passed through as given; the fragment passes null for both.
        ViewModelProvider.Factory factory = ri.a_2.a(
                owner,
                Reflection.getOrCreateKotlinClass(BelreNiaListViewModel.class),
                qualifier,
                parameters, null, scope);

        return factory;
    }
}
