package app.streak3;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import kotlin.Unit;

import com.brasania.evolved_user.ballmovement.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.binding.PromptAddWidgetLayoutBinding;

import app.dialog2.DrawableFactory;

/**
 * A dialog prompting the user to add a home screen widget.
 */
public final class AddWidgetDialog extends Dialog {

    /**
     * onAddClick runs for the add button. onDialogDismiss runs once per dismissal, from the close
     * button or else from onStop.
     */
    public AddWidgetDialog(Context context, Function0 onAddClick,Function0 onDialogDismiss) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onAddClick, "onAddClick");
        Intrinsics.checkNotNullParameter(onDialogDismiss, "onDialogDismiss");

        this.onAddClick = onAddClick;
        this.onDialogDismiss = onDialogDismiss;

    }

    /**
     * Static accessor that lets AddClickAction reach the private field.
     */
    public static final Function0 getOnAddClick(AddWidgetDialog dialog) {
        return dialog.onAddClick;
    }

    /**
     * Close-button handler. It reports the dismissal before closing the dialog.
     */
    private static final void onAddClicked(AddWidgetDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.closeCallbackRun = true;
        this$0.onDialogDismiss.invoke();
        this$0.dismiss();
    }

    /**
     * Applies a rounded background to the dialog window using a custom drawable.
     */
    private void applyWindowBackground() {
        GradientDrawable bgDrawable = DrawableFactory.instance.createRoundedDrawableRes(
                getContext(),
                R.color.dialog_background,
                32f
        );
        Window w = getWindow();
        if (w != null) {
            w.setBackgroundDrawable(bgDrawable);
        }
    }

    /**
     * Configures a button with text and a rounded background.
     *
     * @param btn        The button to configure.
     * @param text       The text to display on the button.
     * @param clickAction The action to perform on button click.
     */
    private void setupButton(Button btn, String text, Function0 clickAction) {
        btn.setVisibility(View.VISIBLE);
        GradientDrawable buttonBg = DrawableFactory.instance.createRoundedDrawableRes(
                btn.getContext(), R.color.kind_of_green, 20f
        );
        btn.setBackground(buttonBg);
        btn.setText(text);
        btn.setOnClickListener(v -> invokeClickAction(clickAction, v));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate the binding layout resource
        binding = PromptAddWidgetLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Configure the window animations
        Window w = getWindow();
        // The animation is set on the window's attributes. It applies together with the width when
        // setAttributes runs below.
        WindowManager.LayoutParams params = w != null ? w.getAttributes() : null;
        if (params != null) {
            params.windowAnimations = R.style.DialogAnimation_in_slow_out_fast;
        }

        // Adjust the window width
        Window window = getWindow();
        WindowManager.LayoutParams lp = window != null ? window.getAttributes() : null;
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // The dialog is 93% of the screen width; for example, 1080 px gives 1004 px after
        // truncation.
        int desiredWidth = (int) (displayMetrics.widthPixels * 0.93);
        if (lp != null) {
            lp.width = desiredWidth;
        }
        Window frame = getWindow();
        if (frame != null) {
            frame.setAttributes(lp);
        }

        applyWindowBackground();

        // Set up close button
        AddWidgetDialog addWidgetDialog = this;
        binding.closeButton.setOnClickListener(v -> onAddClicked(addWidgetDialog, v));

        Button addButton = binding.addButton;
        String text = getContext().getString(R.string.add_widget);

        // The add button runs onAddClick and then dismisses the dialog.
        setupButton(addButton, text, new AddClickAction());
    }

    private static final void invokeClickAction(Function0 clickAction, View view) {
        Intrinsics.checkNotNullParameter(clickAction, "$clickAction");
        clickAction.invoke();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Each dismissal is reported once; the close button has already reported its own.
        if (closeCallbackRun) {
            closeCallbackRun = false;
        } else {
            onDialogDismiss.invoke();
        }
    }

    private PromptAddWidgetLayoutBinding binding;

    private final Function0 onAddClick;

    private final Function0 onDialogDismiss;

    private boolean closeCallbackRun;

    private final class AddClickAction extends Lambda implements Function0 {

        AddClickAction() {
            super(0);
        }

        /**
         * The caller's callback runs first, then the dialog is dismissed.
         */
        public final void execute() {
            AddWidgetDialog.getOnAddClick(AddWidgetDialog.this).invoke();
            AddWidgetDialog.this.dismiss();
        }

        @Override
        public Object invoke() {
            this.execute();
            return Unit.INSTANCE;
        }
    }
}
