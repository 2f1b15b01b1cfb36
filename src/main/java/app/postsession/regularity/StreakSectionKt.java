/*
 * Draws a card holding a column of three texts: a fixed streak heading from string resources, the
 * streak number in a changed font weight, and the caller's label. StreakSection opens a restart
 * group, works out which of its two parameters changed, and either skips or builds the card; the
 * card's body is ContentLambda, which emits the column node and its texts. When the group ends,
 * StreakSection registers RecomposeLambda, which calls it again with the same streak and label
 * whenever that scope has to be redrawn.
 */
package app.postsession.regularity;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import com.brasania.evolved_user.ballmovement.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class StreakSectionKt {
    /**
     * i is the streak, str is the label and i2 holds the changed flags passed by the caller.
     */
    public static final void StreakSection(final int i, final String str, Composer composer, final int i2) {
        int i3;
        Composer composer2;
        Intrinsics.checkNotNullParameter(str, "label");
        Composer composerStartRestartGroup = composer.startRestartGroup(1720597307);
        // Dirty flags: mark each parameter as changed or unchanged unless the caller already knows
        if ((i2 & 14) == 0) {
            // For the streak, 4 means changed and 2 means unchanged; when the caller has already
            // set these bits in i2, they are kept as given.
            i3 = (composerStartRestartGroup.changed(i) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 112) == 0) {
            // The label uses the next three bits: 32 when it changed, 16 when it did not.
            i3 |= composerStartRestartGroup.changed(str) ? 32 : 16;
        }
        // Skipping needs both parameters unchanged and no other bit set under the mask. With both
        // unchanged, i3 is 2 | 16 = 18, and 18 & 91 = 18, so the group is skipped if the composer
        // allows it. With a new streak, i3 is 4 | 16 = 20, and 20 & 91 = 16, so the card is
        // rebuilt.
        if (!((i3 & 91) != 18 || !composerStartRestartGroup.getSkipping())) {
            composerStartRestartGroup.skipToGroupEnd();
            composer2 = composerStartRestartGroup;
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1720597307, i3, -1, "com.examplecorp.evolved_user.ballmovement.v2.ui.activity.mainactivity.postsessionscreen.views.StreakSection (StreakSection.kt:20)");
            }
            Modifier cardModifier = SizeKt.h(Modifier.Companion, 0.0f, 1, null);
            CardDefaults cardDefaults = CardDefaults.INSTANCE;
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int i4 = MaterialTheme.$stable;
            int i5 = CardDefaults.$stable;
            // The computed flags, not the caller's raw ones, are captured for the card body so
            // that it can tell whether the label changed.
            final int i6 = i3;
            CardKt.Card(cardModifier, null, cardDefaults.b(materialTheme.getColorScheme(composerStartRestartGroup, i4 | 0).C(), 0L, 0L, 0L, composerStartRestartGroup, (i5 << 12) | 0, 14), null, null, ComposableLambdaKt.composableLambda(composerStartRestartGroup, 18227501, true, new ContentLambda(i, str, i6)), composerStartRestartGroup, 196614, 26);
            composer2 = composerStartRestartGroup;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                composer2 = composerStartRestartGroup;
            }
        }
        // A null result leaves nothing to register; otherwise RecomposeLambda is stored so this
        // scope can be run again on its own.
        ScopeUpdateScope scopeUpdateEndRestartGroup = composer2.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new RecomposeLambda(i, str, i2));
        }
    }

    /**
     * Holds the card's content, with the streak, the label and the flags computed in StreakSection
     * captured when it is created.
     */
    private static final class ContentLambda extends Lambda implements Function3 {
        final int $$changed;
        final int $streak;
        final String $label;

        ContentLambda(int i, String str, int i2) {
            super(3);
            this.$streak = i;
            this.$label = str;
            this.$$changed = i2;
        }

        @Override
        public Object invoke(Object obj, Object obj2, Object obj3) {
            content((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            return Unit.INSTANCE;
        }

        public final void content(ColumnScope cardScope, Composer composer, int i) {
            Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
            // The whole body is skipped when its flags masked with 81 equal 16 and the composer is
            // skipping.
            if ((i & 81) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(18227501, i, -1, "com.examplecorp.evolved_user.ballmovement.v2.ui.activity.mainactivity.postsessionscreen.views.StreakSection.<anonymous> (StreakSection.kt:26)");
            }
            Modifier modifierPadding = SizeKt.h(PaddingKt.i(Modifier.Companion, Dp.j(16)), 0.0f, 1, null);
            MeasurePolicy measurePolicyColumnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.f(), Alignment.Companion.g(), composer, 48);
            int iCurrentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materialize(composer, modifierPadding);
            ComposeUiNode.Companion executeBlock = ComposeUiNode.Companion;
            Function0 functionNode = executeBlock.getConstructor();
            // Calls invalidApplier when the composer's applier is not an Applier, before any node
            // is emitted.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            // startReusableNode must be matched by the endNode after the last text; a new node is
            // created while inserting, and the existing one is reused otherwise.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(functionNode);
            } else {
                composer.useNode();
            }
            Composer composerOwn = Updater.a(composer);
            Updater.b(composerOwn, measurePolicyColumnPolicy, executeBlock.getSetMeasurePolicy());
            Updater.b(composerOwn, localMap, executeBlock.getSetResolvedCompositionLocals());
            Function2 function2Setup = executeBlock.getSetCompositeKeyHash();
            // The key hash is written to the node only on first insert or when it differs from the
            // remembered value, so it is not rewritten on every recomposition.
            if (composerOwn.getInserting() || !Intrinsics.areEqual(composerOwn.rememberedValue(), iCurrentCompositeKeyHash)) {
                composerOwn.updateRememberedValue(iCurrentCompositeKeyHash);
                composerOwn.apply(iCurrentCompositeKeyHash, function2Setup);
            }
            Updater.b(composerOwn, modifierMaterialize, executeBlock.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            String strStringResource = StringResources_androidKt.stringResource(R.string.actual_streak, composer, 0);
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int i2 = MaterialTheme.$stable;
            TextKt.b(strStringResource, null, materialTheme.getColorScheme(composer, i2 | 0).o(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, materialTheme.getTypography(composer, i2 | 0).n(), composer, 0, 0, 65530);
            // The streak number is shown as plain decimal text, so 7 becomes "7".
            TextKt.b(String.valueOf(this.$streak), null, materialTheme.getColorScheme(composer, i2 | 0).o(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle.c(materialTheme.getTypography(composer, i2 | 0).e(), 0L, 0L, FontWeight.Companion.a(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null), composer, 0, 0, 65530);
            // Shifting the flags right by 3 and masking with 14 moves the label's bits into the
            // first-parameter position that Text reads. An unchanged label's 16 becomes 2, and a
            // changed label's 32 becomes 4.
            TextKt.b(this.$label, null, materialTheme.getColorScheme(composer, i2 | 0).o(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, (this.$$changed >> 3) & 14, 0, 131066);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * Restart entry for the scope, which replays StreakSection with the captured streak, the
     * captured label and the caller's original flags.
     */
    private static final class RecomposeLambda extends Lambda implements Function2 {
        final int $$changed;
        final int $streak;
        final String $label;

        RecomposeLambda(int i, String str, int i2) {
            super(2);
            this.$streak = i;
            this.$label = str;
            this.$$changed = i2;
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            content((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void content(Composer composer, int i) {
            // ORs 1 into the saved flags and passes the result through updateChangedFlags before
            // calling StreakSection again.
            StreakSectionKt.StreakSection(this.$streak, this.$label, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        }
    }
}
