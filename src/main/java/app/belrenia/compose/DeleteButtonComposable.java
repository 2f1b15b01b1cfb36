package app.belrenia.compose;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class DeleteButtonComposable extends Lambda implements Function2 {
    public static final DeleteButtonComposable INSTANCE = new DeleteButtonComposable();

    DeleteButtonComposable() {
        super(2);
    }

    /**
     * Draws the delete icon; its description is a fixed literal, not a string resource.
     */
    public final void render(Composer render, int p1) {
        // Skip when the inputs are unchanged
        if ((p1 & 0xB) == 2 && render.getSkipping()) {
            render.skipToGroupEnd();
        } else {
            // Start and end are paired and run only while tracing is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1380719351, p1, -1, "com.brasania.evolved_user.ballmovement.v2.ui.activity.dynamicsetupbreathwork.views.ComposableSingletons$ListItemsKt.lambda-1.<anonymous> (ListItems.kt:38)");
            }
            IconKt.b(androidx.compose.material.icons.filled.DeleteKt.a(androidx.compose.material.icons.Icons.a.a()), "Supprimer", null, 0L, render, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * Casts the second argument to Number, so anything else throws ClassCastException.
     */
    @Override
    public Object invoke(Object object, Object object2) {
        this.render((Composer)object, ((Number)object2).intValue());
        return Unit.INSTANCE;
    }
}
