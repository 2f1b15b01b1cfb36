package app.belrenia;

import kotlin.Unit;
import androidx.compose.ui.graphics.Color;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

/**
 * Passes the p0.f_2 image with empty text and Color.b.h() to IconKt.b. Unlike the Back and Add
 * lambdas, the fourth argument is set and the trailing numbers are 3120 and 4.
 */
final class CatalogLambda4 extends Lambda implements Function2 {
    public static final CatalogLambda4 instance = new CatalogLambda4();

    CatalogLambda4() {
        super(2);
    }

    public final void content(Composer composer, int changed) {
        // The same rule applies: with (changed & 11) == 2 and composer.t() true, only composer.x()
        // runs.
        if ((changed & 11) != 2 || !composer.t()) {
            if (androidx.compose.runtime.ComposerKt.H()) {
                androidx.compose.runtime.ComposerKt.Q(1880310514, changed, -1, "com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworkcatalog.ComposableSingletons$BelreNiaCatalogScreenKt.lambda-4.<anonymous> (BelreNiaCatalogScreen.kt:326)");
            }
            IconKt.b(p0.f_2.a(androidx.compose.material.icons.Icons.a.a()), "", null, Color.b.h(), composer, 3120, 4);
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
