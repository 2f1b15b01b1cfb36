package com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.widgetpreferences;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.image3.WidgetConfigViewModel;

/**
 * Supplies the ViewModelProvider.Factory that ViewModelLazy calls on first access. It passes the
 * WidgetConfigViewModel class, qualifier, parameters and params to org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt.a. The activity passes
 * null for qualifier and parameters.
 */
public final class WidgetPreferencesViewModelFactory extends Lambda implements Function0 {
    final ViewModelStoreOwner owner;
    final org.koin.core.qualifier.Qualifier qualifier;
    final Function0 parameters;
    final org.koin.core.scope.Scope params;

    public WidgetPreferencesViewModelFactory(ViewModelStoreOwner owner, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters, org.koin.core.scope.Scope params) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.params = params;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt.getViewModelFactory(this.owner, Reflection.getOrCreateKotlinClass(WidgetConfigViewModel.class), this.qualifier, this.parameters, null, this.params);
    }
}
