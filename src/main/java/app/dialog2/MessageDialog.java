/*
 * Builds an AlertDialog that shows one message and a single OK button, using the
 * prompt_notification_dialog layout with its image and title hidden. createDialog inflates a new
 * view on each call and hands it to setupOkButton. The dialog comes back unshown, so the caller
 * must call show(). onDialogClosed is attached as a dismiss listener, so it runs once however the
 * dialog closes, by OK or by cancelling.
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

import com.brasania.evolved_user.ballmovement.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MessageDialog {
    private final Context context;
    private final String message;
    /**
     * Invoked from the dismiss listener rather than from the button, so pressing OK, which calls
     * dismiss(), reports the close only once.
     */
    private final Function0<Unit> onDialogClosed;

    public MessageDialog(@NonNull Context context,
                         @NonNull String message,
                         @NonNull Function0<Unit> onDialogClosed) {
        this.context = context;
        this.message = message;
        this.onDialogClosed = onDialogClosed;
    }

    private void setupOkButton(@NonNull View dialogView, @NonNull AlertDialog alertDialog) {
        String okString = context.getString(R.string.ok);
        int okButtonBackgroundId = R.color.kind_of_green;
        GradientDrawable drawable = DrawableFactory.
            INSTANCE.
            createRoundedDrawableRes(context, okButtonBackgroundId, 20f);
        Button okButton = dialogView.findViewById(R.id.allow_btn);

        // A layout without allow_btn yields a dialog with no button instead of failing.
        if (okButton != null) {
            okButton.setVisibility(View.VISIBLE);
            okButton.setBackground(drawable);
            okButton.setText(okString);
            okButton.setOnClickListener(v -> alertDialog.dismiss());
        }
    }

    @NonNull
    public Dialog createDialog() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.prompt_notification_dialog, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setOnDismissListener((dialog) -> {
            onDialogClosed.invoke();
        });
        AlertDialog alertDialog = dialogBuilder.create();
        Window dialogWindow = alertDialog.getWindow();

        if (dialogWindow != null) {
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Runs after create() because the click handler needs the AlertDialog in order to dismiss
        // it.
        setupOkButton(dialogView, alertDialog);
        // These lookups are not null-checked, so the layout must contain dialog_image_view,
        // notification_prompt_title_tv and notification_prompt_description.
        dialogView.findViewById(R.id.dialog_image_view).setVisibility(View.GONE);
        dialogView.findViewById(R.id.notification_prompt_title_tv).setVisibility(View.GONE);
        ((TextView)dialogView.
            findViewById(R.id.notification_prompt_description)).
            setText(this.message);
        return alertDialog;
    }
}
