package com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.article;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Factory producer handed to ViewModelLazy. It runs only when the store holds no ArticleViewModel
 * yet.
 */
public final class ArticleActivity$d extends Lambda implements Function0 {

    final ViewModelStoreOwner viewModelStoreOwner;

    final org.koin.core.qualifier.Qualifier qualifier;

    final Function0 parameters;

    final org.koin.core.scope.Scope koinScope;

    public ArticleActivity$d(ViewModelStoreOwner viewModelStoreOwner, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters, org.koin.core.scope.Scope koinScope) {
        super(0);

        this.viewModelStoreOwner = viewModelStoreOwner;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.koinScope = koinScope;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt.getViewModelFactory(this.viewModelStoreOwner, Reflection.getOrCreateKotlinClass(ArticleViewModel.class), this.qualifier, this.parameters, null, this.koinScope);
    }
}
