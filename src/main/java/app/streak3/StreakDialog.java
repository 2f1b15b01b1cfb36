/*
 * Shows a dialog with the current streak and the daily practice duration. The dialog is built in
 * onCreate: it inflates the binding, sizes the window to 93% of the screen width, sets a rounded
 * background and fills the title and two message texts. The close button and onStop share the
 * closeCallbackRun flag. The button sets the flag before it dismisses, and onStop reads it and
 * clears it. This way the callback runs exactly once for that dismissal, and any other dismissal
 * still reaches it.
 */
package app.streak3;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.brasania.evolved_user.ballmovement.R;

import app.dialog2.DrawableFactory;
import app.ui.binding.StreakDetailsDialLayoutBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog showing the current streak and the daily practice duration; the dismiss callback given
 * here runs once per dismissal, from the close button or else from onStop.
 */
public final class StreakDialog extends Dialog {

    /**
     * Assigned in onCreate; every view access below reads it after that point.
     */
    private StreakDetailsDialLayoutBinding binding;
    private final Function0 onDismiss;
    private final int streakDays;
    private final String dailyPracticeDuration;
    /**
     * Set only by the close button. It tells onStop that the callback has already run for the
     * current dismissal.
     */
    private boolean closeCallbackRun;

    public StreakDialog(Context context, int streakDays, String durationDailyMinutes,
                        Function0 onDialogDismiss) {
        super(context);

        Intrinsics.checkNotNullParameter(context,"context");
        Intrinsics.checkNotNullParameter(durationDailyMinutes,"durationDailyMinutes");
        Intrinsics.checkNotNullParameter(onDialogDismiss,"onDialogDismiss");

        this.streakDays = streakDays;
        this.dailyPracticeDuration = durationDailyMinutes;
        this.onDismiss = onDialogDismiss;
    }

    /**
     * The flag must be set before dismiss(), because dismissing leads to onStop, which would
     * otherwise run the callback a second time.
     */
    private static final void onCloseClicked(StreakDialog streakDialog, View view) {
        Intrinsics.checkNotNullParameter(streakDialog,"this$0");
        streakDialog.closeCallbackRun = true;
        streakDialog.onDismiss.invoke();
        streakDialog.dismiss();
    }

    /**
     * Replaces the window background with a GradientDrawable filled with the dialog_background
     * colour, using a corner radius argument of 32. Without this, the dialog keeps the theme's
     * default window background.
     */
    private final void setRoundedBackground() {
        // Rounded drawable built from the dialog background colour
        DrawableFactory instance = DrawableFactory.INSTANCE;

        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context,"context");

        GradientDrawable backgroundDrawable =
                instance.createRoundedDrawableRes(
                        context,
                        R.color.dialog_background,
                        32.0f
                );

        // Apply as window background
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(backgroundDrawable);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        StreakDetailsDialLayoutBinding binding =
                StreakDetailsDialLayoutBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding,"inflate(layoutInflater)");

        this.binding = binding;

        StreakDetailsDialLayoutBinding dialogBinding = this.binding;

        // throwUninitializedPropertyAccessException always throws, so the null assignment after it
        // is never reached. The same pattern repeats before each later view access.
        if(dialogBinding == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogBinding = null;
        }

        setContentView(dialogBinding.getRoot());

        // Window sizing
        Window w1 = getWindow();
        WindowManager.LayoutParams attrs = null;

        if (w1 != null) {
            attrs = w1.getAttributes();
        }

        if (attrs != null) {
            // The enter and exit animation style goes into the window's layout parameters
            // alongside the width set below.
            attrs.windowAnimations = R.style.DialogAnimation_in_fast_out_fast;
        }

        Window w2 = getWindow();
        WindowManager.LayoutParams attributes = null;

        if (w2 != null) {
            attributes = w2.getAttributes();
        }

        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(metrics,"context.resources.displayMetrics");

        float dw = metrics.widthPixels;
        // The float is truncated to an int. For example, a screen 1080 pixels wide gives
        // (int)(1080 * 0.93) = (int)1004.4 = 1004 pixels.
        int width = (int) (dw * 0.93);

        if (attributes != null) {
            attributes.width = width;
        }

        Window w = getWindow();
        if (w != null) {
            // Sizing is applied only when a window exists. Without a window, the dialog keeps its
            // default size.
            w.setAttributes(attributes);
        }

        // Apply rounded background
        setRoundedBackground();

        StreakDialog streakDialog = this;

        // Close button
        StreakDetailsDialLayoutBinding dialogBinding_1 = this.binding;

        if(dialogBinding_1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogBinding_1 = null;
        }

        // The listener captures this dialog so that onCloseClicked can set the flag on the right
        // instance.
        dialogBinding_1.closeButton.setOnClickListener((view) -> {
             StreakDialog.onCloseClicked(streakDialog, view);
        });

        // Title
        StreakDetailsDialLayoutBinding dialogBinding_2 = this.binding;

        if(dialogBinding_2 == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogBinding_2 = null;
        }

        dialogBinding_2.titleText.setText(getContext().getString(R.string.streak));

        // Singular or plural streak message
        StreakDetailsDialLayoutBinding dialogBinding_3 = this.binding;
        if(dialogBinding_3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogBinding_3 = null;
        }

        // Only a streak of exactly 1 uses the singular string. For example, 0, 2 or 30 all use
        // current_streak_other, with the number passed as the format argument.
        String message =
                (streakDays == 1)
                ? getContext().getString(R.string.current_streak_one, streakDays)
                : getContext().getString(R.string.current_streak_other, streakDays);

        dialogBinding_3.messageText.setText(message);

        // Practice duration
        StreakDetailsDialLayoutBinding dialogBinding_4 = this.binding;
        if(dialogBinding_4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogBinding_4 = null;
        }

        // The duration text is inserted as given into the daily_practice_and_value format string,
        // with no conversion.
        dialogBinding_4.messageText2.setText(
                getContext().getString(R.string.daily_practice_and_value, dailyPracticeDuration)
        );
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing the flag here lets a later dismissal by back press or an outside touch still
        // run the callback from this branch.
        if (closeCallbackRun) {
            closeCallbackRun = false;
        } else {
            onDismiss.invoke();
        }
    }
}
