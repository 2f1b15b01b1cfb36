/*
 * Builds the ViewModelProvider.Factory for ArticlesViewModel through Koin on request. It uses the
 * owner from ownerProvider together with the stored qualifier, parameters producer and scope.
 */
package app.articles;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class ViewModelCreator extends Lambda implements Function0 {
    final Function0 ownerProvider;
    final org.koin.core.qualifier.Qualifier qualifier;
    final Function0 parameters;
    final org.koin.core.scope.Scope scope;

    public ViewModelCreator(Function0 ownerProducer, org.koin.core.qualifier.Qualifier qualifierValue, Function0 parametersProducer, org.koin.core.scope.Scope scopeValue) {
        super(0);
        this.ownerProvider = ownerProducer;
        this.qualifier = qualifierValue;
        this.parameters = parametersProducer;
        this.scope = scopeValue;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The owner producer is called only when the factory is requested, and its result must be
        // a ViewModelStoreOwner, or the cast throws. A null qualifier or null parameters producer
        // is passed through to Koin unchanged.
        return org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt.getViewModelFactory((ViewModelStoreOwner) this.ownerProvider.invoke(), Reflection.getOrCreateKotlinClass(ArticlesViewModel.class), this.qualifier, this.parameters, null, this.scope);
    }
}
