/*
 * Shows a dialog that lets the user toggle display flags and hands the choices back as a new
 * TaltaNoPreferencesDataModel. ShowDialog seeds four boolean holders from the passed model and
 * draws a title, a body column with labelled rows for streak, notes and daily practice, and a
 * confirm button. Row callbacks write into the holders through the setX helpers, and the controls
 * read them back through the isX helpers. The confirm action reads all four holders and passes a
 * fresh model to onConfirm, while onDismiss goes straight to the dialog call. Bitmask tests on
 * changed decide whether the body is skipped, and a restart lambda re-enters ShowDialog with the
 * same arguments.
 */
package app.taltano;

import androidx.compose.foundation.layout.s_2;

import ch.c0_2;

import com.brasania.evolved_user.ballmovement.R;
import com.brasania.evolved_user.ballmovement.v2.data.model.TaltaNoPreferencesDataModel;

import d2.e0_2;

import oh.l_2;

import ph.p_2;

import r0.g2_2;

import u0.d4_2;
import u0.l2_2;
import u0.m_2;
import u0.n3_2;
import u0.q1_2;
import u0.x2_2;
import u0.y_2;

import z.g0_2;
import z.j0_2;

/**
 * Holds only static functions: ShowDialog draws the dialog, and each isX/setX pair wraps a private
 * read or write of one boolean holder so the rows and the confirm action share one access path.
 */
