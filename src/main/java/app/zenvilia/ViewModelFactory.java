package app.zenvilia;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

// Produces the Koin factory that creates BelreNiaViewModel
public final class ViewModelFactory extends Lambda implements Function0 {
    /**
     * Any argument may be null; the fragment passes null for both qualifier and parameters, so the
     * unqualified BelreNiaViewModel definition is used.
     */
    public ViewModelFactory(Function0 owner, Qualifier qualifier, Function0 parameters,
                     Scope scope) {
        super(0);
        this.ownerProducer = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.scope = scope;
    }

    final Function0 ownerProducer;
    final Qualifier qualifier;
    final Function0 parameters;
    final Scope scope;

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The cast requires the producer to return a ViewModelStoreOwner, which a Fragment is.
        return GetViewModelFactoryKt.getViewModelFactory(
                (ViewModelStoreOwner) ownerProducer.invoke(), Reflection.getOrCreateKotlinClass(BelreNiaViewModel.class), qualifier, parameters, null, scope);
    }
}
