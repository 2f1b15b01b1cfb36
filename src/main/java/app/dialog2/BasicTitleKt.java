/*
 * Draws a title string through g2_2.b, passing the modifier and an o0_2 value built from a t0_2
 * lookup, w_2.f(24), r2.a0_2.b.a() and the shared titleFontFamily. It packs per-argument state
 * into a bit mask, runs the body only when that mask or $composer.t() calls for it, and registers
 * a lambda that reruns BasicTitle with the same arguments.
 */
package app.dialog2;

import com.brasania.evolved_user.ballmovement.R;

import g1.i_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import m2.o0_2;

import r0.g2_2;
import r0.t0_2;

import u0.l2_2;
import u0.x2_2;

import z2.w_2;

public abstract class BasicTitleKt {
    /**
     * Built once and shared by every BasicTitle call.
     */
    private static final r2.k_2 titleFontFamily = r2.l_2.
        a(r2.p_2.b(R.font.crimsontext_semibold, r2.a0_2.b.d(), 0, 0, 12, null));

    public static final void BasicTitle(i_2 modifier, String text, u0.m_2 $composer, final int $changed, final int $default) {
        int i = $changed;

        $composer = $composer.p(499229676);

        // Record which arguments changed since the last composition.
        if (($default & 1) != 0) {
            i = $changed | 6;
        } else if (($changed & 14) == 0) {
            i = ($composer.R(modifier) ? 4 : 2) | $changed;
        }

        if (($default & 2) != 0) {
            i |= 48;
        } else if (($changed & 112) == 0) {
            i |= $composer.R(text) ? 32 : 16;
        }

        // Mask 91 keeps bit 0 plus bits 1 and 3 for modifier and bits 4 and 6 for text. With
        // modifier defaulted (6) and text at 16, i = 22 and 22 & 91 = 18, so when t() is true only
        // x() runs. With text at 32, i = 34 and 34 & 91 = 2, so the body runs.
        if ((i & 91) != 18 || !$composer.t()) {
            if (($default & 1) != 0) {
                modifier = i_2.a_5;
            }

            if (u0.p_2.H()) {
                u0.p_2.Q(499229676, i, -1, "com.brasania.evolved_user.ballmovement.v2.ui.disney.BasicTitle (BasicTitle.kt:17)");
            }

            // g2_2.b takes text before modifier, so the final mask swaps the two slots: text's
            // 16/32/48 shift down to 2/4/6, and modifier's 2/4/6 shift up to 16/32/48.
            g2_2.b(
                text,
                modifier,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L, 0, false, 0,
                0,
                null,
                new o0_2(
                    t0_2.a.a($composer,
                        (t0_2.b | 0)).o(),
                    w_2.f(24),
                    r2.a0_2.b.a(),
                    null, null,
                    titleFontFamily,
                    null, 0L, null,
                    null, null, 0L,
                    null, null, null,
                    0, 0, 0L, null,
                    null, null, 0, 0, null, 16777176, null),
                $composer, (i >> 3 & 14) | (i << 3 & 112), 0, 65532);
            if (u0.p_2.H()) {
                u0.p_2.P();
            }
        } else {
            $composer.x();
        }

        x2_2 endRestartGroup = $composer.w();
        if (endRestartGroup != null) {
            // A final copy is needed because modifier may be reassigned above, and a lambda can
            // capture only effectively final locals.
            final i_2 titleModifier = modifier;
            // Recompose this title with the same arguments.
            endRestartGroup.a((Function2<u0.m_2, Integer, Unit>) (composer, force) -> {
                BasicTitle(titleModifier, text, composer, l2_2.a($changed | 1), $default);
                return Unit.INSTANCE;
            });
        }
    }
}
