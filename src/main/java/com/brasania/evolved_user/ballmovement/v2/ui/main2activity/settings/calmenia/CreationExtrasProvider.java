/*
 * Zero-argument callback that asks Koin's getViewModelFactory, on each invoke, for a
 * ViewModelProvider.Factory that builds WidgetPreferencesViewModel from the captured owner,
 * qualifier, parameters and scope. WidgetPreferencesList hands it to ViewModelLazy as the factory
 * producer.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.calmenia;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    /**
     * Captured at construction and read unchanged by invoke. WidgetPreferencesList passes null for
     * qualifier and parameters, so only the owner and its Koin scope carry information.
     */
    final ViewModelStoreOwner viewModelStoreOwner;
    final org.koin.core.qualifier.Qualifier qualifier;
    final Function0 parameters;
    final org.koin.core.scope.Scope scope;

    public CreationExtrasProvider(ViewModelStoreOwner viewModelStoreOwner, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters, org.koin.core.scope.Scope scope) {
        super(0);
        this.viewModelStoreOwner = viewModelStoreOwner;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.scope = scope;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        final ViewModelStoreOwner owner = this.viewModelStoreOwner;
        final org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
        final Function0 parameters = this.parameters;
        final org.koin.core.scope.Scope scope = this.scope;
        return org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt.getViewModelFactory(owner, Reflection.getOrCreateKotlinClass(WidgetPreferencesViewModel.class), qualifier, parameters, null, scope);
    }
}
