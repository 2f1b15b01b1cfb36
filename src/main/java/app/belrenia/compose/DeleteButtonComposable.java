/*
 * Builds one shared composable that passes the fixed literal "Supprimer" as the second argument to
 * IconKt.b. ListItemsComposables wraps INSTANCE under key -1380719351, which matches the trace key
 * below.
 */
package app.belrenia.compose;

import ch.Unit;

import oh.Function2;

import ph.Lambda;

import r0.IconKt;

import u0.Composer;
import u0.ComposerKt;

final class DeleteButtonComposable extends Lambda implements Function2 {
    public static final DeleteButtonComposable INSTANCE = new DeleteButtonComposable();

    DeleteButtonComposable() {
        super(2);
    }

    public final void render(Composer render, int p1) {
        // Skip when the inputs are unchanged
        if ((p1 & 0xB) == 2 && render.getSkipping()) {
            render.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1380719351, p1, -1, "com.brasania.evolved_user.ballmovement.v2.ui.activity.dynamicsetupbreathwork.views.ComposableSingletons$ListItemsKt.lambda-1.<anonymous> (ListItems.kt:38)");
            }
            // Unlike the other composables here, the text is a hard-coded string, so no resource
            // lookup happens.
            IconKt.b(p0.e_2.a(n0.b_2.a.a()), "Supprimer", null, 0L, render, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object object, Object object2) {
        this.render((Composer)object, ((Number)object2).intValue());
        return Unit.INSTANCE;
    }
}
