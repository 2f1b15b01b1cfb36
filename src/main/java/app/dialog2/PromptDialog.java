/*
 * Builds a two-button AlertDialog on the prompt_notification_dialog layout, showing a title and a
 * message with the image hidden. Each button reports a fixed PromptClickType to onDialogClick and
 * then dismisses, while cancelling the dialog reports ON_CANCEL_CLICK. createDialog inflates a
 * fresh view per call and returns the dialog unshown.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brasania.evolved_user.ballmovement.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PromptDialog {
    private final Context context;
    private final String title;
    private final String message;
    private final String firstButtonLabel;
    private final String secondButtonLabel;
    /**
     * Receives one PromptClickType per button press or cancel. A button's dismiss() does not fire
     * the cancel listener, so a press is never also reported as ON_CANCEL_CLICK.
     */
    private final Function1<? super PromptClickType, Unit> onDialogClick;


    public PromptDialog(@NonNull Context context,
                        @NonNull String title,
                        @NonNull String message,
                        @NonNull String btn1Label,
                        @NonNull String btn2Label,
                        @NonNull Function1<? super PromptClickType, Unit> onDialogClick) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.firstButtonLabel = btn1Label;
        this.secondButtonLabel = btn2Label;
        this.onDialogClick = onDialogClick;
    }

    private void styleButton(
        @Nullable Button button,
        @NonNull String buttonLabel,
        @NonNull AlertDialog alertDialog,
        @NonNull PromptClickType clickType
    ) {
        int backgroundColorId = R.color.kind_of_green;
        float cornerRadiusDp = 20f;
        // Called once per button, so each button gets its own GradientDrawable; both use the
        // kind_of_green fill and a 20 dp radius.
        GradientDrawable btnBackground = DrawableFactory.
            INSTANCE.
            createRoundedDrawableRes(context, backgroundColorId, cornerRadiusDp);

        // A missing button view is skipped, and the other button still works.
        if (button != null) {
            button.setVisibility(View.VISIBLE);
            button.setBackground(btnBackground);
            button.setText(buttonLabel);
            button.setOnClickListener(v -> {
                // The choice is reported before dismiss() runs.
                onDialogClick.invoke(clickType);
                alertDialog.dismiss();
            });
        }
    }

    @NonNull
    public Dialog createDialog() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.prompt_notification_dialog, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setOnDismissListener((dialog) -> {

        });
        // Fires when the dialog is cancelled, for example by the back button, and not when a
        // button calls dismiss().
        dialogBuilder.setOnCancelListener((dialog) -> {
            onDialogClick.invoke(PromptClickType.ON_CANCEL_CLICK);
        });

        // Created before styleButton runs, because the click handlers need this AlertDialog to
        // dismiss it.
        AlertDialog alertDialog = dialogBuilder.create();
        Button btn1 = dialogView.findViewById(R.id.allow_btn);
        Button btn2 = dialogView.findViewById(R.id.decide_later_btn);

        Window dialogWindow = alertDialog.getWindow();

        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // The first label goes on allow_btn and maps to ON_QUIT_PAGE, and the second goes on
        // decide_later_btn and maps to ON_STAY_ON_PAGE; swapping these arguments swaps what the
        // caller is told.
        styleButton(btn1, firstButtonLabel, alertDialog, PromptClickType.ON_QUIT_PAGE);
        styleButton(btn2, secondButtonLabel, alertDialog, PromptClickType.ON_STAY_ON_PAGE);

        dialogView.findViewById(R.id.dialog_image_view).setVisibility(View.GONE);
        // MessageDialog hides this same title view in the shared layout, so it is made visible
        // explicitly here.
        dialogView.findViewById(R.id.notification_prompt_title_tv).setVisibility(View.VISIBLE);
        ((TextView)dialogView.findViewById(R.id.notification_prompt_title_tv)).setText(title);
        ((TextView)dialogView.
            findViewById(R.id.notification_prompt_description)).
            setText(this.message);
        return alertDialog;
    }

    /**
     * ON_CANCEL_CLICK comes only from the cancel listener; the other two values come only from the
     * buttons.
     */
    public enum PromptClickType {
        ON_QUIT_PAGE,
        ON_STAY_ON_PAGE,
        ON_CANCEL_CLICK
    }
}
