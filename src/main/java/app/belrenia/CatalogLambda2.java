package app.belrenia;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

/**
 * Passes the androidx.compose.material.icons.filled.ArrowBackKt image with the text "Back" to IconKt.b, along with the fixed trailing numbers 48
 * and 12.
 */
final class CatalogLambda2 extends Lambda implements Function2 {
    public static final CatalogLambda2 instance = new CatalogLambda2();

    CatalogLambda2() {
        super(2);
    }

    public final void content(Composer composer, int changed) {
        // When (changed & 11) equals 2 and composer.t() is true, only composer.x() runs.
        if ((changed & 11) != 2 || !composer.t()) {
            if (androidx.compose.runtime.ComposerKt.H()) {
                androidx.compose.runtime.ComposerKt.Q(-609957472, changed, -1, "com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworkcatalog.ComposableSingletons$BelreNiaCatalogScreenKt.lambda-2.<anonymous> (BelreNiaCatalogScreen.kt:110)");
            }
            IconKt.b(androidx.compose.material.icons.filled.ArrowBackKt.a(androidx.compose.material.icons.Icons.a.a()), "Back", null, 0L, composer, 48, 12);
            if (androidx.compose.runtime.ComposerKt.H()) {
                androidx.compose.runtime.ComposerKt.P();
            }
        } else {
            composer.x();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
