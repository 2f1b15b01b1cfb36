/*
 * Builds an AlertDialog for entering a duration as minutes and seconds, and writes the result back
 * into the given model when the dialog closes. createDialog must run first: it inflates the
 * binding that every other method reads, attaches the dismiss listener, and calls setupDialog to
 * style the dialog and fill the inputs from the model. Any dismissal, whether from the OK button
 * or from cancelling, runs saveDuration. saveDuration updates the same model instance in place,
 * which is then handed to onDialogClosed.
 */
package app.onboarding.duration;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.brasania.evolved_user.ballmovement.R;
import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.OnboardingUiModel.BelreNiaDurationUiModel.DurationUiModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.PickDurationDialogBinding;

import kotlin.text.StringsKt;

import app.dialog2.DrawableFactory;

/**
 * DurationDialog to pick the duration
 * @param context App's context {@link Context}
 * @param durationUIModel current picked duration
 * @param onDialogClosed lambda to send updated UI model when dialog closed
 */
public final class DurationDialog {
    /**
     * Stays unset until createDialog inflates it; reading it earlier throws an
     * uninitialized-property exception.
     */
    private PickDurationDialogBinding binding;
    private final Context context;

    /**
     * customer picked duration data
     */
    private final DurationUiModel durationUIModel;
    /**
     * Receives the same DurationUiModel instance passed in, after saveDuration has changed it.
     */
    private final Function1 onDialogClosed;

    public DurationDialog(Context context, DurationUiModel durationUIModel, Function1 onDialogClosed) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(durationUIModel, "durationUIModel");
        Intrinsics.checkNotNullParameter(onDialogClosed, "onDialogClosed");

        this.context = context;
        this.durationUIModel = durationUIModel;
        this.onDialogClosed = onDialogClosed;
    }

    private final void setupDialog(AlertDialog alertDialog) {
        applyBackground(alertDialog);

        PickDurationDialogBinding binding = this.binding;
        if (binding == null) {
            // This call throws, so the method stops here when createDialog has not run.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        Button okBtn = binding.okBtn;
        Intrinsics.checkNotNullExpressionValue(okBtn, "binding.okBTN");

        // The OK button gets its background, text and dismiss click here.
        setupOkButton(alertDialog, okBtn);

        // Fills the inputs last, from the model's stored seconds.
        showCurrentDuration();
    }

    private final void showCurrentDuration() {
        // For example, 125 seconds shows as 2 minutes and 5 seconds.
        int minutes = this.durationUIModel.getDurationInSec() / 60;
        int seconds = this.durationUIModel.getDurationInSec() % 60;
        PickDurationDialogBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.includeDurationLayout.minutesInput.setText(String.valueOf(minutes));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.includeDurationLayout.secondsInput.setText(String.valueOf(seconds));
    }

    private final void applyBackground(AlertDialog alertDialog) {
        // Rounded background in the dialog colour, with radius 32 passed to the factory.
        GradientDrawable background = DrawableFactory.instance.createRoundedDrawableRes(this.context, R.color.dialog_background, 32.0F);
        Window window = alertDialog.getWindow();
        // When there is no window, the background step is skipped without error.
        if (window != null) {
            window.setBackgroundDrawable(background);
        }
    }

    private final void setupOkButton(AlertDialog alertDialog, Button button) {
        String okText = this.context.getString(R.string.ok);
        Intrinsics.checkNotNullExpressionValue(okText, "context.getString(R.string.ok)");
        GradientDrawable background = DrawableFactory.instance.createRoundedDrawableRes(this.context, R.color.kind_of_green, 20.0F);
        button.setBackground(background);
        button.setText(okText);
        // The click only dismisses; saving happens in the dismiss listener, so it also runs when
        // the dialog is cancelled.
        button.setOnClickListener(view -> dismissDialog(alertDialog, view));
    }

    private static final void dismissDialog(AlertDialog alertDialog, View view) {
        Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        alertDialog.dismiss();
    }

    private static final void onDialogDismissed(DurationDialog durationDialog, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(durationDialog, "this$0");
        // Saving before invoking ensures the callback sees the updated seconds.
        durationDialog.saveDuration();
        durationDialog.onDialogClosed.invoke(durationDialog.durationUIModel);
    }

    // Reads the entered minutes and seconds; empty minutes default to 3 when no seconds were
    // entered, and the stored total is at least 30 seconds.
    private final void saveDuration() {
        PickDurationDialogBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        // toIntOrNull returns null for empty or non-numeric text, which counts as 0 seconds.
        Integer parsedSeconds = StringsKt.toIntOrNull(binding.includeDurationLayout.secondsInput.getText().toString());
        int seconds;
        if (parsedSeconds != null) {
            seconds = parsedSeconds;
        } else {
            seconds = 0;
        }

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        Integer parsedMinutes = StringsKt.toIntOrNull(binding.includeDurationLayout.minutesInput.getText().toString());
        int minutes;
        if (parsedMinutes != null) {
            minutes = parsedMinutes;
        } else {
            // For example, both fields empty gives 3 minutes, or 180 seconds; empty minutes with
            // 45 seconds gives 0 minutes, or 45 seconds.
            if (seconds <= 0) {
                minutes = 3;
            } else {
                minutes = 0;
            }
        }

        // For example, 0 minutes and 10 seconds total 10, which the check below raises to 30; any
        // negative total is raised to 30 as well.
        int totalSeconds = seconds + 60 * minutes;
        if (totalSeconds < 30) {
            totalSeconds = 30;
        }

        // Mutates the caller's model directly rather than building a new one.
        this.durationUIModel.setDurationInSec(totalSeconds);
    }

    public Dialog createDialog() {
        PickDurationDialogBinding inflated = PickDurationDialogBinding.inflate(LayoutInflater.from(this.context));
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context))");
        // Must be set before the builder and setupDialog read it.
        this.binding = inflated;

        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        PickDurationDialogBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        builder.setView(binding.getRoot());
        // Back press or an outside tap also closes the dialog, and those paths still save through
        // the dismiss listener.
        builder.setCancelable(true);
        // One listener covers every way the dialog can close, so the save and the callback run on
        // each dismissal.
        builder.setOnDismissListener(di -> onDialogDismissed(this, di));
        AlertDialog alertDialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(alertDialog, "alertDialog");
        // setupDialog needs the built dialog for its window background and for the OK button's
        // dismiss.
        this.setupDialog(alertDialog);
        return alertDialog;
    }
}
