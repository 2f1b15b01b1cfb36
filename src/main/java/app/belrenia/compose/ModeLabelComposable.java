/*
 * Builds one shared composable that passes the literal "Mode" to TextKt.b with the other arguments
 * at their defaults. EditItemDialogComposables wraps INSTANCE under key 582281957, the same key
 * traced here.
 */
package app.belrenia.compose;

import ch.Unit;

import oh.Function2;

import ph.Lambda;

import r0.TextKt;

import u0.Composer;
import u0.ComposerKt;

final class ModeLabelComposable extends Lambda implements Function2 {
    public static final ModeLabelComposable INSTANCE = new ModeLabelComposable();

    ModeLabelComposable() {
        super(2);
    }

    public final void render(Composer render, int p1) {
        // Skip when the inputs are unchanged
        if ((p1 & 0xB) == 2 && render.getSkipping()) {
            render.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(582281957, p1, -1, "com.brasania.evolved_user.ballmovement.v2.ui.activity.dynamicsetupbreathwork.views.ComposableSingletons$EditItemDIalogKt.lambda-4.<anonymous> (EditItemDIalog.kt:246)");
            }
            // The label is a fixed literal, so it does not vary with any string resource.
            TextKt.b("Mode", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, render, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object object, Object object2) {
        // This is the entry point a Compose wrapper calls. It always returns Unit.INSTANCE.
        this.render((Composer)object, ((Number)object2).intValue());
        return Unit.INSTANCE;
    }
}
