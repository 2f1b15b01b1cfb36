/*
 * Holds three composable lambdas for the post-session screen, each a static field wrapping a
 * stateless singleton: the continue button's label, an icon, and a preview that renders showScreen
 * with sample data and no-op callbacks. The fields are built once when the class loads, and
 * getLambda1 and getLambda2 return the first two. Because the fields are public and not final,
 * reassigning one changes what its getter returns. Each lambda skips when nothing changed, traces
 * only while tracing runs, and otherwise emits its content.
 */
package app.taltano;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.s_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import app.streak.StreakState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import m2.o0_2;

import n1.r1_2;

import r0.g2_2;
import r0.r0_2;
import r0.t0_2;

import z2.w_2;

import com.brasania.evolved_user.ballmovement.R;

public final class PostSessionComposables {

    public static final PostSessionComposables INSTANCE = new PostSessionComposables();
    /**
     * Each key passed to composableLambdaInstance is also the id that the same lambda passes to
     * traceEventStart.
     */
    public static Function3 continueButton = ComposableLambdaKt.composableLambdaInstance(-1961372352, false, ContinueButtonContent.INSTANCE);
    public static Function2 iconContent = ComposableLambdaKt.composableLambdaInstance(1879649781, false, IconContent.INSTANCE);
    public static Function2 notesPreview = ComposableLambdaKt.composableLambdaInstance(1169426061, false, NotesPreviewContent.INSTANCE);

    public final Function3 getLambda1() {
        return continueButton;
    }

    public final Function2 getLambda2() {
        return iconContent;
    }

    /* Label of the continue button. */
    static final class ContinueButtonContent extends Lambda implements Function3 {
        public static final ContinueButtonContent INSTANCE = new ContinueButtonContent();

        ContinueButtonContent() {
            super(3);
        }

        public final void invoke(RowScope rowScope, Composer composer, int changed) {
            Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
            // This uses the same skip rule as the two-argument lambdas, except that the
            // three-argument form checks mask 81 against 16 instead of 11 against 2.
            if ((changed & 81) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1961372352, changed, -1, "com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity.postsessionscreen.ComposableSingletons$PostSessionScreenKt.lambda-1.<anonymous> (PostSessionScreen.kt:55)");
                }
                // The text is resolved from continue_label for the current configuration, so it
                // follows the device language.
                String text = StringResources_androidKt.stringResource(R.string.continue_label, composer, 0);
                o0_2 textStyle = o0_2.c(t0_2.a.c(composer, 0 | t0_2.b).n(), 0L, w_2.f(18), null, null, null, null, null, 0L, null, null,
                        null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777213, null);
                g2_2.b(text, null, r1_2.b.h(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 384, 0,
                        65530);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }

        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            // This untyped entry point casts the scope and composer and unboxes the flags; a wrong
            // type fails with ClassCastException.
            invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }

    static final class IconContent extends Lambda implements Function2 {
        public static final IconContent INSTANCE = new IconContent();

        IconContent() {
            super(2);
        }

        public final void invoke(Composer composer, int changed) {
            // When the flags report no change and the composer may skip, nothing is emitted for
            // this group.
            if ((changed & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1879649781, changed, -1, "com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity.postsessionscreen.ComposableSingletons$PostSessionScreenKt.lambda-2.<anonymous> (PostSessionScreen.kt:133)");
                }
                r0_2.b(p0.g_2.a(n0.b_2.a.a()), null, s_2.o(Modifier.Companion, z2.h_2.j(20)), 0L, composer, 432, 8);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            // Casts and unboxes the arguments and then delegates to the typed invoke.
            invoke((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }

    /* Preview of the post-session screen with sample data. */
    static final class NotesPreviewContent extends Lambda implements Function2 {
        public static final NotesPreviewContent INSTANCE = new NotesPreviewContent();

        NotesPreviewContent() {
            super(2);
        }

        public final void invoke(Composer composer, int changed) {
            if ((changed & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1169426061, changed, -1, "com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity.postsessionscreen.ComposableSingletons$PostSessionScreenKt.lambda-3.<anonymous> (PostSessionScreen.kt:189)");
                }
                // Mask 112 turns the null preferences and both null labels into defaults. The id
                // "uuid", the StreakState given here, the notes text and continued=false are used
                // as passed.
                PostSessionScreenKt.showScreen(new EndSessionUiState("uuid", new StreakState(0, 0, 0L, 0L, 15, null), "Exemple de note en preview", false, null, null,
                        null, 112, null), IgnoreNotesDialogAction.INSTANCE, IgnorePostSessionInput.INSTANCE, composer, 440);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        /**
         * This no-op handler lets the preview render without wiring any actions; it only rejects
         * null.
         */
        static final class IgnoreNotesDialogAction extends Lambda implements Function1 {
            public static final IgnoreNotesDialogAction INSTANCE = new IgnoreNotesDialogAction();

            IgnoreNotesDialogAction() {
                super(1);
            }

            public final void invoke(NotesDialogAction it) {
                Intrinsics.checkNotNullParameter(it, "it");
            }

            @Override
            public Object invoke(Object it) {
                invoke((NotesDialogAction) it);
                return Unit.INSTANCE;
            }
        }

        /**
         * This also does nothing with the input, so pressing continue in the preview has no
         * effect.
         */
        static final class IgnorePostSessionInput extends Lambda implements Function1 {
            public static final IgnorePostSessionInput INSTANCE = new IgnorePostSessionInput();

            IgnorePostSessionInput() {
                super(1);
            }

            public final void invoke(PostSessionInput it) {
                Intrinsics.checkNotNullParameter(it, "it");
            }

            @Override
            public Object invoke(Object it) {
                invoke((PostSessionInput) it);
                return Unit.INSTANCE;
            }
        }
    }
}
