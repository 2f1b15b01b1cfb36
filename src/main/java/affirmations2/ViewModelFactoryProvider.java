/*
 * Deferred factory builder handed to createViewModelLazy; nothing is resolved until invoke runs.
 * invoke gets the store owner from ownerProducer, which must return a ViewModelStoreOwner or the
 * cast fails. It then asks Koin's getViewModelFactory for a factory that builds
 * AffirmationReminderViewModel in the stored scope. Qualifier and parameters are passed on
 * unchanged, and the dialog supplies null for both.
 */
package affirmations2;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

    final Function0 ownerProducer;
    final org.koin.core.qualifier.Qualifier qualifier;
    final Function0 parameters;
    final org.koin.core.scope.Scope scope;

    public ViewModelFactoryProvider(Function0 ownerProducer, org.koin.core.qualifier.Qualifier qualifier,
                             Function0 parameters, org.koin.core.scope.Scope scope) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.scope = scope;
    }


    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerProducer.invoke();
        org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        org.koin.core.scope.Scope scope = this.scope;
        // The target class is fixed here, so this provider only ever builds factories for
        // AffirmationReminderViewModel, whatever owner it is given.
        return org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt.getViewModelFactory(owner, Reflection.getOrCreateKotlinClass(AffirmationReminderViewModel.class),
                qualifier, parameters, null, scope);
    }

}
