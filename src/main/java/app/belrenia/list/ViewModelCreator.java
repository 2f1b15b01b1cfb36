/*
 * Builds the Koin view model factory for BelreNiaListViewModel on demand. The owner is fetched
 * from ownerProvider at invoke time rather than at construction, and qualifier, parameters and
 * scope are passed through unchanged; the fragment supplies null for the first two.
 */
package app.belrenia.list;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final
class ViewModelCreator extends Lambda implements Function0 {
    final Function0 ownerProvider;
    final org.koin.core.qualifier.Qualifier qualifier;
    final org.koin.core.scope.Scope scope;
    final Function0 parameters;

    public ViewModelCreator(Function0 ownerProvider, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters, org.koin.core.scope.Scope scope) {
        super(0);
        this.ownerProvider = ownerProvider;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.scope = scope;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The provider's result must be a ViewModelStoreOwner, or this cast throws.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerProvider.invoke();

        org.koin.core.qualifier.Qualifier qualifier = this.qualifier;

        Function0 parameters = this.parameters;

        org.koin.core.scope.Scope scope = this.scope;

        ViewModelProvider.Factory factory = org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt.getViewModelFactory(
                owner,
                Reflection.getOrCreateKotlinClass(BelreNiaListViewModel.class),
                qualifier,
                parameters, null, scope);

        return factory;
    }
}
