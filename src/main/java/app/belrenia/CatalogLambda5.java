/*
 * Singleton body stored as BelreNiaCatalogComposables.lambda5; content passes p0.e_2's result, an
 * empty text, r1_2.b.h() and the numbers 3120 and 4 to r0_2.b.
 */
package app.belrenia;

import ch.c0_2;
import n1.r1_2;
import oh.p_2;
import ph.q_2;
import r0.r0_2;
import u0.m_2;

final class CatalogLambda5 extends q_2 implements p_2 {
    public static final CatalogLambda5 instance = new CatalogLambda5();

    CatalogLambda5() {
        super(2);
    }

    public final void content(m_2 composer, int changed) {
        // The body is skipped only when changed & 11 is 2 and composer.t() is true; composer.x()
        // runs then.
        if ((changed & 11) != 2 || !composer.t()) {
            if (u0.p_2.H()) {
                u0.p_2.Q(-1561637143, changed, -1, "com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworkcatalog.ComposableSingletons$BelreNiaCatalogScreenKt.lambda-5.<anonymous> (BelreNiaCatalogScreen.kt:335)");
            }
            // This call differs from CatalogLambda4's only in using p0.e_2 rather than p0.f_2.
            r0_2.b(p0.e_2.a(n0.b_2.a.a()), "", null, r1_2.b.h(), composer, 3120, 4);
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
