/*
 * Zero-argument callback that returns the captured activity's ViewModelStore.
 * WidgetPreferencesList gives it to ViewModelLazy as the store source, so the view model is kept
 * in that activity's store.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.calmenia;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        // A null store throws here instead of reaching ViewModelLazy.
        final ViewModelStore viewModelStore = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
