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

    final dj.a_2 qualifier;

    final Function0 parameters;

    final fj.a_2 koinScope;

    public ArticleActivity$d(ViewModelStoreOwner viewModelStoreOwner, dj.a_2 qualifier, Function0 parameters, fj.a_2 koinScope) {
        super(0);

        this.viewModelStoreOwner = viewModelStoreOwner;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.koinScope = koinScope;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner owner = this.viewModelStoreOwner;

        dj.a_2 currentQualifier = this.qualifier;

        Function0 currentParameters = this.parameters;

        fj.a_2 scope = this.koinScope;

        return ri.a_2.a(owner, Reflection.getOrCreateKotlinClass(ArticleViewModel.class), currentQualifier, currentParameters, null, scope);
    }
}
