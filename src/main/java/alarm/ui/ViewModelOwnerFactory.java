/*
 * Lazily builds the Koin ViewModelProvider.Factory for MainViewModel.
 */
package alarm.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ViewModelOwnerFactory extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Qualifier qualifier;
    final Scope scope;
    final Function0 ownerProvider;
    final Function0 parameters;

    public ViewModelOwnerFactory(Function0 ownerProvider, Qualifier qualifier, Function0 parameters, Scope scope) {
        super(0);
        this.ownerProvider = ownerProvider;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.scope = scope;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // On each call it asks ownerProvider for the owner and casts it to ViewModelStoreOwner. It
        // then hands the MainViewModel class, qualifier, parameters and Koin scope to Koin's
        // getViewModelFactory. AlarmFragment passes null for both the qualifier and the
        // parameters.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerProvider.invoke();
        return GetViewModelFactoryKt.getViewModelFactory(owner, Reflection.getOrCreateKotlinClass(MainViewModel.class), qualifier, parameters, null, scope);
    }
}
