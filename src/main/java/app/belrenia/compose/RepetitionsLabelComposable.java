/*
 * Builds one shared composable that resolves the repetitions string resource and passes it to
 * TextKt.b with every other argument at its default. EditItemDialogComposables wraps INSTANCE
 * under key -356914271, the same key given to traceEventStart. The generic invoke unboxes the
 * flags and forwards them here.
 */
package app.belrenia.compose;

import com.brasania.evolved_user.ballmovement.R;

import ch.Unit;

import i2.StringResources_androidKt;

import oh.Function2;

import ph.Lambda;

import r0.TextKt;

import u0.Composer;
import u0.ComposerKt;

final class RepetitionsLabelComposable extends Lambda implements Function2 {
    public static final RepetitionsLabelComposable INSTANCE = new RepetitionsLabelComposable();

    RepetitionsLabelComposable() {
        super(2);
    }

    public final void render(Composer render, int p1) {
        // Skip when the inputs are unchanged
        if ((p1 & 0xB) == 2 && render.getSkipping()) {
            render.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-356914271, p1, -1, "com.brasania.evolved_user.ballmovement.v2.ui.activity.dynamicsetupbreathwork.views.ComposableSingletons$EditItemDIalogKt.lambda-3.<anonymous> (EditItemDIalog.kt:114)");
            }
            // The string is looked up again on every run of the body, through the composer that
            // was passed in.
            TextKt.b(StringResources_androidKt.stringResource(R.string.repetitions, render, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, render, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object object, Object object2) {
        // Wrong argument types raise ClassCastException here rather than inside render.
        this.render((Composer)object, ((Number)object2).intValue());
        return Unit.INSTANCE;
    }
}
