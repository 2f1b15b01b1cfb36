/*
 * Holds three composable lambdas for the preferences dialog: the OK button text, the dialog title,
 * and a preview that opens PreferencesDialog.ShowDialog with a sample model. Each is created once
 * as a static field from a stateless singleton, and getLambda1 and getLambda2 return the first
 * two. Each follows the same steps: skip when the composer reports nothing changed, trace only
 * while tracing is on, then emit the text or dialog. The preview's callbacks do nothing, so
 * choices made in it are discarded.
 */
package app.taltano;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.brasania.evolved_user.ballmovement.R;
import com.brasania.evolved_user.ballmovement.v2.data.model.TaltaNoPreferencesDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import r0.g2_2;

public final class PreferencesDialogComposables {

    public static final PreferencesDialogComposables INSTANCE = new PreferencesDialogComposables();
    /**
     * Each key here matches the id that the same lambda passes to traceEventStart.
     */
    public static Function3 okButton = ComposableLambdaKt.composableLambdaInstance(1278693728, false, OkButtonContent.INSTANCE);
    public static Function2 title = ComposableLambdaKt.composableLambdaInstance(772239481, false, TitleContent.INSTANCE);
    public static Function2 preview = ComposableLambdaKt.composableLambdaInstance(1196869197, false, PreviewContent.INSTANCE);

    public final Function3 getLambda1() {
        return okButton;
    }

    public final Function2 getLambda2() {
        return title;
    }

    static final class OkButtonContent extends Lambda implements Function3 {
        public static final OkButtonContent INSTANCE = new OkButtonContent();

        OkButtonContent() {
            super(3);
        }

        public final void invoke(RowScope rowScope, Composer composer, int changed) {
            Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
            // The RowScope lambda uses mask 81 against 16 for its skip check. When inputs are
            // unchanged and skipping is allowed, it emits nothing.
            if ((changed & 81) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1278693728, changed, -1, "com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity.postsessionscreen.ComposableSingletons$PreferencesDialogKt.lambda-1.<anonymous> (PreferencesDialog.kt:48)");
                }
                // R.string.ok is resolved for the current configuration and is the only content
                // argument given to g2_2.b; the rest are passed as zero or null.
                g2_2.b(StringResources_androidKt.stringResource(R.string.ok, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 131070);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }

        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            // Casts the three untyped arguments and unboxes the flags; a wrong type fails with
            // ClassCastException.
            invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }

    static final class TitleContent extends Lambda implements Function2 {
        public static final TitleContent INSTANCE = new TitleContent();

        TitleContent() {
            super(2);
        }

        public final void invoke(Composer composer, int changed) {
            // The two-argument skip rule: flags matching 2 under mask 11, while the composer is
            // skipping, end the group early.
            if ((changed & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(772239481, changed, -1, "com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity.postsessionscreen.ComposableSingletons$PreferencesDialogKt.lambda-2.<anonymous> (PreferencesDialog.kt:51)");
                }
                // Only the resolved R.string.preferences text is passed as content, the same way
                // as the OK label.
                g2_2.b(StringResources_androidKt.stringResource(R.string.preferences, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070);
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

    /* Preview of the preferences dialog with sample preferences. */
    static final class PreviewContent extends Lambda implements Function2 {
        public static final PreviewContent INSTANCE = new PreviewContent();

        PreviewContent() {
            super(2);
        }

        public final void invoke(Composer composer, int changed) {
            if ((changed & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1196869197, changed, -1, "com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity.postsessionscreen.ComposableSingletons$PreferencesDialogKt.lambda-3.<anonymous> (PreferencesDialog.kt:101)");
                }
                // The sample model and the two no-op callbacks let the dialog render on its own.
                // Whatever is chosen in the dialog is dropped by IgnorePreferences.
                PreferencesDialog.ShowDialog(new TaltaNoPreferencesDataModel(true, true, false, false, 12, null), EmptyDismiss.INSTANCE, IgnorePreferences.INSTANCE, composer, 432);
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
         * Dismiss handler whose invoke calls an empty run, so closing the preview dialog changes
         * nothing.
         */
        static final class EmptyDismiss extends Lambda implements Function0 {
            public static final EmptyDismiss INSTANCE = new EmptyDismiss();

            EmptyDismiss() {
                super(0);
            }

            public final void run() {}

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }
        }

        /**
         * Accepts a preferences model, rejects null, and otherwise discards it.
         */
        static final class IgnorePreferences extends Lambda implements Function1 {
            public static final IgnorePreferences INSTANCE = new IgnorePreferences();

            IgnorePreferences() {
                super(1);
            }

            public final void invoke(TaltaNoPreferencesDataModel it) {
                Intrinsics.checkNotNullParameter(it, "it");
            }

            @Override
            public Object invoke(Object it) {
                invoke((TaltaNoPreferencesDataModel) it);
                return Unit.INSTANCE;
            }
        }
    }
}
