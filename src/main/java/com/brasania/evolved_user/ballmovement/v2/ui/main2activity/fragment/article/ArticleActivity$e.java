package com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.article;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's ViewModelStore, so the view model is scoped to this activity and
 * retained across configuration changes.
 */
public final class ArticleActivity$e extends Lambda implements Function0 {

    final ComponentActivity owner;

    public ArticleActivity$e(ComponentActivity owner) {
        super(0);

        this.owner = owner;
    }

    @Override
    public final ViewModelStore invoke() {
        return this.owner.getViewModelStore();
    }
}
