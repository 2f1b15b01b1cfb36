package app.taltano;

import androidx.compose.foundation.layout.SizeKt;

import kotlin.Unit;

import com.brasania.evolved_user.ballmovement.R;
import com.brasania.evolved_user.ballmovement.v2.data.model.TaltaNoPreferencesDataModel;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Updater;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

public abstract class PreferencesDialog {
    /**
     * Dialog with three toggles (streak, notes, daily practice), seeded from the prefs model.
     * Confirming hands onConfirm a new model built from all four states. Nothing here edits the
     * percentage state, so it comes back exactly as it was seeded.
     */
    public static final void ShowDialog(final TaltaNoPreferencesDataModel taltaNoPreferencesDataModel, final kotlin.jvm.functions.Function0 onDismiss, final Function1 onConfirm, Composer composer, final int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(taltaNoPreferencesDataModel, "prefs");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        // The same number is passed to the trace call below; keep the two equal when editing.
        Composer dialogComposer = composer.p(1817579077);
        // Skips the body when no parameter changed and the composer allows skipping
        if ((changed & 0xe) == 0) {
            // Each parameter owns three bits of dirty: 0xe for prefs, 0x70 for onDismiss, 0x380
            // for onConfirm. A bit group is only probed here when the caller left it zero. A true
            // check sets the higher value (4, 32, 256) and a false check sets the lower one (2,
            // 16, 128).
            dirty = (dialogComposer.R(taltaNoPreferencesDataModel) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= dialogComposer.k(onDismiss) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= dialogComposer.k(onConfirm) ? 256 : 128;
        }
        // 146 is 2|16|128, meaning every parameter was reported unchanged. The mask 0x2db also
        // requires bit 0 and the other listed high bits to be clear. Only then, and only if t() is
        // true, is the body skipped via x().
        if ((dirty & 0x2db) == 146 && dialogComposer.t()) {
            dialogComposer.x();
        } else {
            if (androidx.compose.runtime.ComposerKt.H()) {
                androidx.compose.runtime.ComposerKt.Q(1817579077, dirty, -1, "com.exampleco.evolved_user.ballmovement.v2.ui.activity.mainactivity.postsessionscreen.PreferencesDialog (PreferencesDialog.kt:26)");
            }
            // The four states are created in the order streak, notes, percentage, daily practice.
            // Each state is built and stored with I() only when f() returns composerCompanion.a().
            // Otherwise the returned object is reused, and prefs is not read again for that flag.
            Object rememberedStreak = dialogComposer.f();
            Composer.a_2 composerCompanion = Composer.a;
            if (rememberedStreak == composerCompanion.a()) {
                rememberedStreak = SnapshotStateKt.h(Boolean.valueOf(taltaNoPreferencesDataModel.getDisplayStreak()), null, 2, null);
                dialogComposer.I(rememberedStreak);
            }
            // The casts assume the stored objects are MutableState. Any other object stored here would
            // throw ClassCastException.
            final MutableState streakState = (MutableState) rememberedStreak;
            Object rememberedNotes = dialogComposer.f();
            if (rememberedNotes == composerCompanion.a()) {
                rememberedNotes = SnapshotStateKt.h(Boolean.valueOf(taltaNoPreferencesDataModel.getDisplayNotes()), null, 2, null);
                dialogComposer.I(rememberedNotes);
            }
            final MutableState notesState = (MutableState) rememberedNotes;
            Object rememberedPercentage = dialogComposer.f();
            if (rememberedPercentage == composerCompanion.a()) {
                rememberedPercentage = SnapshotStateKt.h(Boolean.valueOf(taltaNoPreferencesDataModel.getDisplayPercentage()), null, 2, null);
                dialogComposer.I(rememberedPercentage);
            }
            // Only read, at confirm time: no toggle exists for this flag.
            final MutableState percentageState = (MutableState) rememberedPercentage;
            Object rememberedDailyPractice = dialogComposer.f();
            if (rememberedDailyPractice == composerCompanion.a()) {
                rememberedDailyPractice = SnapshotStateKt.h(Boolean.valueOf(taltaNoPreferencesDataModel.getDisplayDailyPractice()), null, 2, null);
                dialogComposer.I(rememberedDailyPractice);
            }
            final MutableState dailyPracticeState = (MutableState) rememberedDailyPractice;
            // The arguments to this call are onDismiss, the confirm content, three nulls, the
            // title, the body and androidx.compose.foundation.shape.RoundedCornerShapeKt.c(androidx.compose.ui.unit.Dp.j(24)). Their positions must stay matched to the
            // flag arithmetic at the end of the call.
            androidx.compose.material3.AndroidAlertDialog_androidKt.a(onDismiss, androidx.compose.runtime.internal.ComposableLambdaKt.b(dialogComposer, 29422333, true, new kotlin.jvm.functions.Function2() {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer innerComposer, int innerChanged) {
                    // 11 masks bits 0, 1 and 3. The content is skipped only when exactly bit 1
                    // remains and t() is true.
                    if ((innerChanged & 11) != 2 || !innerComposer.t()) {
                        if (androidx.compose.runtime.ComposerKt.H()) {
                            androidx.compose.runtime.ComposerKt.Q(29422333, innerChanged, -1, "com.exampleco.evolved_user.ballmovement.v2.ui.activity.mainactivity.postsessionscreen.PreferencesDialog.<anonymous> (PreferencesDialog.kt:38)");
                        }
                        // Uses | rather than || so all five R() checks run on every pass;
                        // short-circuiting would vary how many calls are made. The confirm lambda
                        // is rebuilt when any check is true or when nothing is stored yet.
                        boolean invalid = innerComposer.R(onConfirm) | innerComposer.R(notesState) | innerComposer.R(streakState) | innerComposer.R(percentageState) | innerComposer.R(dailyPracticeState);
                        Object onClick = innerComposer.f();
                        if (invalid || onClick == Composer.a.a()) {
                            onClick = new kotlin.jvm.functions.Function0() {
                                @Override
                                public Object c() {
                                    confirm();
                                    return Unit.INSTANCE;
                                }

                                public final void confirm() {
                                    // Arguments go in the order notes, streak, percentage, daily
                                    // practice. All four are boolean, so a swap would still
                                    // compile and silently mix up flags. The states are read at
                                    // click time, so the latest toggle positions are sent, not
                                    // those from composition.
                                    onConfirm.invoke(new TaltaNoPreferencesDataModel(PreferencesDialog.isNotesShown(notesState), PreferencesDialog.isStreakShown(streakState), PreferencesDialog.isPercentageShown(percentageState), PreferencesDialog.isDailyPracticeShown(dailyPracticeState)));
                                }
                            };
                            innerComposer.I(onClick);
                        }
                        androidx.compose.material3.ButtonKt.b((kotlin.jvm.functions.Function0) onClick, null, false, null, null, null, null, null, null, PreferencesDialogComposables.INSTANCE.getConfirmButtonContent(), innerComposer, 805306368, 510);
                        if (androidx.compose.runtime.ComposerKt.H()) {
                            androidx.compose.runtime.ComposerKt.P();
                        }
                    } else {
                        innerComposer.x();
                    }
                }
            }), null, null, null, PreferencesDialogComposables.INSTANCE.getTitleContent(), androidx.compose.runtime.internal.ComposableLambdaKt.b(dialogComposer, -115798056, true, new kotlin.jvm.functions.Function2() {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer innerComposer, int innerChanged) {
                    if ((innerChanged & 11) != 2 || !innerComposer.t()) {
                        if (androidx.compose.runtime.ComposerKt.H()) {
                            androidx.compose.runtime.ComposerKt.Q(-115798056, innerChanged, -1, "com.exampleco.evolved_user.ballmovement.v2.ui.activity.mainactivity.postsessionscreen.PreferencesDialog.<anonymous> (PreferencesDialog.kt:52)");
                        }
                        androidx.compose.ui.Modifier.a_2 modifierCompanion = androidx.compose.ui.Modifier.a_5;
                        androidx.compose.ui.Modifier columnModifier = SizeKt.h(modifierCompanion, 0.0f, 1, null);
                        androidx.compose.foundation.layout.Arrangement arrangement = androidx.compose.foundation.layout.Arrangement.a;
                        androidx.compose.foundation.layout.Arrangement.f_2 spacing = arrangement.m(androidx.compose.ui.unit.Dp.j(12));
                        androidx.compose.ui.Alignment.a_2 alignmentCompanion = androidx.compose.ui.Alignment.a;
                        MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.a(spacing, alignmentCompanion.k(), innerComposer, 6);
                        int columnHash = androidx.compose.runtime.ComposablesKt.a(innerComposer, 0);
                        CompositionLocalMap columnLocals = innerComposer.D();
                        // Every node below follows the same sequence: s(), then m(factory) when
                        // l() is true or G() otherwise, then the updater writes. Each s() must be
                        // matched by an O() further down.
                        androidx.compose.ui.Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.e(innerComposer, columnModifier);
                        androidx.compose.ui.node.ComposeUiNode.a_2 nodeCompanion = androidx.compose.ui.node.ComposeUiNode.m;
                        kotlin.jvm.functions.Function0 columnFactory = nodeCompanion.a();
                        if (!(innerComposer.u() instanceof androidx.compose.runtime.Applier)) {
                            androidx.compose.runtime.ComposablesKt.c();
                        }
                        innerComposer.s();
                        if (innerComposer.l()) {
                            innerComposer.m(columnFactory);
                        } else {
                            innerComposer.G();
                        }
                        Composer columnUpdater = Updater.a(innerComposer);
                        Updater.b(columnUpdater, columnPolicy, nodeCompanion.c());
                        Updater.b(columnUpdater, columnLocals, nodeCompanion.e());
                        kotlin.jvm.functions.Function2 columnHashSetter = nodeCompanion.b();
                        // The hash is written only on first insertion or when the stored value
                        // differs, so an unchanged hash triggers no r() call.
                        if (columnUpdater.l() || !Intrinsics.areEqual(columnUpdater.f(), Integer.valueOf(columnHash))) {
                            columnUpdater.I(Integer.valueOf(columnHash));
                            columnUpdater.r(Integer.valueOf(columnHash), columnHashSetter);
                        }
                        Updater.b(columnUpdater, columnMaterialized, nodeCompanion.d());
                        androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.a;
                        androidx.compose.ui.Modifier streakRowModifier = SizeKt.h(modifierCompanion, 0.0f, 1, null);
                        // The three rows share one policy shape and differ only in label, state
                        // and callback. A new row should copy this block whole, including its
                        // closing O().
                        MeasurePolicy streakRowPolicy = RowKt.b(arrangement.d(), alignmentCompanion.i(), innerComposer, 54);
                        int streakRowHash = androidx.compose.runtime.ComposablesKt.a(innerComposer, 0);
                        CompositionLocalMap streakRowLocals = innerComposer.D();
                        androidx.compose.ui.Modifier streakRowMaterialized = androidx.compose.ui.ComposedModifierKt.e(innerComposer, streakRowModifier);
                        kotlin.jvm.functions.Function0 streakRowFactory = nodeCompanion.a();
                        if (!(innerComposer.u() instanceof androidx.compose.runtime.Applier)) {
                            androidx.compose.runtime.ComposablesKt.c();
                        }
                        innerComposer.s();
                        if (innerComposer.l()) {
                            innerComposer.m(streakRowFactory);
                        } else {
                            innerComposer.G();
                        }
                        Composer streakRowUpdater = Updater.a(innerComposer);
                        Updater.b(streakRowUpdater, streakRowPolicy, nodeCompanion.c());
                        Updater.b(streakRowUpdater, streakRowLocals, nodeCompanion.e());
                        kotlin.jvm.functions.Function2 streakRowHashSetter = nodeCompanion.b();
                        if (streakRowUpdater.l() || !Intrinsics.areEqual(streakRowUpdater.f(), Integer.valueOf(streakRowHash))) {
                            streakRowUpdater.I(Integer.valueOf(streakRowHash));
                            streakRowUpdater.r(Integer.valueOf(streakRowHash), streakRowHashSetter);
                        }
                        Updater.b(streakRowUpdater, streakRowMaterialized, nodeCompanion.d());
                        RowScopeInstance rowScope = RowScopeInstance.a;
                        TextKt.b(androidx.compose.ui.res.StringResources_androidKt.a(R.string.display_streak, innerComposer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, innerComposer, 0, 0, 131070);
                        // Reads the current value during composition, so the toggle redraws from
                        // the state each time the state changes.
                        boolean isStreakShown = PreferencesDialog.isStreakShown(streakState);
                        boolean streakChanged = innerComposer.R(streakState);
                        Object onStreakChange = innerComposer.f();
                        // The change lambda is rebuilt only when R(streakState) is true or the
                        // slot is still empty; it closes over streakState, not the prefs model.
                        if (streakChanged || onStreakChange == Composer.a.a()) {
                            onStreakChange = new Function1() {
                                @Override
                                public Object invoke(Object checked) {
                                    onChanged(((Boolean) checked).booleanValue());
                                    return Unit.INSTANCE;
                                }

                                public final void onChanged(boolean checked) {
                                    // Writes only to local state; prefs is left untouched until
                                    // confirm builds a new model.
                                    PreferencesDialog.setStreakShown(streakState, checked);
                                }
                            };
                            innerComposer.I(onStreakChange);
                        }
                        androidx.compose.material3.SwitchKt.a(isStreakShown, (Function1) onStreakChange, null, null, false, null, null, innerComposer, 0, 124);
                        // Closes the streak row opened by s() above.
                        innerComposer.O();
                        // Empty group between the streak and notes rows
                        innerComposer.e(-733752472);
                        innerComposer.N();
                        androidx.compose.ui.Modifier notesRowModifier = SizeKt.h(modifierCompanion, 0.0f, 1, null);
                        MeasurePolicy notesRowPolicy = RowKt.b(arrangement.d(), alignmentCompanion.i(), innerComposer, 54);
                        int notesRowHash = androidx.compose.runtime.ComposablesKt.a(innerComposer, 0);
                        CompositionLocalMap notesRowLocals = innerComposer.D();
                        androidx.compose.ui.Modifier notesRowMaterialized = androidx.compose.ui.ComposedModifierKt.e(innerComposer, notesRowModifier);
                        kotlin.jvm.functions.Function0 notesRowFactory = nodeCompanion.a();
                        if (!(innerComposer.u() instanceof androidx.compose.runtime.Applier)) {
                            androidx.compose.runtime.ComposablesKt.c();
                        }
                        innerComposer.s();
                        if (innerComposer.l()) {
                            innerComposer.m(notesRowFactory);
                        } else {
                            innerComposer.G();
                        }
                        Composer notesRowUpdater = Updater.a(innerComposer);
                        Updater.b(notesRowUpdater, notesRowPolicy, nodeCompanion.c());
                        Updater.b(notesRowUpdater, notesRowLocals, nodeCompanion.e());
                        kotlin.jvm.functions.Function2 notesRowHashSetter = nodeCompanion.b();
                        if (notesRowUpdater.l() || !Intrinsics.areEqual(notesRowUpdater.f(), Integer.valueOf(notesRowHash))) {
                            notesRowUpdater.I(Integer.valueOf(notesRowHash));
                            notesRowUpdater.r(Integer.valueOf(notesRowHash), notesRowHashSetter);
                        }
                        Updater.b(notesRowUpdater, notesRowMaterialized, nodeCompanion.d());
                        TextKt.b(androidx.compose.ui.res.StringResources_androidKt.a(R.string.display_notes, innerComposer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, innerComposer, 0, 0, 131070);
                        boolean isNotesShown = PreferencesDialog.isNotesShown(notesState);
                        boolean notesChanged = innerComposer.R(notesState);
                        Object onNotesChange = innerComposer.f();
                        if (notesChanged || onNotesChange == Composer.a.a()) {
                            onNotesChange = new Function1() {
                                @Override
                                public Object invoke(Object checked) {
                                    onChanged(((Boolean) checked).booleanValue());
                                    return Unit.INSTANCE;
                                }

                                public final void onChanged(boolean checked) {
                                    PreferencesDialog.setNotesShown(notesState, checked);
                                }
                            };
                            innerComposer.I(onNotesChange);
                        }
                        androidx.compose.material3.SwitchKt.a(isNotesShown, (Function1) onNotesChange, null, null, false, null, null, innerComposer, 0, 124);
                        // Closes the notes row.
                        innerComposer.O();
                        androidx.compose.ui.Modifier dailyRowModifier = SizeKt.h(modifierCompanion, 0.0f, 1, null);
                        MeasurePolicy dailyRowPolicy = RowKt.b(arrangement.d(), alignmentCompanion.i(), innerComposer, 54);
                        int dailyRowHash = androidx.compose.runtime.ComposablesKt.a(innerComposer, 0);
                        CompositionLocalMap dailyRowLocals = innerComposer.D();
                        androidx.compose.ui.Modifier dailyRowMaterialized = androidx.compose.ui.ComposedModifierKt.e(innerComposer, dailyRowModifier);
                        kotlin.jvm.functions.Function0 dailyRowFactory = nodeCompanion.a();
                        if (!(innerComposer.u() instanceof androidx.compose.runtime.Applier)) {
                            androidx.compose.runtime.ComposablesKt.c();
                        }
                        innerComposer.s();
                        if (innerComposer.l()) {
                            innerComposer.m(dailyRowFactory);
                        } else {
                            innerComposer.G();
                        }
                        Composer dailyRowUpdater = Updater.a(innerComposer);
                        Updater.b(dailyRowUpdater, dailyRowPolicy, nodeCompanion.c());
                        Updater.b(dailyRowUpdater, dailyRowLocals, nodeCompanion.e());
                        kotlin.jvm.functions.Function2 dailyRowHashSetter = nodeCompanion.b();
                        if (dailyRowUpdater.l() || !Intrinsics.areEqual(dailyRowUpdater.f(), Integer.valueOf(dailyRowHash))) {
                            dailyRowUpdater.I(Integer.valueOf(dailyRowHash));
                            dailyRowUpdater.r(Integer.valueOf(dailyRowHash), dailyRowHashSetter);
                        }
                        Updater.b(dailyRowUpdater, dailyRowMaterialized, nodeCompanion.d());
                        TextKt.b(androidx.compose.ui.res.StringResources_androidKt.a(R.string.daily_practice_label, innerComposer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, innerComposer, 0, 0, 131070);
                        boolean isDailyPracticeShown = PreferencesDialog.isDailyPracticeShown(dailyPracticeState);
                        boolean dailyPracticeChanged = innerComposer.R(dailyPracticeState);
                        Object onDailyPracticeChange = innerComposer.f();
                        if (dailyPracticeChanged || onDailyPracticeChange == Composer.a.a()) {
                            onDailyPracticeChange = new Function1() {
                                @Override
                                public Object invoke(Object checked) {
                                    onChanged(((Boolean) checked).booleanValue());
                                    return Unit.INSTANCE;
                                }

                                public final void onChanged(boolean checked) {
                                    PreferencesDialog.setDailyPracticeShown(dailyPracticeState, checked);
                                }
                            };
                            innerComposer.I(onDailyPracticeChange);
                        }
                        androidx.compose.material3.SwitchKt.a(isDailyPracticeShown, (Function1) onDailyPracticeChange, null, null, false, null, null, innerComposer, 0, 124);
                        // Closes the daily practice row.
                        innerComposer.O();
                        // Closes the column opened before the streak row. Adding or removing a row
                        // must keep the s() and O() calls paired.
                        innerComposer.O();
                        if (androidx.compose.runtime.ComposerKt.H()) {
                            androidx.compose.runtime.ComposerKt.P();
                        }
                    } else {
                        innerComposer.x();
                    }
                }
            }), androidx.compose.foundation.shape.RoundedCornerShapeKt.c(androidx.compose.ui.unit.Dp.j(24)), 0L, 0L, 0L, 0L, 0.0f, null, dialogComposer, (dirty >> 3 & 0xe) | 0x1b0030, 0, 16156);
            if (androidx.compose.runtime.ComposerKt.H()) {
                androidx.compose.runtime.ComposerKt.P();
            }
        }
        // w() may return null; only a non-null result gets a restart lambda.
        ScopeUpdateScope scopeUpdate = dialogComposer.w();
        if (scopeUpdate != null) {
            scopeUpdate.a(new kotlin.jvm.functions.Function2() {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer innerComposer, int innerChanged) {
                    // Re-invokes with the three arguments captured from this call. It passes
                    // changed rather than dirty, with bit 0 set, so the parameter bits are
                    // re-derived on that pass.
                    PreferencesDialog.ShowDialog(taltaNoPreferencesDataModel, onDismiss, onConfirm, innerComposer, RecomposeScopeImplKt.a(changed | 1));
                }
            });
        }
    }

    public static final boolean isDailyPracticeShown(MutableState mutableState) {
        return readDailyPracticeState(mutableState);
    }

    public static final boolean isNotesShown(MutableState mutableState) {
        return readNotesState(mutableState);
    }

    public static final boolean isPercentageShown(MutableState mutableState) {
        return readPercentageState(mutableState);
    }

    public static final boolean isStreakShown(MutableState mutableState) {
        return readStreakState(mutableState);
    }

    /**
     * The state must hold a Boolean. Any other type throws ClassCastException, and null throws
     * NullPointerException on unboxing. States created in this class always start and stay
     * Boolean.
     */
    private static final boolean readDailyPracticeState(MutableState mutableState) {
        return ((Boolean) mutableState.getValue()).booleanValue();
    }

    private static final boolean readNotesState(MutableState mutableState) {
        return ((Boolean) mutableState.getValue()).booleanValue();
    }

    private static final boolean readPercentageState(MutableState mutableState) {
        return ((Boolean) mutableState.getValue()).booleanValue();
    }

    private static final boolean readStreakState(MutableState mutableState) {
        return ((Boolean) mutableState.getValue()).booleanValue();
    }

    public static final void setDailyPracticeShown(MutableState mutableState, boolean shown) {
        writeDailyPracticeState(mutableState, shown);
    }

    public static final void setNotesShown(MutableState mutableState, boolean shown) {
        writeNotesState(mutableState, shown);
    }

    public static final void setStreakShown(MutableState mutableState, boolean shown) {
        writeStreakState(mutableState, shown);
    }

    /**
     * Stores a boxed Boolean so the matching read can always cast and unbox it.
     */
    private static final void writeDailyPracticeState(MutableState mutableState, boolean shown) {
        mutableState.setValue(Boolean.valueOf(shown));
    }

    private static final void writeNotesState(MutableState mutableState, boolean shown) {
        mutableState.setValue(Boolean.valueOf(shown));
    }

    private static final void writeStreakState(MutableState mutableState, boolean shown) {
        mutableState.setValue(Boolean.valueOf(shown));
    }
}
