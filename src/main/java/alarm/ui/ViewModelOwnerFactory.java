package alarm.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import di.qualifier.InjectionQualifier;
import di.scope.InjectionScope;
import di.viewmodel.ViewModelResolver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Always produces the factory for MainViewModel. Qualifier and parameters pass through unchanged,
 * and AlarmFragment passes null for both.
 */
public final class ViewModelOwnerFactory extends Lambda implements Function0<ViewModelProvider.Factory> {
    final InjectionQualifier qualifier;
    final InjectionScope scope;
    final Function0 ownerProvider;
    final Function0 parameters;

    public ViewModelOwnerFactory(Function0 ownerProvider, InjectionQualifier qualifier, Function0 parameters, InjectionScope scope) {
        super(0);
        this.ownerProvider = ownerProvider;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.scope = scope;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The owner is read when invoke runs. It must be a ViewModelStoreOwner, or this cast
        // throws ClassCastException.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerProvider.invoke();
        return ViewModelResolver.resolve(owner, Reflection.getOrCreateKotlinClass(MainViewModel.class), qualifier, parameters, null, scope);
    }
}
