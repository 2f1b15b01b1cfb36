package app.belrenia.compose;

import androidx.compose.foundation.layout.SizeKt;

import kotlin.Unit;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MaterialTheme;

import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.ui.unit.Dp;

/**
 * Lays out item and a control bound to onDeleteClick inside a full-width row that reacts to
 * onItemClick.
 */
public abstract class ListItemsKt {
    /**
     * changed packs one three-bit slot per parameter: mask 14 (bits 1-3) for item, 112 (bits 4-6)
     * for onItemClick and 896 (bits 7-9) for onDeleteClick. A slot the caller left at 0 is filled
     * here from the composer's answer: 4 or 2, scaled to the slot.
     */
    public static final void MyListItem(
            final String item,
            final kotlin.jvm.functions.Function0 onItemClick,
            final kotlin.jvm.functions.Function0 onDeleteClick,
                                        Composer composer,
                                        final int changed) {
        final int dirtyFirst;
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        Intrinsics.checkNotNullParameter(onDeleteClick, "onDeleteClick");
        Composer startedComposer = composer.p(-757266646);
        if ((changed & 14) == 0) {
            dirtyFirst = (startedComposer.R(item) ? 4 : 2) | changed;
        } else {
            dirtyFirst = changed;
        }
        int clickBits = changed & 112;
        int dirty = dirtyFirst;
        if (clickBits == 0) {
            dirty |= startedComposer.k(onItemClick) ? 32 : 16;
        }
        if ((896 & changed) == 0) {
            dirty |= startedComposer.k(onDeleteClick) ? 256 : 128;
        }
        // 731 is binary 1011011011 and 146 is 0010010010. The test holds only when every slot
        // reads 2, so no parameter is flagged as changed, and only then, with t() true, is the
        // body skipped through x().
        if ((dirty & 731) == 146 && startedComposer.t()) {
            startedComposer.x();
        } else {
            if (androidx.compose.runtime.ComposerKt.H()) {
                androidx.compose.runtime.ComposerKt.Q(
                        -757266646,
                        dirty,
                        -1,
                        "com.example.app.ballmovement.v2.ui.activity.dynamicsetupbreathwork.views.MyListItem (ListItems.kt:21)");
            }
            Modifier modifierCompanion = Modifier.a_5;
            // full width, clickable row with horizontal and vertical padding
            Modifier modifier = androidx.compose.foundation.layout.PaddingKt.j(androidx.compose.foundation.ClickableKt.d(SizeKt.h(modifierCompanion, 0.0F, 1, null), false, null, null, onItemClick, 7, null), Dp.j(16), Dp.j(12));
            androidx.compose.ui.Alignment.c_3 centerVertically = androidx.compose.ui.Alignment.a.i();
            MeasurePolicy measurePolicy = RowKt.b(androidx.compose.foundation.layout.Arrangement.a.e(), centerVertically, startedComposer, 48);
            int compositeKeyHash = ComposablesKt.a(startedComposer, 0);
            CompositionLocalMap localMap = startedComposer.D();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.e(startedComposer, modifier);
            androidx.compose.ui.node.ComposeUiNode.a_2 factory = androidx.compose.ui.node.ComposeUiNode.m;
            kotlin.jvm.functions.Function0 constructor = factory.a();
            if (!(startedComposer.u() instanceof androidx.compose.runtime.Applier)) {
                ComposablesKt.c();
            }
            startedComposer.s();
            if (startedComposer.l()) {
                startedComposer.m(constructor);
            } else {
                startedComposer.G();
            }
            Composer updater = Updater.a(startedComposer);
            Updater.b(updater, measurePolicy, factory.c());
            Updater.b(updater, localMap, factory.e());
            kotlin.jvm.functions.Function2 setCompositeKeyHash = factory.b();
            // The key hash is written only when l() is true or the stored value differs from
            // compositeKeyHash.
            if (updater.l() || !Intrinsics.areEqual(updater.f(), Integer.valueOf(compositeKeyHash))) {
                updater.I(Integer.valueOf(compositeKeyHash));
                updater.r(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            Updater.b(updater, materialized, factory.d());
            // dirtyFirst & 14 passes item's slot on as is, because item is the first argument here
            // too. In the padding call, mask 11 (binary 1011) leaves the first, second and fourth
            // values at their defaults, so only the third value, 8, is applied.
            TextKt.b(
                    item,
                    androidx.compose.foundation.layout.PaddingKt.m(
                            RowScope.b(RowScopeInstance.a, modifierCompanion, 1.0F, false, 2, null),
                            0.0F,
                            0.0F,
                            Dp.j((float) 8),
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
                    MaterialTheme.a.c(startedComposer, MaterialTheme.b).a(),
                    startedComposer,
                    dirtyFirst & 14,
                    384,
                    61436);
            // (dirty >> 6) & 14 moves onDeleteClick's slot (mask 896) down into the first-argument
            // slot, because onDeleteClick is the first argument here.
            IconButtonKt.a(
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
            if (androidx.compose.runtime.ComposerKt.H()) {
                androidx.compose.runtime.ComposerKt.P();
            }
        }
        // When w() returns null, no restart lambda is registered.
        ScopeUpdateScope scope = startedComposer.w();
        if (scope != null) {
            scope.a(
                    new kotlin.jvm.functions.Function2() {

                        @Override
                        public Object invoke(Object composer2, Object num) {
                            invoke(
                                    (Composer) composer2,
                                    ((Number) num).intValue());
                            return Unit.INSTANCE;
                        }

                        public final void invoke(Composer composer2, int changedFlags) {
                            // The lambda's own changedFlags are ignored. The original changed
                            // value, with bit 0 set, goes through RecomposeScopeImplKt.a before re-entering.
                            ListItemsKt.MyListItem(item, onItemClick, onDeleteClick, composer2, RecomposeScopeImplKt.a(changed | 1));
                        }
                    });
        }
    }
}
