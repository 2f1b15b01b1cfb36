/*
 * Renders a notes block inside one column layout node: a label read from the notes string
 * resource, a Spacer sized from Dp.j(8), then b1_2.a. b1_2.a receives the notes text,
 * onNotesChange and the hint lambda from NotesSectionComposables. The section holds no state of
 * its own: notes comes in as a plain value and onNotesChange is handed on unchanged.
 * ReshowNotesSection keeps both arguments so the runtime can rerun the section by itself.
 */
package app.postsession.regularity;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;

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

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.brasania.evolved_user.ballmovement.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import r0.b1_2;

public abstract class NotesSection {
    /**
     * notes occupies bits 1 to 3 of $changed and onNotesChange bits 4 to 6; bit 0 forces a rerun.
     */
    public static final void showNotesSection(String notes, Function1<? super String, Unit> onNotesChange, Composer composer, int $changed) {
        int $dirty = $changed;
        // Opens the restart group that endRestartGroup closes below. The group is closed whether
        // the body ran or was skipped.
        Composer $composer = composer.startRestartGroup(1051941171);
        // Change flags for the two parameters
        if (($changed & 0xe) == 0) {
            // Compared with the stored value only when the caller gave no flag: 4 means changed, 2
            // unchanged.
            $dirty = ($composer.changed(notes) ? 4 : 2) | $changed;
        }
        // The callback is compared by identity: 32 means a different instance, 16 the same one.
        int $dirty1 = ($changed & 0x70) == 0 ? $dirty | ($composer.changedInstance(onNotesChange) ? 32 : 16) : $dirty;
        // 0x5b masks the force bit and two bits of each slot. 18 is 2 + 16, both parameters
        // unchanged, so the body is skipped when the composer allows it.
        if (($dirty1 & 0x5b) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1051941171, $dirty1, -1, "com.examplevendor.evolved_user.ballmovement.v2.ui.activity.mainactivity.postsessionscreen.views.NotesSection (NotesSectionScreen.kt:12)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifierFillMaxWidth$default = SizeKt.h(companion, 0.0f, 1, null);
            MeasurePolicy measurePolicyColumnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer, 0);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materialize($composer, modifierFillMaxWidth$default);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = node.getConstructor();
            // Emits the column's layout node
            if (!($composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            // The node is created on first composition and reused afterwards. The endNode call
            // after the children closes it.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Composer composerSetup = Updater.a($composer);
            Updater.b(composerSetup, measurePolicyColumnPolicy, node.getSetMeasurePolicy());
            Updater.b(composerSetup, localMap, node.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = node.getSetCompositeKeyHash();
            // The composite key hash is written to the node only when the node is new or the hash
            // changed since it was last remembered.
            if (composerSetup.getInserting() || !Intrinsics.areEqual(composerSetup.rememberedValue(), compositeKeyHash)) {
                composerSetup.updateRememberedValue(compositeKeyHash);
                composerSetup.apply(compositeKeyHash, setCompositeKeyHash);
            }
            Updater.b(composerSetup, modifierMaterialize, node.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // The label text is styled with a typography value from the current MaterialTheme.
            TextKt.b(StringResources_androidKt.stringResource(R.string.notes, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable | 0).n(), $composer, 0, 0, 65534);
            SpacerKt.Spacer(SizeKt.i(companion, Dp.j(8)), $composer, 6);
            // $dirty1 & 0xe and $dirty1 & 0x70 pass notes and onNotesChange flags unchanged,
            // because they are also b1_2.a's first two arguments.
            b1_2.a(notes, onNotesChange, SizeKt.k(SizeKt.h(companion, 0.0f, 1, null), Dp.j(120), 0.0f, 2, null), false, false, null, null,
                    NotesSectionComposables.INSTANCE.getHintLambda(), null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, null,
                    $composer, $dirty1 & 0xe | 0xc00180 | $dirty1 & 0x70, 0, 0, 8388472);
            // Closes the column node opened by startReusableNode. Its children must all be emitted
            // before this call.
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Lets the runtime recompose this section with the same arguments
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ReshowNotesSection(notes, onNotesChange, $changed));
        }
    }

    private static final class ReshowNotesSection extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
        final int $$changed;
        final String $notes;
        final Function1<? super String, Unit> $onNotesChange;

        ReshowNotesSection(String str, Function1<? super String, Unit> function1, int $$changed) {
            super(2);
            this.$notes = str;
            this.$onNotesChange = function1;
            this.$$changed = $$changed;
        }

        /**
         * OR-ing in bit 0 forces the rerun past the skip check. updateChangedFlags adjusts the
         * stored flags for reuse.
         */
        public final void invoke(Composer composer, int $force) {
            NotesSection.showNotesSection(this.$notes, this.$onNotesChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        }

        @Override
        public Unit invoke(Composer composer, Integer $force) {
            invoke(composer, $force.intValue());
            return Unit.INSTANCE;
        }
    }
}
