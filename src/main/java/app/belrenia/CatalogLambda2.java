/*
 * Singleton body stored as BelreNiaCatalogComposables.lambda2, whose content passes the text
 * "Back" to r0_2.b.
 */
package app.belrenia;

import ch.c0_2;
import oh.p_2;
import ph.q_2;
import r0.r0_2;
import u0.m_2;

final class CatalogLambda2 extends q_2 implements p_2 {
    public static final CatalogLambda2 instance = new CatalogLambda2();

    CatalogLambda2() {
        super(2);
    }

    public final void content(m_2 composer, int changed) {
        // Same rule as CatalogLambda1: the body runs unless changed & 11 is 2 and composer.t() is
        // true, and composer.x() is called otherwise.
        if ((changed & 11) != 2 || !composer.t()) {
            if (u0.p_2.H()) {
                u0.p_2.Q(-609957472, changed, -1, "com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworkcatalog.ComposableSingletons$BelreNiaCatalogScreenKt.lambda-2.<anonymous> (BelreNiaCatalogScreen.kt:110)");
            }
            // Passes 0L in the fourth place and the numbers 48 and 12, the same as CatalogLambda3.
            r0_2.b(p0.b_2.a(n0.b_2.a.a()), "Back", null, 0L, composer, 48, 12);
            if (u0.p_2.H()) {
                u0.p_2.P();
            }
        } else {
            composer.x();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        content((m_2) obj, ((Number) obj2).intValue());
        return c0_2.a;
    }
}
