/*
 * Holds the hint lambda that NotesSection passes to b1_2.a. It is created once by
 * composableLambdaInstance and kept in a static field, so each composition receives the same
 * instance and identity checks see it as unchanged. When invoked, the lambda draws the hint_notes
 * string resource as plain text with default styling.
 */
package app.postsession.regularity;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import com.brasania.evolved_user.ballmovement.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NotesSectionComposables {
    public static final NotesSectionComposables INSTANCE = new NotesSectionComposables();

    /**
     * Untracked two-argument lambda with no captured values, so a single shared instance is
     * enough.
     */
    public static Function2 hintLambda = ComposableLambdaKt.composableLambdaInstance(-1312515486, false, HintTextLambda.INSTANCE);

    static final class HintTextLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
        public static final HintTextLambda INSTANCE = new HintTextLambda();

        HintTextLambda() {
            super(2);
        }

        public final void invoke(Composer composer, int $changed) {
            // Skip when no input changed and the composer allows skipping
            if (($changed & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1312515486, $changed, -1, "com.examplevendor.evolved_user.ballmovement.v2.ui.activity.mainactivity.postsessionscreen.views.ComposableSingletons$NotesSectionScreenKt.lambda-1.<anonymous> (NotesSectionScreen.kt:22)");
                }
                // Draws the hint string with the text defaults. The mask 131070 marks every
                // optional parameter after the text as defaulted.
                TextKt.b(StringResources_androidKt.stringResource(R.string.hint_notes, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }

        @Override
        public Unit invoke(Composer composer, Integer $changed) {
            invoke(composer, $changed.intValue());
            return Unit.INSTANCE;
        }
    }

    public final Function2 getHintLambda() {
        return hintLambda;
    }
}