public abstract class PreferencesDialog {
    /**
     * The model only supplies starting values. onDismiss is forwarded as the first argument of the
     * dialog call, onConfirm receives a freshly built model on confirm, and changed carries
     * per-parameter bits from the caller that decide which of the checks below run.
     */
    public static final void ShowDialog(final TaltaNoPreferencesDataModel taltaNoPreferencesDataModel, final oh.a_2 onDismiss, final l_2 onConfirm, m_2 composer, final int changed) {
        int dirty = changed;
        p_2.f(taltaNoPreferencesDataModel, "prefs");
        p_2.f(onDismiss, "onDismiss");
        p_2.f(onConfirm, "onConfirm");
        m_2 dialogComposer = composer.p(1817579077);
        // Skips the body when no parameter changed and the composer allows skipping
        if ((changed & 0xe) == 0) {
            // Each parameter has three bits: the model uses 0xe, onDismiss 0x70 and onConfirm
            // 0x380. When the caller left a field at zero, R or k decides it here, setting 4, 32
            // or 256 for one answer and 2, 16 or 128 for the other; e.g. true from R gives 4 |
            // changed.
            dirty = (dialogComposer.R(taltaNoPreferencesDataModel) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= dialogComposer.k(onDismiss) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= dialogComposer.k(onConfirm) ? 256 : 128;
        }
        // The mask 0x2db keeps the low two bits of each field plus 512, and 146 is 2 | 16 | 128.
        // With the fields marked 2, 16 and 128 the test passes, and x() runs instead of the body
        // if t() is also true. A model marked 4 gives dirty 148, and 148 & 0x2db = 144, so the
        // body runs.
        if ((dirty & 0x2db) == 146 && dialogComposer.t()) {
            dialogComposer.x();
        } else {
            // The Q call here and the P call after the dialog are both gated on H() and bracket
            // the same branch, so add or remove them together.
            if (u0.p_2.H()) {
                u0.p_2.Q(1817579077, dirty, -1, "com.exampleco.evolved_user.ballmovement.v2.ui.activity.mainactivity.postsessionscreen.PreferencesDialog (PreferencesDialog.kt:26)");
            }
            // Each of the four flags gets its own holder from n3_2.h, seeded from the matching
            // model getter only when the value from f() equals composerCompanion.a(); otherwise
            // the object f() returned is used as is. The holders, not the model, carry edits from
            // the rows to the confirm action.
            Object rememberedStreak = dialogComposer.f();
            m_2.a_2 composerCompanion = m_2.a;
            if (rememberedStreak == composerCompanion.a()) {
                rememberedStreak = n3_2.h(Boolean.valueOf(taltaNoPreferencesDataModel.getDisplayStreak()), null, 2, null);
                dialogComposer.I(rememberedStreak);
            }
            // The four holder locals are final because the anonymous callbacks below capture them.
            final q1_2 streakState = (q1_2) rememberedStreak;
            Object rememberedNotes = dialogComposer.f();
            if (rememberedNotes == composerCompanion.a()) {
                rememberedNotes = n3_2.h(Boolean.valueOf(taltaNoPreferencesDataModel.getDisplayNotes()), null, 2, null);
                dialogComposer.I(rememberedNotes);
            }
            final q1_2 notesState = (q1_2) rememberedNotes;
            Object rememberedPercentage = dialogComposer.f();
            if (rememberedPercentage == composerCompanion.a()) {
                rememberedPercentage = n3_2.h(Boolean.valueOf(taltaNoPreferencesDataModel.getDisplayPercentage()), null, 2, null);
                dialogComposer.I(rememberedPercentage);
            }
            final q1_2 percentageState = (q1_2) rememberedPercentage;
            Object rememberedDailyPractice = dialogComposer.f();
            if (rememberedDailyPractice == composerCompanion.a()) {
                rememberedDailyPractice = n3_2.h(Boolean.valueOf(taltaNoPreferencesDataModel.getDisplayDailyPractice()), null, 2, null);
                dialogComposer.I(rememberedDailyPractice);
            }
            final q1_2 dailyPracticeState = (q1_2) rememberedDailyPractice;
            // The dialog call receives, in order: onDismiss, the confirm slot built below, three
            // nulls, the title from PreferencesDialogComposables, the body slot, a value from
            // e0.g_2.c with 24, and constant trailing values. The ids 29422333 and -115798056
            // given to c1.c_2.b match the numbers in each slot's own Q call.
            r0.c_2.a(onDismiss, c1.c_2.b(dialogComposer, 29422333, true, new oh.p_2() {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((m_2) composerArg, ((Number) changedArg).intValue());
                    return c0_2.a;
                }

                public final void invoke(m_2 innerComposer, int innerChanged) {
                    // 11 is binary 1011, so the masked value equals 2 only when bit 1 is set and
                    // bits 0 and 3 are clear. For example, innerChanged 2 with t() true takes the
                    // x() branch, while 3 or 10 always renders the button.
                    if ((innerChanged & 11) != 2 || !innerComposer.t()) {
                        if (u0.p_2.H()) {
                            u0.p_2.Q(29422333, innerChanged, -1, "com.exampleco.evolved_user.ballmovement.v2.ui.activity.mainactivity.postsessionscreen.PreferencesDialog.<anonymous> (PreferencesDialog.kt:38)");
                        }
                        // Uses | rather than || so R is called on all five captured values on
                        // every pass, instead of stopping at the first true.
                        boolean invalid = innerComposer.R(onConfirm) | innerComposer.R(notesState) | innerComposer.R(streakState) | innerComposer.R(percentageState) | innerComposer.R(dailyPracticeState);
                        Object onClick = innerComposer.f();
                        // The click handler is rebuilt when any of those five is reported changed
                        // or when f() yields the composerCompanion.a() value, and only the rebuilt
                        // handler is passed to I.
                        if (invalid || onClick == m_2.a.a()) {
                            onClick = new oh.a_2() {
                                @Override
                                public Object c() {
                                    confirm();
                                    return c0_2.a;
                                }

                                public final void confirm() {
                                    // The arguments go in the order notes, streak, percentage,
                                    // daily practice, which differs from the streak-first order in
                                    // which the holders were created; keep each isX call in its
                                    // slot when editing, or flags will be exchanged in the
                                    // confirmed model.
                                    onConfirm.invoke(new TaltaNoPreferencesDataModel(PreferencesDialog.isNotesShown(notesState), PreferencesDialog.isStreakShown(streakState), PreferencesDialog.isPercentageShown(percentageState), PreferencesDialog.isDailyPracticeShown(dailyPracticeState)));
                                }
                            };
                            innerComposer.I(onClick);
                        }
                        // The confirm action goes to r0.j_2.b as its first argument, together with
                        // the button content from PreferencesDialogComposables.
                        r0.j_2.b((oh.a_2) onClick, null, false, null, null, null, null, null, null, PreferencesDialogComposables.INSTANCE.getConfirmButtonContent(), innerComposer, 805306368, 510);
                        if (u0.p_2.H()) {
                            u0.p_2.P();
                        }
                    } else {
                        innerComposer.x();
                    }
                }
            }), null, null, null, PreferencesDialogComposables.INSTANCE.getTitleContent(), c1.c_2.b(dialogComposer, -115798056, true, new oh.p_2() {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((m_2) composerArg, ((Number) changedArg).intValue());
                    return c0_2.a;
                }

                public final void invoke(m_2 innerComposer, int innerChanged) {
                    // Same skip test as the confirm slot: the body is drawn unless innerChanged &
                    // 11 equals 2 and t() returns true.
                    if ((innerChanged & 11) != 2 || !innerComposer.t()) {
                        if (u0.p_2.H()) {
                            u0.p_2.Q(-115798056, innerChanged, -1, "com.exampleco.evolved_user.ballmovement.v2.ui.activity.mainactivity.postsessionscreen.PreferencesDialog.<anonymous> (PreferencesDialog.kt:52)");
                        }
                        g1.i_2.a_2 modifierCompanion = g1.i_2.a_5;
                        // The column modifier comes from s_2.h on modifierCompanion and its
                        // spacing from arrangement.m with 12. The rows below reuse
                        // modifierCompanion, arrangement and alignmentCompanion rather than
                        // fetching them again.
                        g1.i_2 columnModifier = s_2.h(modifierCompanion, 0.0f, 1, null);
                        z.b_2 arrangement = z.b_2.a;
                        z.b_2.f_2 spacing = arrangement.m(z2.h_2.j(12));
                        g1.c_2.a_2 alignmentCompanion = g1.c_2.a;
                        e0_2 columnPolicy = z.g_2.a(spacing, alignmentCompanion.k(), innerComposer, 6);
                        // The column and each row follow one fixed sequence: policy, hash from
                        // u0.j_2.a, locals from D(), modifier from g1.h_2.e, the u0.f_2 check,
                        // s(), then m with the factory when l() is true or else G(). Next come
                        // d4_2.b for the policy and the locals, the conditional hash write, and
                        // d4_2.b for the modifier. A new row should copy the whole sequence.
                        int columnHash = u0.j_2.a(innerComposer, 0);
                        y_2 columnLocals = innerComposer.D();
                        g1.i_2 columnMaterialized = g1.h_2.e(innerComposer, columnModifier);
                        f2.g_2.a_2 nodeCompanion = f2.g_2.m;
                        oh.a_2 columnFactory = nodeCompanion.a();
                        if (!(innerComposer.u() instanceof u0.f_2)) {
                            u0.j_2.c();
                        }
                        innerComposer.s();
                        if (innerComposer.l()) {
                            innerComposer.m(columnFactory);
                        } else {
                            innerComposer.G();
                        }
                        m_2 columnUpdater = d4_2.a(innerComposer);
                        d4_2.b(columnUpdater, columnPolicy, nodeCompanion.c());
                        d4_2.b(columnUpdater, columnLocals, nodeCompanion.e());
                        oh.p_2 columnHashSetter = nodeCompanion.b();
                        // The hash is written, and r is called with the setter from
                        // nodeCompanion.b(), only when l() is true or p_2.b(f(), columnHash) is
                        // false; otherwise both calls are skipped.
                        if (columnUpdater.l() || !p_2.b(columnUpdater.f(), Integer.valueOf(columnHash))) {
                            columnUpdater.I(Integer.valueOf(columnHash));
                            columnUpdater.r(Integer.valueOf(columnHash), columnHashSetter);
                        }
                        d4_2.b(columnUpdater, columnMaterialized, nodeCompanion.d());
                        z.j_2 columnScope = z.j_2.a;
                        g1.i_2 streakRowModifier = s_2.h(modifierCompanion, 0.0f, 1, null);
                        // Each row passes arrangement.d(), alignmentCompanion.i() and 54 to
                        // g0_2.b, whereas the column used z.g_2.a with the 12 spacing and
                        // alignmentCompanion.k().
                        e0_2 streakRowPolicy = g0_2.b(arrangement.d(), alignmentCompanion.i(), innerComposer, 54);
                        int streakRowHash = u0.j_2.a(innerComposer, 0);
                        y_2 streakRowLocals = innerComposer.D();
                        g1.i_2 streakRowMaterialized = g1.h_2.e(innerComposer, streakRowModifier);
                        oh.a_2 streakRowFactory = nodeCompanion.a();
                        if (!(innerComposer.u() instanceof u0.f_2)) {
                            u0.j_2.c();
                        }
                        innerComposer.s();
                        if (innerComposer.l()) {
                            innerComposer.m(streakRowFactory);
                        } else {
                            innerComposer.G();
                        }
                        m_2 streakRowUpdater = d4_2.a(innerComposer);
                        d4_2.b(streakRowUpdater, streakRowPolicy, nodeCompanion.c());
                        d4_2.b(streakRowUpdater, streakRowLocals, nodeCompanion.e());
                        oh.p_2 streakRowHashSetter = nodeCompanion.b();
                        if (streakRowUpdater.l() || !p_2.b(streakRowUpdater.f(), Integer.valueOf(streakRowHash))) {
                            streakRowUpdater.I(Integer.valueOf(streakRowHash));
                            streakRowUpdater.r(Integer.valueOf(streakRowHash), streakRowHashSetter);
                        }
                        d4_2.b(streakRowUpdater, streakRowMaterialized, nodeCompanion.d());
                        j0_2 rowScope = j0_2.a;
                        // Within each row the label text comes before the control; this row takes
                        // R.string.display_streak, and the notes and daily practice rows use
                        // display_notes and daily_practice_label.
                        g2_2.b(i2.g_2.a(R.string.display_streak, innerComposer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, innerComposer, 0, 0, 131070);
                        // The control reads the holder through isStreakShown on every pass, so
                        // only a write from the callback changes the value it receives next.
                        boolean isStreakShown = PreferencesDialog.isStreakShown(streakState);
                        boolean streakChanged = innerComposer.R(streakState);
                        Object onStreakChange = innerComposer.f();
                        // The change callback is recreated only when R reports streakState changed
                        // or f() gives composerCompanion.a(). It writes the checked value into the
                        // holder through setStreakShown and touches nothing else.
                        if (streakChanged || onStreakChange == m_2.a.a()) {
                            onStreakChange = new l_2() {
                                @Override
                                public Object invoke(Object checked) {
                                    onChanged(((Boolean) checked).booleanValue());
                                    return c0_2.a;
                                }

                                public final void onChanged(boolean checked) {
                                    PreferencesDialog.setStreakShown(streakState, checked);
                                }
                            };
                            innerComposer.I(onStreakChange);
                        }
                        // The notes and daily practice rows make the same call with the same
                        // trailing 0 and 124, each with its own flag and callback.
                        androidx.compose.material3.a_2.a(isStreakShown, (l_2) onStreakChange, null, null, false, null, null, innerComposer, 0, 124);
                        // Pairs with the s() that opened the streak row.
                        innerComposer.O();
                        // Empty group between the streak and notes rows
                        innerComposer.e(-733752472);
                        innerComposer.N();
                        // The notes row repeats the streak row's steps exactly, with its own
                        // locals, and differs only in its string resource, holder and setter.
                        g1.i_2 notesRowModifier = s_2.h(modifierCompanion, 0.0f, 1, null);
                        e0_2 notesRowPolicy = g0_2.b(arrangement.d(), alignmentCompanion.i(), innerComposer, 54);
                        int notesRowHash = u0.j_2.a(innerComposer, 0);
                        y_2 notesRowLocals = innerComposer.D();
                        g1.i_2 notesRowMaterialized = g1.h_2.e(innerComposer, notesRowModifier);
                        oh.a_2 notesRowFactory = nodeCompanion.a();
                        if (!(innerComposer.u() instanceof u0.f_2)) {
                            u0.j_2.c();
                        }
                        innerComposer.s();
                        if (innerComposer.l()) {
                            innerComposer.m(notesRowFactory);
                        } else {
                            innerComposer.G();
                        }
                        m_2 notesRowUpdater = d4_2.a(innerComposer);
                        d4_2.b(notesRowUpdater, notesRowPolicy, nodeCompanion.c());
                        d4_2.b(notesRowUpdater, notesRowLocals, nodeCompanion.e());
                        oh.p_2 notesRowHashSetter = nodeCompanion.b();
                        if (notesRowUpdater.l() || !p_2.b(notesRowUpdater.f(), Integer.valueOf(notesRowHash))) {
                            notesRowUpdater.I(Integer.valueOf(notesRowHash));
                            notesRowUpdater.r(Integer.valueOf(notesRowHash), notesRowHashSetter);
                        }
                        d4_2.b(notesRowUpdater, notesRowMaterialized, nodeCompanion.d());
                        g2_2.b(i2.g_2.a(R.string.display_notes, innerComposer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, innerComposer, 0, 0, 131070);
                        boolean isNotesShown = PreferencesDialog.isNotesShown(notesState);
                        boolean notesChanged = innerComposer.R(notesState);
                        Object onNotesChange = innerComposer.f();
                        // As in the streak row, the callback depends only on notesState and writes
                        // through setNotesShown.
                        if (notesChanged || onNotesChange == m_2.a.a()) {
                            onNotesChange = new l_2() {
                                @Override
                                public Object invoke(Object checked) {
                                    onChanged(((Boolean) checked).booleanValue());
                                    return c0_2.a;
                                }

                                public final void onChanged(boolean checked) {
                                    PreferencesDialog.setNotesShown(notesState, checked);
                                }
                            };
                            innerComposer.I(onNotesChange);
                        }
                        androidx.compose.material3.a_2.a(isNotesShown, (l_2) onNotesChange, null, null, false, null, null, innerComposer, 0, 124);
                        // Pairs with the s() that opened the notes row.
                        innerComposer.O();
                        // Last row: the daily practice flag, built the same way and writing
                        // through setDailyPracticeShown.
                        g1.i_2 dailyRowModifier = s_2.h(modifierCompanion, 0.0f, 1, null);
                        e0_2 dailyRowPolicy = g0_2.b(arrangement.d(), alignmentCompanion.i(), innerComposer, 54);
                        int dailyRowHash = u0.j_2.a(innerComposer, 0);
                        y_2 dailyRowLocals = innerComposer.D();
                        g1.i_2 dailyRowMaterialized = g1.h_2.e(innerComposer, dailyRowModifier);
                        oh.a_2 dailyRowFactory = nodeCompanion.a();
                        if (!(innerComposer.u() instanceof u0.f_2)) {
                            u0.j_2.c();
                        }
                        innerComposer.s();
                        if (innerComposer.l()) {
                            innerComposer.m(dailyRowFactory);
                        } else {
                            innerComposer.G();
                        }
                        m_2 dailyRowUpdater = d4_2.a(innerComposer);
                        d4_2.b(dailyRowUpdater, dailyRowPolicy, nodeCompanion.c());
                        d4_2.b(dailyRowUpdater, dailyRowLocals, nodeCompanion.e());
                        oh.p_2 dailyRowHashSetter = nodeCompanion.b();
                        if (dailyRowUpdater.l() || !p_2.b(dailyRowUpdater.f(), Integer.valueOf(dailyRowHash))) {
                            dailyRowUpdater.I(Integer.valueOf(dailyRowHash));
                            dailyRowUpdater.r(Integer.valueOf(dailyRowHash), dailyRowHashSetter);
                        }
                        d4_2.b(dailyRowUpdater, dailyRowMaterialized, nodeCompanion.d());
                        g2_2.b(i2.g_2.a(R.string.daily_practice_label, innerComposer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, innerComposer, 0, 0, 131070);
                        boolean isDailyPracticeShown = PreferencesDialog.isDailyPracticeShown(dailyPracticeState);
                        boolean dailyPracticeChanged = innerComposer.R(dailyPracticeState);
                        Object onDailyPracticeChange = innerComposer.f();
                        if (dailyPracticeChanged || onDailyPracticeChange == m_2.a.a()) {
                            onDailyPracticeChange = new l_2() {
                                @Override
                                public Object invoke(Object checked) {
                                    onChanged(((Boolean) checked).booleanValue());
                                    return c0_2.a;
                                }

                                public final void onChanged(boolean checked) {
                                    PreferencesDialog.setDailyPracticeShown(dailyPracticeState, checked);
                                }
                            };
                            innerComposer.I(onDailyPracticeChange);
                        }
                        androidx.compose.material3.a_2.a(isDailyPracticeShown, (l_2) onDailyPracticeChange, null, null, false, null, null, innerComposer, 0, 124);
                        // These two calls pair with the daily practice row's s() and then the
                        // column's. All four s() calls in this slot are matched, so a removed row
                        // must drop its O() too.
                        innerComposer.O();
                        innerComposer.O();
                        if (u0.p_2.H()) {
                            u0.p_2.P();
                        }
                    } else {
                        innerComposer.x();
                    }
                }
            }), e0.g_2.c(z2.h_2.j(24)), 0L, 0L, 0L, 0L, 0.0f, null, dialogComposer, (dirty >> 3 & 0xe) | 0x1b0030, 0, 16156);
            if (u0.p_2.H()) {
                u0.p_2.P();
            }
        }
        // Runs after either branch. When w() is non-null, its a() receives a lambda that calls
        // ShowDialog again with the same three arguments and l2_2.a(changed | 1). That uses the
        // caller's changed rather than dirty, with bit 0 set; e.g. changed 0 becomes 1.
        x2_2 scopeUpdate = dialogComposer.w();
        if (scopeUpdate != null) {
            scopeUpdate.a(new oh.p_2() {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((m_2) composerArg, ((Number) changedArg).intValue());
                    return c0_2.a;
                }

                public final void invoke(m_2 innerComposer, int innerChanged) {
                    PreferencesDialog.ShowDialog(taltaNoPreferencesDataModel, onDismiss, onConfirm, innerComposer, l2_2.a(changed | 1));
                }
            });
        }
    }

    /**
     * Each isX delegates to a private reader that casts getValue() to Boolean and unboxes it. A
     * null value would throw NullPointerException and a non-Boolean value ClassCastException; here
     * the holders are seeded and written only with Boolean.valueOf.
     */
    public static final boolean isDailyPracticeShown(q1_2 mutableState) {
        return readDailyPracticeState(mutableState);
    }

    public static final boolean isNotesShown(q1_2 mutableState) {
        return readNotesState(mutableState);
    }

    public static final boolean isPercentageShown(q1_2 mutableState) {
        return readPercentageState(mutableState);
    }

    public static final boolean isStreakShown(q1_2 mutableState) {
        return readStreakState(mutableState);
    }

    private static final boolean readDailyPracticeState(q1_2 mutableState) {
        return ((Boolean) mutableState.getValue()).booleanValue();
    }

    private static final boolean readNotesState(q1_2 mutableState) {
        return ((Boolean) mutableState.getValue()).booleanValue();
    }

    private static final boolean readPercentageState(q1_2 mutableState) {
        return ((Boolean) mutableState.getValue()).booleanValue();
    }

    private static final boolean readStreakState(q1_2 mutableState) {
        return ((Boolean) mutableState.getValue()).booleanValue();
    }

    /**
     * The setters box with Boolean.valueOf and delegate to the private writers, which call
     * setValue on the holder; the row callbacks are their only callers here.
     */
    public static final void setDailyPracticeShown(q1_2 mutableState, boolean shown) {
        writeDailyPracticeState(mutableState, shown);
    }

    public static final void setNotesShown(q1_2 mutableState, boolean shown) {
        writeNotesState(mutableState, shown);
    }

    public static final void setStreakShown(q1_2 mutableState, boolean shown) {
        writeStreakState(mutableState, shown);
    }

    private static final void writeDailyPracticeState(q1_2 mutableState, boolean shown) {
        mutableState.setValue(Boolean.valueOf(shown));
    }

    private static final void writeNotesState(q1_2 mutableState, boolean shown) {
        mutableState.setValue(Boolean.valueOf(shown));
    }

    private static final void writeStreakState(q1_2 mutableState, boolean shown) {
        mutableState.setValue(Boolean.valueOf(shown));
    }
}
