/*
 * Returns the activity's ViewModelStore when invoked. ViewModelLazy uses it, so
 * WidgetConfigViewModel is stored with the activity and the same instance is reused across
 * configuration changes.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.widgetpreferences;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WidgetPreferencesViewModelStoreGetter extends Lambda implements Function0 {
    final ComponentActivity activity;

    public WidgetPreferencesViewModelStoreGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        return store;
    }
}
