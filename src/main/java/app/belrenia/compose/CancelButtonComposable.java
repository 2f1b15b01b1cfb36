/*
 * Builds one shared composable with a RowScope receiver that resolves the cancel string resource
 * and passes it to TextKt.b, leaving every other argument at its default. The three-argument
 * generic invoke lets EditItemDialogComposables wrap INSTANCE under key -677993168. That key is
 * the same one given to traceEventStart here.
 */
package app.belrenia.compose;

import com.brasania.evolved_user.ballmovement.R;

import ch.Unit;

import i2.StringResources_androidKt;

import oh.Function3;

import ph.Intrinsics;
import ph.Lambda;

import r0.TextKt;

import u0.Composer;
import u0.ComposerKt;

import z.RowScope;

final class CancelButtonComposable extends Lambda implements Function3 {
    public static final CancelButtonComposable INSTANCE = new CancelButtonComposable();

    CancelButtonComposable() {
        super(3);
    }

    public final void render(RowScope ms, Composer render, int p2) {
        // A null receiver throws before the composer is touched, so render needs a RowScope even
        // when it would skip.
        Intrinsics.checkNotNullParameter((Object)ms, "$this$TextButton");
        // Skip when the inputs are unchanged
        if ((p2 & 0x51) == 16 && render.getSkipping()) {
            render.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-677993168, p2, -1, "com.brasania.evolved_user.ballmovement.v2.ui.activity.dynamicsetupbreathwork.views.ComposableSingletons$EditItemDIalogKt.lambda-2.<anonymous> (EditItemDIalog.kt:218)");
            }
            TextKt.b(StringResources_androidKt.stringResource(R.string.cancel, render, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, render, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object object, Object object2, Object object3) {
        // The argument order is receiver, composer, flags, and it must match render's order or the
        // casts fail.
        this.render((RowScope)object, (Composer)object2, ((Number)object3).intValue());
        return Unit.INSTANCE;
    }
}
