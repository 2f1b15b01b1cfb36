/*
 * Singleton two-argument body stored as BelreNiaCatalogComposables.lambda1; invoke unpacks a
 * Composer and an int and hands them to content.
 */
package app.belrenia;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

/**
 * A two-argument lambda that passes nothing to r0_2.b. Its only calls are androidx.compose.runtime.ComposerKt.Q and P, guarded
 * by androidx.compose.runtime.ComposerKt.H().
 */
final class CatalogLambda1 extends Lambda implements Function2 {
    public static final CatalogLambda1 instance = new CatalogLambda1();

    CatalogLambda1() {
        super(2);
    }

    public final void content(Composer composer, int changed) {
        // The body runs unless changed & 11 equals 2 and composer.t() returns true: changed 2
        // gives 2 & 11 = 2 and defers to t(), while changed 3 gives 3 and always runs. Otherwise
        // composer.x() is called.
        if ((changed & 11) != 2 || !composer.t()) {
            if (androidx.compose.runtime.ComposerKt.H()) {
                androidx.compose.runtime.ComposerKt.Q(1152449089, changed, -1, "com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworkcatalog.ComposableSingletons$BelreNiaCatalogScreenKt.lambda-1.<anonymous> (BelreNiaCatalogScreen.kt:108)");
            }
            if (androidx.compose.runtime.ComposerKt.H()) {
                androidx.compose.runtime.ComposerKt.P();
            }
        } else {
            composer.x();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The second argument must be a Number; anything else throws ClassCastException.
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
