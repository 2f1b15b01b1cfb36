package com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.calmenia;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import oh.Function0;

import ph.Lambda;
import ph.Reflection;

/**
 * Produces the factory for WidgetPreferencesViewModel when ViewModelLazy first needs it. Qualifier
 * and parameters are passed through unchanged; this activity gives null for both.
 */
public final class CreationExtrasProvider extends Lambda implements Function0 {
    final ViewModelStoreOwner viewModelStoreOwner;
    final dj.a_2 qualifier;
    final Function0 parameters;
    final fj.a_2 scope;

    public CreationExtrasProvider(ViewModelStoreOwner viewModelStoreOwner, dj.a_2 qualifier, Function0 parameters, fj.a_2 scope) {
        super(0);
        this.viewModelStoreOwner = viewModelStoreOwner;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.scope = scope;
    }

    @Override
    public final ViewModelProvider.Factory c() {
        final ViewModelStoreOwner owner = this.viewModelStoreOwner;
        final dj.a_2 qualifier = this.qualifier;
        final Function0 parameters = this.parameters;
        final fj.a_2 scope = this.scope;
        return ri.a_2.a(owner, Reflection.b(WidgetPreferencesViewModel.class), qualifier, parameters, null, scope);
    }
}
