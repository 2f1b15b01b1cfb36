/*
 * Builds one shared composable that resolves the back string resource and passes it, together with
 * the value built from n0.a_2.a, to IconKt.b. DynamicBelreNiaSetupComposables wraps INSTANCE under
 * key 2043437040, the same key handed to traceEventStart below.
 */
package app.belrenia.compose;

import com.brasania.evolved_user.ballmovement.R;

import ch.Unit;

import i2.StringResources_androidKt;

import oh.Function2;

import ph.Lambda;

import r0.IconKt;

import u0.Composer;
import u0.ComposerKt;

final class BackIconComposable extends Lambda implements Function2 {
    public static final BackIconComposable INSTANCE = new BackIconComposable();

    BackIconComposable() {
        super(2);
    }

    public final void render(Composer render, int p1) {
        // Skip when the inputs are unchanged
        if ((p1 & 0xB) == 2 && render.getSkipping()) {
            render.skipToGroupEnd();
        } else {
            // Start and end tracing both check isTraceInProgress, so each started trace event is
            // closed after the call.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2043437040, p1, -1, "com.brasania.evolved_user.ballmovement.v2.ui.activity.dynamicsetupbreathwork.views.ComposableSingletons$DynamicBelreNiaSetupScreenKt.lambda-1.<anonymous> (DynamicBelreNiaSetupScreen.kt:58)");
            }
            IconKt.b(o0.a_2.a(n0.a_2.a), StringResources_androidKt.stringResource(R.string.back, render, 0), null, 0L, render, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object object, Object object2) {
        // Unboxes the flags from any Number and forwards both arguments to render.
        this.render((Composer)object, ((Number)object2).intValue());
        return Unit.INSTANCE;
    }
}
