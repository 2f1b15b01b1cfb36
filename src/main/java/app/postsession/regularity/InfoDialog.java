/*
 * Shows an information dialog with a title, body text split into lines and one confirm button, or
 * emits nothing when show is false. showInfoDialog computes change flags, fills in defaulted
 * arguments, and passes onDismiss, the confirm-button, title and body lambdas and a
 * RoundedCornerShape built from Dp.j(16) to c_2.a. ConfirmButtonContent, TitleContent and
 * InfoTextContent each hold the values they draw and run only when the receiving code invokes
 * them. ReshowInfoDialog2 keeps every argument, including resolved defaults, so the runtime can
 * call showInfoDialog again during recomposition.
 */
package app.postsession.regularity;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.material3.ButtonKt;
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
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import app.theme.RespiraThemeKt;

import com.brasania.evolved_user.ballmovement.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import r0.c_2;

public abstract class InfoDialog {
    /**
     * The last two ints follow the Compose calling convention. $changed holds three flag bits per
     * parameter, with show in bits 1 to 3, infoText in 4 to 6 and so on, plus a force bit at bit
     * 0. $default has one bit per parameter: 1 for show, 2 for infoText, 4 for onDismiss, 8 for
     * title, 0x10 for titleColor and 0x20 for infoTextSize. A set bit means the caller left that
     * parameter to its default.
     */
    public static final void showInfoDialog(boolean show, String infoText, Function0<Unit> onDismiss, String title, long titleColor, long infoTextSize, Composer composer, int $changed, int $default) {
        int $dirty = $changed;
        // Opens the restart group. Each exit path, including the early return for a hidden dialog,
        // must close it with endRestartGroup.
        Composer $composer = composer.startRestartGroup(-214359897);
        // Change flags per parameter; bits of $default mark parameters left at their default values
        if (($default & 1) != 0) {
            // A defaulted show is flagged 6, the static code shifted into its slot, so it never
            // counts as changed.
            $dirty = $changed | 6;
        } else if (($changed & 0xe) == 0) {
            // The value is compared with the composer's stored one only when the caller supplied
            // no flag for this slot: 4 means changed, 2 unchanged.
            $dirty = ($composer.changed(show) ? 4 : 2) | $changed;
        }
        if (($default & 2) != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x70) == 0) {
            // Same scheme three bits higher: 32 means changed, 16 unchanged.
            $dirty |= $composer.changed(infoText) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x380) == 0) {
            // changedInstance compares the callback by identity. 256 means a different instance,
            // 128 the same one.
            $dirty |= $composer.changedInstance(onDismiss) ? 256 : 128;
        }
        String currentTitle;
        // Title's slot is bits 10 to 12 (0x1c00). A defaulted title is reported as unchanged
        // (1024), because its real value is only resolved in the defaults block below.
        if (($changed & 0x1c00) == 0) {
            int titleFlag;
            if (($default & 8) == 0) {
                currentTitle = title;
                if ($composer.changed(title)) {
                    titleFlag = 2048;
                } else {
                    titleFlag = 1024;
                }
            } else {
                currentTitle = title;
                titleFlag = 1024;
            }
            $dirty |= titleFlag;
        } else {
            currentTitle = title;
        }
        // 0x16db masks the force bit and two bits of each slot for show, infoText, onDismiss and
        // title. The value 1170 is 2 + 16 + 128 + 1024, the unchanged code for all four with no
        // force. Only then, and only if the composer allows it, is the body skipped. The
        // titleColor and infoTextSize slots are not in the mask.
        if (($dirty & 0x16db) == 1170 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            $composer.startDefaults();
            // Bit 0 is set by ReshowInfoDialog2 on a restart. While the stored defaults are still
            // valid, the defaults group is skipped and the arguments are used as passed, because
            // the restart lambda already captured the resolved values.
            if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                if (($default & 8) != 0) {
                    // Defaulted values come from this function, not the caller, so their change
                    // flags are cleared.
                    $dirty &= ~0x1c00;
                }
                $dirty = ($default & 0x10) != 0 ? $dirty & ~0xe000 : $dirty;
            } else {
                if (($default & 8) != 0) {
                    // A defaulted title is read from the how_does_it_work string resource. The
                    // flag clearing that follows keeps it out of the skip comparison.
                    currentTitle = StringResources_androidKt.stringResource(R.string.how_does_it_work, $composer, 0);
                    $dirty &= ~0x1c00;
                }
                if (($default & 0x10) != 0) {
                    // A defaulted titleColor is taken from the current MaterialTheme color scheme.
                    titleColor = MaterialTheme.INSTANCE.getColorScheme($composer, 0 | MaterialTheme.$stable).v();
                    $dirty &= ~0xe000;
                }
                if (($default & 0x20) != 0) {
                    // A defaulted infoTextSize becomes 16 sp. Its bits are not cleared here.
                    infoTextSize = TextUnitKt.getSp(16);
                }
            }
            $composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-214359897, $dirty, -1, "com.examplevendor.evolved_user.ballmovement.v2.ui.activity.mainactivity.postsessionscreen.views.InfoDialog (InfoDialog.kt:42)");
            }
            // A hidden dialog emits nothing, but it still closes the group and registers the
            // restart lambda. A later call with show set to true then recomposes here.
            if (!show) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope scope = $composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new ReshowInfoDialog2(show, infoText, onDismiss, currentTitle, titleColor, infoTextSize, $changed, $default));
                }
                return;
            }
            RoundedCornerShape shape = RoundedCornerShapeKt.c(Dp.j(16));
            // The button lambda is keyed and tracked by the composer. It captures $dirty so that
            // it can pass onDismiss's change flags on to the button.
            ComposableLambda confirmButton = ComposableLambdaKt.composableLambda($composer, 470505823, true, new ConfirmButtonContent(onDismiss, $dirty));
            // $dirty >> 6 & 0xe moves onDismiss's flags from bits 7 to 9 down to the first slot,
            // matching its position as c_2.a's first argument. For example, an unchanged onDismiss
            // (128) becomes 2.
            c_2.a(onDismiss, confirmButton, null, null, null,
                    ComposableLambdaKt.composableLambda($composer, -1276825381, true, new TitleContent(currentTitle, $dirty)),
                    ComposableLambdaKt.composableLambda($composer, 433825466, true, new InfoTextContent(infoText)),
                    shape, 0L, 0L, 0L, 0L, 0.0F, null, $composer,
                    $dirty >> 6 & 0xe | 0x1b0030, 0, 16156);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Lets the runtime recompose this dialog with the same arguments
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ReshowInfoDialog2(show, infoText, onDismiss, currentTitle, titleColor, infoTextSize, $changed, $default));
        }
    }

    /**
     * Confirm button content: a TextButton that calls onDismiss when clicked and shows the shared
     * OK label as its content.
     */
    private static final class ConfirmButtonContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
        final Function0<Unit> $onDismiss;
        final int $dirty;

        ConfirmButtonContent(Function0<Unit> onDismiss, int dirty) {
            super(2);
            this.$onDismiss = onDismiss;
            this.$dirty = dirty;
        }

        public final void invoke(Composer composer, int $changed) {
            // 11 masks the force bit and the first slot. A result of 2 means nothing changed, so
            // the content is skipped when the composer allows it.
            if (($changed & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(470505823, $changed, -1, "com.examplevendor.evolved_user.ballmovement.v2.ui.activity.mainactivity.postsessionscreen.views.InfoDialog.<anonymous> (InfoDialog.kt:84)");
            }
            // $dirty >> 6 & 0xe again maps onDismiss's flags into the first slot, which is
            // TextButton's onClick parameter.
            ButtonKt.TextButton(this.$onDismiss, null, false, null, null, null, null, null, null, InfoDialogComposables.INSTANCE.getOkButtonLambda(), composer, this.$dirty >> 6 & 0xe | 0x30000000, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        /**
         * Boxed bridge from the Function2 interface to the primitive invoke.
         */
        @Override
        public Unit invoke(Composer composer, Integer $changed) {
            invoke(composer, $changed.intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Title content: draws the title across the dialog with a 26 sp size, a font weight and font
     * family from the theme, and a color from the color scheme.
     */
    private static final class TitleContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
        final String $title;
        final int $dirty;

        TitleContent(String title, int dirty) {
            super(2);
            this.$title = title;
            this.$dirty = dirty;
        }

        public final void invoke(Composer composer, int $changed) {
            if (($changed & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1276825381, $changed, -1, "com.examplevendor.evolved_user.ballmovement.v2.ui.activity.mainactivity.postsessionscreen.views.InfoDialog.<anonymous> (InfoDialog.kt:54)");
            }
            Modifier modifierFillMaxWidth$default = SizeKt.h(Modifier.Companion, 0.0f, 1, null);
            int textAlign = TextAlign.Companion.a();
            FontFamily sofiaSansFontFamily = RespiraThemeKt.getSofiaSansFontFamily();
            FontWeight fontWeight = FontWeight.Companion.c();
            long fontSize = TextUnitKt.getSp(26);
            long color = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable | 0).v();
            // $dirty >> 9 & 0xe moves title's flags from bits 10 to 12 into the first slot of
            // TextKt.b, whose first argument is the title. For example, an unchanged title (1024)
            // becomes 2.
            TextKt.b(this.$title, modifierFillMaxWidth$default, color, fontSize, null, fontWeight, sofiaSansFontFamily, 0L, null, TextAlign.h(textAlign), 0L, 0, false, 0, 0, null, null, composer, this.$dirty >> 9 & 0xe | 0x1b0c30, 0, 130448);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        @Override
        public Unit invoke(Composer composer, Integer $changed) {
            invoke(composer, $changed.intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Body content: a column layout node in which each line of infoText is drawn as its own 16 sp
     * text.
     */
    private static final class InfoTextContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
        final String $infoText;

        InfoTextContent(String str) {
            super(2);
            this.$infoText = str;
        }

        public final void invoke(Composer composer, int $changed) {
            if (($changed & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(433825466, $changed, -1, "com.examplevendor.evolved_user.ballmovement.v2.ui.activity.mainactivity.postsessionscreen.views.InfoDialog.<anonymous> (InfoDialog.kt:66)");
            }
            // The column gets Dp.j(12) of padding from PaddingKt.m. The mask 13 marks which of the
            // four padding values keep their defaults.
            Modifier modifierPadding$default = PaddingKt.m(SizeKt.h(Modifier.Companion, 0.0f, 1, null), 0.0f, Dp.j(12), 0.0f, 0.0f, 13, null);
            String str = this.$infoText;
            MeasurePolicy measurePolicyColumnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materialize(composer, modifierPadding$default);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = node.getConstructor();
            // Emits the column's layout node
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            // On first composition the node is created; on later ones the existing node is reused.
            // The endNode call after the loop closes it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composerSetup = Updater.a(composer);
            Updater.b(composerSetup, measurePolicyColumnPolicy, node.getSetMeasurePolicy());
            Updater.b(composerSetup, localMap, node.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = node.getSetCompositeKeyHash();
            // The composite key hash is only pushed to the node when the node is new or the hash
            // differs from the remembered one. This avoids redundant updates.
            if (composerSetup.getInserting() || !Intrinsics.areEqual(composerSetup.rememberedValue(), compositeKeyHash)) {
                composerSetup.updateRememberedValue(compositeKeyHash);
                composerSetup.apply(compositeKeyHash, setCompositeKeyHash);
            }
            Updater.b(composerSetup, modifierMaterialize, node.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // This group wraps the variable number of children produced by the loop. It must be
            // balanced by the endReplaceableGroup after the loop.
            composer.startReplaceableGroup(-1125650044);
            // One text per line, with a small spacer between lines
            int index = 0;
            // StringsKt.lines splits on any line break. For example, "A\nB\nC" gives three texts
            // with two spacers, and an empty infoText gives one empty text and no spacer.
            for (Object item : StringsKt.lines(str)) {
                int nextIndex = index + 1;
                // index turns negative only after passing Integer.MAX_VALUE; that case goes to
                // throwIndexOverflow.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                String line = (String) item;
                FontFamily sofiaSansFontFamily = RespiraThemeKt.getSofiaSansFontFamily();
                FontWeight fontWeight = FontWeight.Companion.c();
                TextKt.b(line, null, 0L, TextUnitKt.getSp(16), null, fontWeight, sofiaSansFontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772544, 0, 130966);
                // The text is split again on each pass to find the last index, so no spacer
                // follows the final line.
                if (index < CollectionsKt.getLastIndex(StringsKt.lines(str))) {
                    SpacerKt.Spacer(SizeKt.i(Modifier.Companion, Dp.j(4)), composer, 6);
                }
                index = nextIndex;
            }
            composer.endReplaceableGroup();
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        @Override
        public Unit invoke(Composer composer, Integer $changed) {
            invoke(composer, $changed.intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Restart lambda. It stores the arguments of one showInfoDialog call, with defaults already
     * resolved, so the runtime can rerun it.
     */
    private static final class ReshowInfoDialog2 extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
        final long $infoTextSize;
        final String $infoText;
        final Function0<Unit> $onDismiss;
        final String $title;
        final long $titleColor;
        final int $$changed;
        final int $$default;
        final boolean $show;

        ReshowInfoDialog2(boolean z, String str, Function0<Unit> function0, String str2, long j, long j2, int $$changed, int $$default) {
            super(2);
            this.$show = z;
            this.$infoText = str;
            this.$onDismiss = function0;
            this.$title = str2;
            this.$titleColor = j;
            this.$infoTextSize = j2;
            this.$$changed = $$changed;
            this.$$default = $$default;
        }

        public final void invoke(Composer composer, int $composer) {
            // OR-ing in bit 0 forces the rerun past the skip check. It also takes the branch that
            // keeps the captured defaults; updateChangedFlags adjusts the stored flags for reuse.
            InfoDialog.showInfoDialog(this.$show, this.$infoText, this.$onDismiss, this.$title, this.$titleColor, this.$infoTextSize, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        }

        @Override
        public Unit invoke(Composer composer, Integer $composer) {
            invoke(composer, $composer.intValue());
            return Unit.INSTANCE;
        }
    }
}
