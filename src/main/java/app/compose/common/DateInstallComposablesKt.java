/*
 * Composes a section made of one column: first an "Install Date" heading, then DateInstallList, a
 * lazy list with one item per entry of the given list, each shown as a card by DateInstallCard.
 * Data goes one way, from the List given to DateInstallSection, through DateInstallList and
 * DateInstallItemContent (which casts each element to String), to DateInstallCard by way of
 * DateInstallItem. Each composable calls composer.p with its own integer key and uses the Composer
 * it gets back for its whole body. When w() returns a scope, each one then registers a lambda
 * there that calls the same composable again with the same arguments.
 */
package app.compose.common;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import a0.LazyDslKt;
import a0.LazyListScope;

import c1.ComposableLambdaKt;

import ch.Unit;

import d2.MeasurePolicy;

import e0.RoundedCornerShape;
import e0.RoundedCornerShapeKt;

import f2.ComposeUiNode;

import g1.Alignment;
import g1.ComposedModifierKt;
import g1.Modifier;

import java.util.List;

import n1.Color;

import oh.Function0;
import oh.Function1;
import oh.Function2;
import oh.Function3;

import ph.Intrinsics;
import ph.Lambda;

import r0.CardKt;
import r0.TextKt;

import u0.Applier;
import u0.ComposablesKt;
import u0.Composer;
import u0.ComposerKt;
import u0.CompositionLocalMap;
import u0.RecomposeScopeImplKt;
import u0.ScopeUpdateScope;
import u0.Updater;

import x2.TextAlign;

import z.Arrangement;
import z.ColumnKt;
import z.ColumnScope;
import z.ColumnScopeInstance;

import z2.Dp;
import z2.TextUnitKt;

public abstract class DateInstallComposablesKt {

