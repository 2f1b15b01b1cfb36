package app.fullscreen.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

// Supplies the factory that creates the view model from the given scope.
public final class FullScreenDialogFragment$special$$inlined$viewModel$default$2 extends Lambda implements Function0 {
    final Function0 ownerProducer;
    final org.koin.core.qualifier.Qualifier qualifier;
    final Function0 parameters;
    final org.koin.core.scope.Scope scope;

    /**
     * The qualifier and parameters may be null, and this fragment passes null for both.
     */
    public FullScreenDialogFragment$special$$inlined$viewModel$default$2(Function0 ownerProducer, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters, org.koin.core.scope.Scope scope) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.scope = scope;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The owner is fetched only when the factory is requested, not at construction.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerProducer.invoke();
        // The fifth argument is always null here, and the scope comes from the fragment.
        return org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt.getViewModelFactory(owner, Reflection.getOrCreateKotlinClass(FullScreenViewModel.class), this.qualifier, this.parameters, null, this.scope);
    }
}
