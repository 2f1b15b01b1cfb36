package app.dialog2;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.ProgressIndicatorKt;

import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

public abstract class LoaderViewKt {
    public static final void LoaderView(androidx.compose.runtime.Composer $composer, final int $changed) {
        $composer = $composer.p(-1643216622);
        // The loader takes no arguments, so a $changed of 0 is the only condition checked before
        // $composer.t() may skip the body.
        if (($changed == 0) && $composer.t()) {
            $composer.x();
        } else {
            if (androidx.compose.runtime.ComposerKt.H()) {
                androidx.compose.runtime.ComposerKt.Q(-1643216622, $changed, -1, "com.brasania.evolved_user.ballmovement.v2.ui.disney.LoaderView (LoaderView.kt:10)");
            }

            // Box layout node holding a centred progress indicator.
            Modifier boxModifier = androidx.compose.foundation.layout.SizeKt.f(Modifier.a_5, 0.0F, 1, null);
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.h(Alignment.a.e(), false);
            int compositeKeyHash = ComposablesKt.a($composer, 0);
            androidx.compose.runtime.CompositionLocalMap localMap = $composer.D();
            Modifier materializedModifier = ComposedModifierKt.e($composer, boxModifier);
            androidx.compose.ui.node.ComposeUiNode.a_2 nodeCompanion = androidx.compose.ui.node.ComposeUiNode.m;
            Function0 nodeFactory = nodeCompanion.a();
            if (!($composer.u() instanceof androidx.compose.runtime.Applier)) {
                ComposablesKt.c();
            }

            $composer.s();
            // A new node is built with nodeFactory only on the $composer.l() path. Otherwise the
            // existing node is kept through G().
            if ($composer.l()) {
                $composer.m(nodeFactory);
            } else {
                $composer.G();
            }

            androidx.compose.runtime.Composer updater = Updater.a($composer);
            Updater.b(updater, measurePolicy, nodeCompanion.c());
            Updater.b(updater, localMap, nodeCompanion.e());
            Function2 setKeyHash = nodeCompanion.b();
            // The key hash is written when the node is new or the stored value differs. This
            // avoids resetting an unchanged hash.
            if (updater.l() || !Objects.equals(updater.f(), compositeKeyHash)) {
                updater.I(compositeKeyHash);
                updater.r(compositeKeyHash, setKeyHash);
            }

            Updater.b(updater, materializedModifier, nodeCompanion.d());
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.a;
            // Progress indicator created with all of its defaults.
            ProgressIndicatorKt.a(null, 0L, 0.0F, 0L, 0, $composer, 0, 31);
            // Closes the node opened by $composer.s(). These two calls must stay paired.
            $composer.O();
            if (androidx.compose.runtime.ComposerKt.H()) {
                androidx.compose.runtime.ComposerKt.P();
            }
        }

        final ScopeUpdateScope endRestartGroup = $composer.w();
        if (endRestartGroup != null) {
            endRestartGroup.a((Function2<androidx.compose.runtime.Composer, Integer, Unit>) (composer, force) -> {
                // Re-invoked with $changed | 1 so the restart runs under the same flags.
                LoaderView(composer, RecomposeScopeImplKt.a($changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
