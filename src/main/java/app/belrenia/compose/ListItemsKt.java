/*
 * Draws one list row with Compose: a horizontal container whose modifier chain fills the width,
 * takes onItemClick and adds padding. It holds the item string and a second element wired to
 * onDeleteClick, with content from ListItemsComposables. The caller's changed flags, with empty
 * slots filled from startedComposer calls, decide whether the body is built or skipped. A restart
 * lambda registered at the end lets the row run again with the same arguments.
 */
package app.belrenia.compose;

import androidx.compose.foundation.layout.s_2;

import ch.c0_2;

import d2.e0_2;

import g1.i_2;

import ph.p_2;

import r0.g2_2;
import r0.q0_2;
import r0.t0_2;

import u0.d4_2;
import u0.j_2;
import u0.l2_2;
import u0.m_2;
import u0.x2_2;
import u0.y_2;

import z.g0_2;
import z.i0_2;
import z.j0_2;

import z2.h_2;

public abstract class ListItemsKt {
    public static final void MyListItem(
            final String item,
            final oh.a_2 onItemClick,
            final oh.a_2 onDeleteClick,
                                        m_2 composer,
                                        final int changed) {
        final int dirtyFirst;
        p_2.f(item, "item");
        p_2.f(onItemClick, "onItemClick");
        p_2.f(onDeleteClick, "onDeleteClick");
        m_2 startedComposer = composer.p(-757266646);
        // Each parameter has a three-bit slot in changed: mask 14 for item, 112 for onItemClick,
        // 896 for onDeleteClick. A zero slot is filled with 4 when startedComposer.R returns true
        // and with 2 otherwise.
        if ((changed & 14) == 0) {
            dirtyFirst = (startedComposer.R(item) ? 4 : 2) | changed;
        } else {
            dirtyFirst = changed;
        }
        int clickBits = changed & 112;
        int dirty = dirtyFirst;
        if (clickBits == 0) {
            // Same rule one slot up: 32 or 16 here, and 256 or 128 below for onDeleteClick.
            dirty |= startedComposer.k(onItemClick) ? 32 : 16;
        }
        if ((896 & changed) == 0) {
            dirty |= startedComposer.k(onDeleteClick) ? 256 : 128;
        }
        // 146 is 2 + 16 + 128, the values written when all three calls returned false. A slot
        // holding 4, 32 or 256 fails the test, so x() replaces the body only when none did and t()
        // is true.
        if ((dirty & 731) == 146 && startedComposer.t()) {
            startedComposer.x();
        } else {
            // H() guards this Q call and the P call after the body, so both run under the same
            // test.
            if (u0.p_2.H()) {
                u0.p_2.Q(
                        -757266646,
                        dirty,
                        -1,
                        "com.example.app.ballmovement.v2.ui.activity.dynamicsetupbreathwork.views.MyListItem (ListItems.kt:21)");
            }
            i_2 modifierCompanion = i_2.a_5;
            // full width, clickable row with horizontal and vertical padding
            i_2 modifier = androidx.compose.foundation.layout.p_2.j(androidx.compose.foundation.c_2.d(s_2.h(modifierCompanion, 0.0F, 1, null), false, null, null, onItemClick, 7, null), h_2.j(16), h_2.j(12));
            g1.c_2.c_3 centerVertically = g1.c_2.a.i();
            e0_2 measurePolicy = g0_2.b(z.b_2.a.e(), centerVertically, startedComposer, 48);
            int compositeKeyHash = j_2.a(startedComposer, 0);
            y_2 localMap = startedComposer.D();
            i_2 materialized = g1.h_2.e(startedComposer, modifier);
            f2.g_2.a_2 factory = f2.g_2.m;
            oh.a_2 constructor = factory.a();
            if (!(startedComposer.u() instanceof u0.f_2)) {
                j_2.c();
            }
            startedComposer.s();
            if (startedComposer.l()) {
                startedComposer.m(constructor);
            } else {
                startedComposer.G();
            }
            m_2 updater = d4_2.a(startedComposer);
            d4_2.b(updater, measurePolicy, factory.c());
            d4_2.b(updater, localMap, factory.e());
            oh.p_2 setCompositeKeyHash = factory.b();
            // The hash is stored and setCompositeKeyHash run only when l() is true or the value
            // from f() differs, so an unchanged hash skips both.
            if (updater.l() || !p_2.b(updater.f(), Integer.valueOf(compositeKeyHash))) {
                updater.I(Integer.valueOf(compositeKeyHash));
                updater.r(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            d4_2.b(updater, materialized, factory.d());
            // dirtyFirst & 14 passes item's slot on. In the padding call, mask 11 (binary 1011)
            // leaves the first, second and fourth values at their defaults, so only the third, 8,
            // applies.
            g2_2.b(
                    item,
                    androidx.compose.foundation.layout.p_2.m(
                            i0_2.b(j0_2.a, modifierCompanion, 1.0F, false, 2, null),
                            0.0F,
                            0.0F,
                            h_2.j((float) 8),
                            0.0F,
                            11,
                            null),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    true,
                    0,
                    0,
                    null,
                    t0_2.a.c(startedComposer, t0_2.b).a(),
                    startedComposer,
                    dirtyFirst & 14,
                    384,
                    61436);
            q0_2.a(
                    onDeleteClick,
                    null,
                    false,
                    null,
                    null,
                    ListItemsComposables.INSTANCE.getDeleteButtonLambda(),
                    startedComposer,
                    196608 | ((dirty >> 6) & 14),
                    30);
            startedComposer.O();
            if (u0.p_2.H()) {
                u0.p_2.P();
            }
        }
        x2_2 scope = startedComposer.w();
        // When w() returns a scope, the lambda re-runs MyListItem with the same three arguments
        // and changed with bit 0 set, passed through l2_2.a.
        if (scope != null) {
            scope.a(
                    new oh.p_2() {

                        @Override
                        public Object invoke(Object composer2, Object num) {
                            invoke(
                                    (m_2) composer2,
                                    ((Number) num).intValue());
                            return c0_2.a;
                        }

                        public final void invoke(m_2 composer2, int changedFlags) {
                            ListItemsKt.MyListItem(item, onItemClick, onDeleteClick, composer2, l2_2.a(changed | 1));
                        }
                    });
        }
    }
}
