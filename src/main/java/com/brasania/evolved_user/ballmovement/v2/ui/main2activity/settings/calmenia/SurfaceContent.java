/*
 * Composable body that places WidgetListScreen, bound to the same activity, inside a SurfaceKt.a
 * call. WidgetPreferencesList creates it within its themed content, and invoke unpacks the
 * Composer and the $changed flags from the generic two-argument call.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.calmenia;

import androidx.compose.foundation.layout.SizeKt;

import c1.ComposableLambdaKt;

import ch.Unit;

import g1.Modifier;

import oh.Function2;

import ph.Lambda;

import r0.MaterialTheme;
import r0.SurfaceKt;

import u0.Composer;
import u0.ComposerKt;

final class SurfaceContent extends Lambda implements Function2 {
    SurfaceContent(WidgetPreferencesList list) {
        super(2);
        this.list = list;
    }

    final WidgetPreferencesList list;

    public final void SurfaceContent(Composer $composer, int $changed) {
        // When $changed masked with 11 equals 2 and $composer.t() returns true, only $composer.x()
        // runs and the surface call below is skipped in this pass.
        if ((($changed & 11) == 2) && $composer.t()) {
            $composer.x();
        } else {
            // This Q call and the P call below sit under the same H() test and must stay paired.
            if (ComposerKt.H()) {
                ComposerKt.Q(-836887084, $changed, -1, "com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.calmenia.WidgetPreferencesList.onCreate.<anonymous>.<anonymous> (WidgetPreferencesList.kt:29)");
            }
            // The inner key 1853795545 matches the key WidgetListScreen reports to Q, and each run
            // wraps the same activity in a new WidgetListScreen.
            SurfaceKt.a(SizeKt.f(Modifier.a_5, 0.0f, 1, null), null, MaterialTheme.a.a($composer, MaterialTheme.b | 0).a(), 0L, 0.0f, 0.0f, null, ComposableLambdaKt.b($composer, 1853795545, true, new WidgetListScreen(list)), $composer, 12582918, 122);
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        SurfaceContent((Composer) p1, ((Number) p2).intValue());
        return Unit.a;
    }
}
