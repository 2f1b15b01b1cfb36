package app.belrenia;

import ch.c0_2;
import oh.p_2;
import ph.q_2;
import u0.m_2;

/**
 * A two-argument lambda that passes nothing to r0_2.b. Its only calls are u0.p_2.Q and P, guarded
 * by u0.p_2.H().
 */
final class CatalogLambda1 extends q_2 implements p_2 {
    public static final CatalogLambda1 instance = new CatalogLambda1();

    CatalogLambda1() {
        super(2);
    }

    public final void content(m_2 composer, int changed) {
        // When (changed & 11) equals 2 and composer.t() is true, only composer.x() runs.
        if ((changed & 11) != 2 || !composer.t()) {
            if (u0.p_2.H()) {
                u0.p_2.Q(1152449089, changed, -1, "com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworkcatalog.ComposableSingletons$BelreNiaCatalogScreenKt.lambda-1.<anonymous> (BelreNiaCatalogScreen.kt:108)");
            }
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
