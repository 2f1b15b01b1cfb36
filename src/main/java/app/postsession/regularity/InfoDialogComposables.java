/*
 * Holds the shared composable lambdas for the info dialog: the OK label shown inside its confirm
 * button, and a ready-made dialog that displays the regularity explanation. Each lambda is wrapped
 * once by composableLambdaInstance and stored in a static field, so every composition receives the
 * same object and identity comparisons see it as unchanged. ConfirmButtonContent reads the label
 * through getOkButtonLambda.
 */
package app.postsession.regularity;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import com.brasania.evolved_user.ballmovement.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class InfoDialogComposables {
    public static final InfoDialogComposables INSTANCE = new InfoDialogComposables();

    /**
     * Three-argument lambda, because TextButton content runs with a RowScope receiver.
     */
    public static Function3 okButtonLambda = ComposableLambdaKt.composableLambdaInstance(862581826, false, OkButtonTextLambda.INSTANCE);

    /**
     * Untracked two-argument lambda that renders the explanation dialog.
     */
    public static Function2 explanationLambda = ComposableLambdaKt.composableLambdaInstance(-1826789023, false, ExplanationDialogLambda.INSTANCE);

    /**
     * Explanation dialog content: calls showInfoDialog with show set to true, the
     * regularity_explanation string as its body, an empty title and a dismiss callback that does
     * nothing.
     */
    static final class ExplanationDialogLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
        public static final ExplanationDialogLambda INSTANCE = new ExplanationDialogLambda();

        ExplanationDialogLambda() {
            super(2);
        }

        public final void invoke(Composer composer, int $changed) {
            // Skip when no input changed and the composer allows skipping
            if (($changed & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1826789023, $changed, -1, "com.examplevendor.evolved_user.ballmovement.v2.ui.activity.mainactivity.postsessionscreen.views.ComposableSingletons$InfoDialogKt.lambda-2.<anonymous> (InfoDialog.kt:97)");
                }
                // 3462 is 6 + 0x180 + 0xc00. These mark show, onDismiss and the empty title as
                // static, and leave infoText's slot blank so its value is compared. 48 sets
                // default bits 0x10 and 0x20, so titleColor and infoTextSize are resolved inside
                // showInfoDialog and the two 0L values are ignored.
                InfoDialog.showInfoDialog(true, StringResources_androidKt.stringResource(R.string.regularity_explanation, composer, 0), DismissLambda.INSTANCE, "", 0L, 0L, composer, 3462, 48);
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

        /**
         * Dismiss callback for the explanation dialog. Invoking it only returns Unit.
         */
        static final class DismissLambda extends Lambda<Unit> implements Function0<Unit> {
            public static final DismissLambda INSTANCE = new DismissLambda();

            DismissLambda() {
                super(0);
            }

            @Override
            public Unit invoke() {
                doNothing();
                return Unit.INSTANCE;
            }

            public final void doNothing() {
            }
        }
    }

    /**
     * OK label: draws the ok string resource with the text defaults.
     */
    static final class OkButtonTextLambda extends Lambda<Unit> implements Function3<RowScope, Composer, Integer, Unit> {
        public static final OkButtonTextLambda INSTANCE = new OkButtonTextLambda();

        OkButtonTextLambda() {
            super(3);
        }

        public final void invoke(RowScope $this$TextButton, Composer composer, int $changed) {
            // 81 masks the force bit and the slot after the RowScope receiver, ignoring the
            // receiver's slot. A result of 16 means unchanged.
            if (($changed & 81) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(862581826, $changed, -1, "com.examplevendor.evolved_user.ballmovement.v2.ui.activity.mainactivity.postsessionscreen.views.ComposableSingletons$InfoDialogKt.lambda-1.<anonymous> (InfoDialog.kt:85)");
                }
                TextKt.b(StringResources_androidKt.stringResource(R.string.ok, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }

        @Override
        public Unit invoke(RowScope $this$TextButton, Composer composer, Integer $changed) {
            invoke($this$TextButton, composer, $changed.intValue());
            return Unit.INSTANCE;
        }
    }

    public final Function3 getOkButtonLambda() {
        return okButtonLambda;
    }
}