    /**
     * Takes the list and the caller's changed flags; it has no skip test, so each call composes
     * the heading and the list again.
     */
    public static final void DateInstallSection(List dateInstallList, Composer composer, int changed) {
        Intrinsics.f(dateInstallList, "dateInstallList");
        Composer restartComposer = composer.p(-157585585);
        // ComposerKt.Q here and ComposerKt.P near the end sit under the same ComposerKt.H() test
        // and must stay paired; Q gets the same key that was passed to p.
        if (ComposerKt.H()) {
            ComposerKt.Q(-157585585, changed, -1, "com.example.evolved_user.ballmovement.v2.compose.common.BasicRoundedLazyColumn (BasicRoundedLazyColumn.kt:17)");
        }

        Alignment.Horizontal horizontalAlignment = Alignment.a.g();
        Modifier.Companion modifierCompanion = Modifier.a_5;
        Modifier columnModifier = SizeKt.d(BackgroundKt.b(modifierCompanion, Color.b.c(), null, 2, null), 0.0F, 1, null);
        Arrangement.Vertical verticalArrangement = Arrangement.a.f();
        MeasurePolicy measurePolicy = ColumnKt.a(verticalArrangement, horizontalAlignment, restartComposer, 48);
        int compositeKeyHash = ComposablesKt.a(restartComposer, 0);
        CompositionLocalMap localMap = restartComposer.D();
        Modifier materializedModifier = ComposedModifierKt.e(restartComposer, columnModifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.m;
        Function0 nodeFactory = nodeCompanion.a();
        // Emits the column layout node
        if (!(restartComposer.u() instanceof Applier)) {
            ComposablesKt.c();
        }
        // The l() branch picks either m(nodeFactory) or G(); every Updater.b call after it runs on
        // both paths, so all of them must come after this branch and before O().
        restartComposer.s();
        if (restartComposer.l()) {
            restartComposer.m(nodeFactory);
        } else {
            restartComposer.G();
        }
        Composer nodeUpdater = Updater.a(restartComposer);
        Updater.b(nodeUpdater, measurePolicy, nodeCompanion.c());
        Updater.b(nodeUpdater, localMap, nodeCompanion.e());
        Function2 setCompositeKeyHash = nodeCompanion.b();
        if (nodeUpdater.l() || !Intrinsics.b(nodeUpdater.f(), compositeKeyHash)) {
            nodeUpdater.I(compositeKeyHash);
            nodeUpdater.r(compositeKeyHash, setCompositeKeyHash);
        }
        Updater.b(nodeUpdater, materializedModifier, nodeCompanion.d());
        ColumnScopeInstance columnScope = ColumnScopeInstance.a;
        // The heading is the first child and DateInstallList the second in this column, so the
        // list sits below the heading; titleModifier starts from the bare companion, so it does
        // not take on the column's modifier.
        Modifier titleModifier = PaddingKt.i(modifierCompanion, Dp.j(30));
        TextAlign textAlign = TextAlign.h(TextAlign.b.a());
        TextKt.b("Install Date", titleModifier, 0L, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null,
                null, restartComposer, 54, 0, 130556);
        // Only the list object is passed on: its size is read when the lazy list content runs, and
        // each element only when its item is composed.
        DateInstallList(dateInstallList, restartComposer, 8);
        restartComposer.O();
        if (ComposerKt.H()) {
            ComposerKt.P();
        }

        // w() may return null, and then no recompose lambda is registered for this call.
        ScopeUpdateScope scopeUpdate = restartComposer.w();
        if (scopeUpdate != null) {
            // Runs this composable again when its scope is invalidated
            final class DateInstallListRecomposer extends Lambda implements Function2 {
                DateInstallListRecomposer() {
                    super(2);
                }

                public final void content(Composer composer6, int it) {
                    // Calls DateInstallSection again with the captured list and the value
                    // RecomposeScopeImplKt.a returns for changed | 1; changed 0 becomes a(1),
                    // changed 6 becomes a(7).
                    DateInstallSection(dateInstallList, composer6, RecomposeScopeImplKt.a(changed | 1));
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    content((Composer) o1, ((Number) o2).intValue());
                    return Unit.a;
                }
            }
            scopeUpdate.a(new DateInstallListRecomposer());
        }
    }

    /**
     * Shows title on one card and uses the changed bits and R(title) to decide whether to run the
     * body.
     */
    private static final void DateInstallCard(String title, Composer composer, int changed) {
        Composer restartComposer = composer.p(48814986);
        int dirty = changed;
        // The bits under mask 14 hold title's state; when the caller left them 0, R(title) adds 4
        // or 2. The body runs unless dirty & 11 equals 2 while t() is true. Example: changed 0
        // with R false gives dirty 2, and 2 & 11 = 2, so the body can be skipped; R true gives 4,
        // and 4 & 11 = 0, so it runs.
        if ((changed & 14) == 0) {
            dirty = changed | (restartComposer.R(title) ? 4 : 2);
        }

        if ((dirty & 11) != 2 || !restartComposer.t()) {
            if (ComposerKt.H()) {
                ComposerKt.Q(48814986, dirty, -1, "com.example.evolved_user.ballmovement.v2.compose.common.DateInstallCard (BasicRoundedLazyColumn.kt:51)");
            }

            RoundedCornerShape shape = RoundedCornerShapeKt.a(33);
            Modifier.Companion modifierCompanion = Modifier.a_5;
            float start = Dp.j(8);
            float end = Dp.j(8);
            float top = Dp.j(4);
            // dirty is copied to a final local so the content class can capture it; its title bits
            // reach the text call as textChanged & 0xe | 0xdb0, so dirty 4 gives 0xdb4 and dirty 2
            // gives 0xdb2.
            final int dirtyFlags = dirty;
            final class DateInstallCardContent extends Lambda implements Function3 {
                DateInstallCardContent() {
                    super(3);
                }

                /**
                 * Runs inside the card with its own composer and flags; title and dirtyFlags come
                 * from the enclosing call, so a new title only arrives here through the new
                 * instance made when DateInstallCard's body runs again.
                 */
                public final void content(ColumnScope $this$Card, Composer cardComposer, int cardChanged) {
                    Intrinsics.f($this$Card, "$this$Card");
                    // Goes to x() only when cardChanged & 0x51 is exactly 16 and t() is true; 16
                    // gives 16 and may skip, while 17 gives 17 and composes the content.
                    if ((cardChanged & 0x51) == 16 && cardComposer.t()) {
                        cardComposer.x();
                    } else {
                        if (ComposerKt.H()) {
                            ComposerKt.Q(-119171880, cardChanged, -1,
                                    "com.example.evolved_user.ballmovement.v2.compose.common.DateInstallCard.<anonymous> (BasicRoundedLazyColumn.kt:65)");
                        }
                        Modifier.Companion contentCompanion = Modifier.a_5;
                        Modifier contentModifier = PaddingKt.i(SizeKt.h(contentCompanion, 0.0F, 1, null), Dp.j(12));
                        String text = title;
                        int textChanged = dirtyFlags;
                        Arrangement.Vertical verticalArrangement = Arrangement.a.f();
                        Alignment.Companion alignmentCompanion = Alignment.a;
                        MeasurePolicy measurePolicy = ColumnKt.a(verticalArrangement, alignmentCompanion.k(), cardComposer, 0);
                        int compositeKeyHash = ComposablesKt.a(cardComposer, 0);
                        CompositionLocalMap localMap = cardComposer.D();
                        Modifier materializedModifier = ComposedModifierKt.e(cardComposer, contentModifier);
                        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.m;
                        Function0 nodeFactory = nodeCompanion.a();
                        if (!(cardComposer.u() instanceof Applier)) {
                            ComposablesKt.c();
                        }
                        cardComposer.s();
                        if (cardComposer.l()) {
                            cardComposer.m(nodeFactory);
                        } else {
                            cardComposer.G();
                        }
                        Composer nodeUpdater = Updater.a(cardComposer);
                        Updater.b(nodeUpdater, measurePolicy, nodeCompanion.c());
                        Updater.b(nodeUpdater, localMap, nodeCompanion.e());
                        Function2 setCompositeKeyHash = nodeCompanion.b();
                        if (nodeUpdater.l() || !Intrinsics.b(nodeUpdater.f(), compositeKeyHash)) {
                            nodeUpdater.I(compositeKeyHash);
                            nodeUpdater.r(compositeKeyHash, setCompositeKeyHash);
                        }
                        Updater.b(nodeUpdater, materializedModifier, nodeCompanion.d());
                        ColumnScopeInstance columnScope = ColumnScopeInstance.a;
                        TextKt.b(text, SizeKt.A(contentCompanion, alignmentCompanion.k(), false, 2, null), Color.b.d(),
                                TextUnitKt.f(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                cardComposer, textChanged & 0xe | 0xdb0, 0, 131056);
                        cardComposer.O();
                        if (ComposerKt.H()) {
                            ComposerKt.P();
                        }
                    }
                }

                @Override
                public Object e(Object o1, Object o2, Object o3) {
                    content((ColumnScope) o1, (Composer) o2, ((Number) o3).intValue());
                    return Unit.a;
                }
            }
            // CardKt.a gets the padded modifier, the shape and the content wrapped by
            // ComposableLambdaKt.b under the key -119171880, the same key the content passes to
            // its own Q call.
            CardKt.a(SizeKt.h(PaddingKt.l(modifierCompanion, start, top, end, Dp.j(4)), 0.0F, 1, null), shape, null, null,
                    null, ComposableLambdaKt.b(restartComposer, -119171880, true, new DateInstallCardContent()),
                    restartComposer, 196608, 28);
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        } else {
            // Reached only in the skip case, so a skipped call still falls through and registers
            // its recompose lambda.
            restartComposer.x();
        }

        ScopeUpdateScope scopeUpdate = restartComposer.w();
        if (scopeUpdate != null) {
            // Runs this composable again when its scope is invalidated
            final class DateInstallCardRecomposer extends Lambda implements Function2 {
                DateInstallCardRecomposer() {
                    super(2);
                }

                public final void content(Composer composer3, int it) {
                    // DateInstallItem only forwards to DateInstallCard, so this runs the same
                    // method again with title and the value RecomposeScopeImplKt.a gives for
                    // changed | 1.
                    DateInstallItem(title, composer3, RecomposeScopeImplKt.a(changed | 1));
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    content((Composer) o1, ((Number) o2).intValue());
                    return Unit.a;
                }
            }
            scopeUpdate.a(new DateInstallCardRecomposer());
        }
    }

    /**
     * It has no skip test, so each call builds a new content lambda and passes it to LazyDslKt.a.
     */
    public static final void DateInstallList(List dateInstallList, Composer composer, int changed) {
        Intrinsics.f(dateInstallList, "dateInstallList");
        Composer restartComposer = composer.p(-779597111);
        if (ComposerKt.H()) {
            ComposerKt.Q(-779597111, changed, -1, "com.example.evolved_user.ballmovement.v2.compose.common.DateInstallList (BasicRoundedLazyColumn.kt:37)");
        }

        // Adds one item per install date
        final class DateInstallListContent extends Lambda implements Function1 {
            DateInstallListContent() {
                super(1);
            }

            public final void content(LazyListScope $this$LazyColumn) {
                Intrinsics.f($this$LazyColumn, "$this$LazyColumn");
                // The item count is dateInstallList.size() at the time this content runs, so an
                // empty list gives no items; each item gets a DateInstallItemContent holding the
                // same list, keyed 1693620492 as in that class's Q call.
                LazyListScope.c($this$LazyColumn, dateInstallList.size(), null, null,
                        ComposableLambdaKt.c(1693620492, true, new DateInstallItemContent(dateInstallList)), 6, null);
            }

            @Override
            public Object invoke(Object o1) {
                content((LazyListScope) o1);
                return Unit.a;
            }
        }
        // The list modifier starts from the bare companion and goes through SizeKt.h, then
        // SizeKt.c with 0.8F, then SizeKt.i with Dp.j(400); none of the section column's modifiers
        // apply to it.
        Modifier listModifier = SizeKt.i(SizeKt.c(SizeKt.h(Modifier.a_5, 0.0F, 1, null), 0.8F), Dp.j(400));
        LazyDslKt.a(listModifier, null, null, false, null, null, null, false, new DateInstallListContent(), restartComposer, 6, 254);
        if (ComposerKt.H()) {
            ComposerKt.P();
        }

        ScopeUpdateScope scopeUpdate = restartComposer.w();
        if (scopeUpdate != null) {
            // Runs this composable again when its scope is invalidated
            final class ListRecomposer extends Lambda implements Function2 {
                ListRecomposer() {
                    super(2);
                }

                public final void content(Composer composer3, int it) {
                    DateInstallList(dateInstallList, composer3, RecomposeScopeImplKt.a(changed | 1));
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    content((Composer) o1, ((Number) o2).intValue());
                    return Unit.a;
                }
            }
            scopeUpdate.a(new ListRecomposer());
        }
    }

    // Gives the lambdas access to the private card composable
    public static final void DateInstallItem(String title, Composer composer, int changed) {
        DateInstallCard(title, composer, changed);
    }
}
