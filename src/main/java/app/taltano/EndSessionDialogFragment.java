/*
 * Shows the post-session screen as a full-screen dialog and reports the user's input back to a
 * caller. Callers go through LAUNCHER.show, which stores the continue callback on a new fragment
 * and puts the session id in its arguments. onCreate then fixes the style, and onCreateDialog
 * reads the id back and hosts a ComposeView that renders PostSessionScreenKt.showRoute inside
 * RespiraTheme. onStart applies the window animations. When the screen emits a PostSessionInput,
 * ContinueCallbackAction forwards it to the stored callback and then dismisses the dialog.
 */
package app.taltano;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.theme.RespiraThemeKt;

import com.brasania.evolved_user.ballmovement.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EndSessionDialogFragment extends DialogFragment {
    /**
     * This is the single shared entry point for opening the dialog. Its DefaultConstructorMarker
     * constructor only delegates to the private one.
     */
    public static final EndSessionDialogLauncher LAUNCHER = new EndSessionDialogLauncher((DefaultConstructorMarker) null);
    public static final int STYLE_INDEX = 8;
    /**
     * Only EndSessionDialogLauncher.show sets this, and it is kept in memory rather than in the
     * arguments Bundle. A fragment created any other way has it null, which dismissAndNotify
     * allows for.
     */
    private Function1 onContinueCallback;

    public static final class EndSessionDialogLauncher {
        public EndSessionDialogLauncher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private EndSessionDialogLauncher() {
        }

        public final void show(FragmentManager fm, String sessionId, Function1 onContinue) {
            Intrinsics.checkNotNullParameter(fm, "fm");
            Intrinsics.checkNotNullParameter(sessionId, "sessionId");
            Intrinsics.checkNotNullParameter(onContinue, "onContinue");
            EndSessionDialogFragment fragment = new EndSessionDialogFragment();
            fragment.onContinueCallback = onContinue;
            Bundle bundle = new Bundle();
            // The "session_id" key must match the one read in onCreateDialog, or the screen
            // receives no id.
            bundle.putString("session_id", sessionId);
            fragment.setArguments(bundle);
            // The tag "EndSessionDialog" is what the FragmentManager records for this dialog.
            fragment.show(fm, "EndSessionDialog");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because onCreate runs first, getTheme() in onCreateDialog returns the theme set here.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override // androidx.fragment.app.DialogFragment
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        // If the dialog or its window is not available yet, this returns early and the default
        // animations stay in place.
        if (dialog == null || (window = dialog.getWindow()) == null) {
            return;
        }
        window.setWindowAnimations(R.style.DialogAnimation_in_slow_out_fast);
    }

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A missing key gives null here, and String.valueOf below turns it into the text "null"
        // that is passed to showRoute.
        String sessionId = requireArguments().getString("session_id");
        Dialog dialog = new Dialog(requireContext(), getTheme());
        // The feature has to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        ComposeView composeView = new ComposeView(requireContext());
        // The composition is disposed when the view tree's lifecycle is destroyed, not when the
        // view is detached, so it lives as long as the dialog's owner.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        composeView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-652350439, true, new Function2() {
            @Override // kotlin.jvm.functions.Function2
            public Object invoke(Object obj, Object obj2) {
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer, int i) {
                // When the changed flags report unchanged inputs and the composer allows skipping,
                // the whole group is skipped instead of being emitted again.
                if ((i & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                // Trace events are opened only while a trace is running, and each one is closed by
                // the matching traceEventEnd at the end of the lambda.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-652350439, i, -1, "com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity.postsessionscreen.EndSessionDialogFragment.onCreateDialog.<anonymous>.<anonymous> (PostSessionScreenDialog.kt:59)");
                }

                RespiraThemeKt.RespiraTheme(false, false, (Function2) ComposableLambdaKt.composableLambda(composer, -494554903, true, new Function2() {
                    @Override // kotlin.jvm.functions.Function2
                    public Object invoke(Object obj, Object obj2) {
                        invoke((Composer) obj, ((Number) obj2).intValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Composer composer2, int i2) {
                        if ((i2 & 11) == 2 && composer2.getSkipping()) {
                            composer2.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-494554903, i2, -1, "com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity.postsessionscreen.EndSessionDialogFragment.onCreateDialog.<anonymous>.<anonymous>.<anonymous> (PostSessionScreenDialog.kt:61)");
                        }

                        // Each recomposition of this lambda builds a new ContinueCallbackAction.
                        // Every instance reads the fragment's current callback at the moment it is
                        // invoked, so replacing the field takes effect without recomposing.
                        PostSessionScreenKt.showRoute(String.valueOf(sessionId), EndSessionDialogFragment.this.new ContinueCallbackAction(), null, composer2, 0, 4);

                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }), composer, 384, 3);

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }));

        dialog.setContentView(composeView);

        // The window is sized after setContentView so that the window itself, and not only the
        // view, fills the screen. A null window keeps the size the theme gives it.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return dialog;
    }

    final class ContinueCallbackAction implements Function1 {
        /**
         * The callback gets the input before dismiss runs, so the caller sees the result while the
         * fragment is still attached. With no callback set, the dialog is only dismissed.
         */
        public final void dismissAndNotify(PostSessionInput it) {
            Intrinsics.checkNotNullParameter(it, "it");
            Function1 onContinueCallback = EndSessionDialogFragment.this.onContinueCallback;
            if (onContinueCallback != null) {
                onContinueCallback.invoke(it);
            }
            EndSessionDialogFragment.this.dismiss();
        }

        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Object obj) {
            // This untyped entry point casts its argument, so anything that is not a
            // PostSessionInput fails with ClassCastException.
            dismissAndNotify((PostSessionInput) obj);
            return Unit.INSTANCE;
        }
    }
}
