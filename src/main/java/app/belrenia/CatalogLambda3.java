/*
 * Singleton body stored as BelreNiaCatalogComposables.lambda3; invoke casts its arguments to m_2
 * and Number, calls content, and returns c0_2.a.
 */
package app.belrenia;

import ch.c0_2;
import oh.p_2;
import ph.q_2;
import r0.r0_2;
import u0.m_2;

/**
 * Passes the p0.a_2 image with the text "Add new belreNia" to r0_2.b, along with the fixed
 * numbers 48 and 12.
 */
final class CatalogLambda3 extends q_2 implements p_2 {
    public static final CatalogLambda3 instance = new CatalogLambda3();

    CatalogLambda3() {
        super(2);
    }

    public final void content(m_2 composer, int changed) {
        // changed 10 gives 10 & 11 = 10, so the body runs without asking composer.t(); only a
        // result of 2 consults t().
        if ((changed & 11) != 2 || !composer.t()) {
            if (u0.p_2.H()) {
                // -1844574504 is the same key lambda3 is registered with in
                // BelreNiaCatalogComposables.
                u0.p_2.Q(-1844574504, changed, -1, "com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworkcatalog.ComposableSingletons$BelreNiaCatalogScreenKt.lambda-3.<anonymous> (BelreNiaCatalogScreen.kt:120)");
            }
            r0_2.b(p0.a_2.a(n0.b_2.a.a()), "Add new belreNia", null, 0L, composer, 48, 12);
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
