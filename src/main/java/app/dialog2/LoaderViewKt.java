/*
 * Emits one layout node that takes no parameters. It resolves a modifier, a measure policy, a key
 * hash and the local map, then either m(nodeFactory) or G() runs on $composer. Those values are
 * written into the node through d4_2.b, and e1_2.a is emitted as its only child. As in BasicTitle,
 * the body may be skipped, and a restart lambda is registered whenever w() returns a group.
 */
package app.dialog2;

import d2.e0_2;

import g1.c_2;
import g1.h_2;
import g1.i_2;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import r0.e1_2;

import u0.d4_2;
import u0.j_2;
import u0.l2_2;
import u0.x2_2;

public abstract class LoaderViewKt {
    public static final void LoaderView(u0.m_2 $composer, final int $changed) {
        $composer = $composer.p(-1643216622);
        // With no parameters, $changed carries only the caller's bits; when it is zero and t() is
        // true, the whole body is replaced by x().
        if (($changed == 0) && $composer.t()) {
            $composer.x();
        } else {
            if (u0.p_2.H()) {
                u0.p_2.Q(-1643216622, $changed, -1, "com.brasania.evolved_user.ballmovement.v2.ui.disney.LoaderView (LoaderView.kt:10)");
            }

            // Box layout node holding a centred progress indicator.
            i_2 boxModifier = androidx.compose.foundation.layout.s_2.f(i_2.a_5, 0.0F, 1, null);
            e0_2 measurePolicy = androidx.compose.foundation.layout.f_2.h(c_2.a.e(), false);
            int compositeKeyHash = j_2.a($composer, 0);
            u0.y_2 localMap = $composer.D();
            i_2 materializedModifier = h_2.e($composer, boxModifier);
            f2.g_2.a_2 nodeCompanion = f2.g_2.m;
            Function0 nodeFactory = nodeCompanion.a();
            if (!($composer.u() instanceof u0.f_2)) {
                j_2.c();
            }

            $composer.s();
            if ($composer.l()) {
                $composer.m(nodeFactory);
            } else {
                $composer.G();
            }

            u0.m_2 updater = d4_2.a($composer);
            d4_2.b(updater, measurePolicy, nodeCompanion.c());
            d4_2.b(updater, localMap, nodeCompanion.e());
            Function2 setKeyHash = nodeCompanion.b();
            // The key hash is written only on the first pass (l() true) or when the stored f()
            // value differs, so an unchanged hash makes no I() or r() call.
            if (updater.l() || !Objects.equals(updater.f(), compositeKeyHash)) {
                updater.I(compositeKeyHash);
                updater.r(compositeKeyHash, setKeyHash);
            }

            d4_2.b(updater, materializedModifier, nodeCompanion.d());
            androidx.compose.foundation.layout.h_2 boxScope = androidx.compose.foundation.layout.h_2.a;
            // Every argument before $composer is left to its default: 31 sets the low five default
            // bits, one for each of the five leading arguments.
            e1_2.a(null, 0L, 0.0F, 0L, 0, $composer, 0, 31);
            $composer.O();
            if (u0.p_2.H()) {
                u0.p_2.P();
            }
        }

        final x2_2 endRestartGroup = $composer.w();
        if (endRestartGroup != null) {
            // The rerun passes $changed | 1 through l2_2.a, so it starts with bit 0 set.
            endRestartGroup.a((Function2<u0.m_2, Integer, Unit>) (composer, force) -> {
                LoaderView(composer, l2_2.a($changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
