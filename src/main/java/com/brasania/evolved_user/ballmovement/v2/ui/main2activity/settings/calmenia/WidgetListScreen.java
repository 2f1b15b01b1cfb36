/*
 * Innermost composable body of the widget screen. It reads the activity's view model through
 * WidgetPreferencesList.getViewModel and passes it, with an OnNavigateReference bound to the same
 * activity, to WidgetListKt.Greeting2. Events raised there therefore reach onNavigate, and invoke
 * unpacks the Composer and the $changed flags.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.calmenia;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.calmenia.screens.WidgetListKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class WidgetListScreen extends Lambda implements Function2 {
    WidgetListScreen(WidgetPreferencesList list) {
        super(2);
        this.list = list;
    }

    final WidgetPreferencesList list;

    public final void WidgetListScreen(Composer $composer, int $changed) {
        // This uses the same skip test as SurfaceContent: when ($changed & 11) == 2 and
        // $composer.t() returns true, only $composer.x() runs.
        if ((($changed & 11) == 2) && $composer.t()) {
            $composer.x();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(1853795545, $changed, -1, "com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.calmenia.WidgetPreferencesList.onCreate.<anonymous>.<anonymous>.<anonymous> (WidgetPreferencesList.kt:31)");
            }
            WidgetPreferencesViewModel viewModel = WidgetPreferencesList.getViewModel(list);
            // The field stays null until onCreate assigns it. In that case Intrinsics throws
            // UninitializedPropertyAccessException naming the field, so Greeting2 never gets a
            // null view model from here.
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("widgetPreferencesListViewModel");
                viewModel = null;
            }
            // Each run of this body creates a fresh OnNavigateReference bound to the same
            // activity.
            WidgetListKt.Greeting2("Android", null, viewModel, new OnNavigateReference(list), $composer, 518, 2);
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        WidgetListScreen((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
