/*
 * Decides whether to show a one-time dialog asking the user to allow notifications, and records
 * the user's answer. maybeShowPrompt shows it only while the prompt-seen flag is unset and
 * notifications are off. The dialog is not cancelable, so back presses and outside taps do not
 * close it and the user leaves through one of its two buttons. Either button closes the dialog,
 * sets the seen flag so later checks return false, stores whether background-session notifications
 * are on and logs an analytics event. Only Allow goes on to request the permission or open
 * settings.
 */
package app.notifications;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;

import app.analytics2.ErrorReporter;
import app.data2.PreferencesStore;
import app.dialog2.DrawableFactory;
import app.events.IntentHelpers;
import app.events.LocalizedStrings;
import app.events.TextKey;
import app.music.files.MusicFileHelper;
import app.prefs.BooleanPrefReader;
import app.prefs.BooleanPrefWriter;

import com.brasania.evolved_user.ballmovement.R;

import androidx.activity.result.ActivityResultLauncher;

public final class NotificationPermissionPrompt {
    private final Context context;
    private final BooleanPrefReader getBooleanFromSharedPrefUseCase;
    private final BooleanPrefWriter putBooleanToSharedPrefUseCase;
    private final ActivityResultLauncher requestPermissionLauncher;
    private final PreferencesStore sharedPreferencesRepository;

    public NotificationPermissionPrompt(Context context, ActivityResultLauncher requestPermissionLauncher, BooleanPrefReader getBooleanFromSharedPrefUseCase, BooleanPrefWriter putBooleanToSharedPrefUseCase, PreferencesStore sharedPreferencesRepository) {
        this.context = context;
        this.requestPermissionLauncher = requestPermissionLauncher;
        this.getBooleanFromSharedPrefUseCase = getBooleanFromSharedPrefUseCase;
        this.putBooleanToSharedPrefUseCase = putBooleanToSharedPrefUseCase;
        this.sharedPreferencesRepository = sharedPreferencesRepository;
    }

    public final void maybeShowPrompt() {
        if (this.shouldShowPrompt()) {
            this.showPermissionPrompt();
        }
    }

    /**
     * Both conditions are required: a prompt already seen stays hidden even with notifications
     * off, and nothing is shown when notifications are already enabled, whatever the flag says.
     */
    private final boolean shouldShowPrompt() {
        return !this.isNotificationPromptSeen() && !this.areNotificationsEnabled();
    }

    private final boolean isNotificationPromptSeen() {
        // Reads from the "global" group with default false, so a fresh install counts as not seen.
        return this.getBooleanFromSharedPrefUseCase.readBoolean("global", "notificationPromptSeen", false);
    }

    private final boolean areNotificationsEnabled() {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this.context);
        return notificationManager.areNotificationsEnabled();
    }

    private final void showPermissionPrompt() {
        View view = LayoutInflater.from(this.context).inflate(R.layout.prompt_notification_dialog, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.context);
        dialogBuilder.setView(view);
        AlertDialog alertDialog = dialogBuilder.setCancelable(false).create();
        Window window = alertDialog.getWindow();
        if (window != null) {
            // Color 0 is fully transparent, which lets the rounded white background set on the
            // view below show its corners instead of the dialog's default frame.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        GradientDrawable backgroundDrawable = DrawableFactory.INSTANCE.createRoundedDrawableRes(this.context, R.color.white, 20.0f);
        // The same green drawable instance is given to both buttons below.
        GradientDrawable buttonDrawable = DrawableFactory.INSTANCE.createRoundedDrawableRes(this.context, R.color.kind_of_green, 20.0f);
        GradientDrawable imageDrawable = DrawableFactory.INSTANCE.createRoundedDrawableRes(this.context, R.color.TransparentWhite0, 20.0f);
        view.setBackground(backgroundDrawable);
        Button allowButton = (Button) view.findViewById(R.id.allow_btn);
        allowButton.setVisibility(View.VISIBLE);
        allowButton.setBackground(buttonDrawable);
        allowButton.setText(LocalizedStrings.instance.getText(TextKey.ALLOW));
        Button decideLaterButton = (Button) view.findViewById(R.id.decide_later_btn);
        decideLaterButton.setVisibility(View.VISIBLE);
        decideLaterButton.setBackground(buttonDrawable);
        decideLaterButton.setText(LocalizedStrings.instance.getText(TextKey.DECIDE_LATER));
        ((ImageView) view.findViewById(R.id.dialog_image_view)).setBackground(imageDrawable);
        ((TextView) view.findViewById(R.id.notification_prompt_title_tv)).setText(LocalizedStrings.instance.getText(TextKey.NOTIFICATION));
        ((TextView) view.findViewById(R.id.notification_prompt_description)).setText(LocalizedStrings.instance.getText(TextKey.PERM_DIALOG_DESCRIPTION));
        alertDialog.show();
        // Listeners are attached after show(). The buttons are looked up again by id, so they are
        // the same views as allowButton and decideLaterButton.
        view.findViewById(R.id.allow_btn).setOnClickListener(v -> onAllowClicked(this, alertDialog, v));
        view.findViewById(R.id.decide_later_btn).setOnClickListener(v -> onDecideLaterClicked(this, alertDialog, v));
    }

    /**
     * Background-session notifications are switched on here before the asynchronous permission
     * launch reports its result, so the stored value does not depend on the user's system choice.
     */
    private static final void onAllowClicked(NotificationPermissionPrompt prompt, AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
        prompt.requestNotificationPermission();
        prompt.setNotificationPromptSeen(true);
        prompt.setBackgroundSessionNotification(true);
        MusicFileHelper.logDocument("Session", "Perm notif [Yes]");
    }

    /**
     * Sets the seen flag as well, so choosing later still hides the prompt on future checks;
     * background-session notifications are stored as off.
     */
    private static final void onDecideLaterClicked(NotificationPermissionPrompt prompt, AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
        prompt.setNotificationPromptSeen(true);
        prompt.setBackgroundSessionNotification(false);
        // Mask 12 leaves the last two arguments at their defaults.
        ErrorReporter.logDocumentDefault(new ErrorReporter(), "Session", "Perm notif [Not now]", null, null, 12, null);
    }

    private final void requestNotificationPermission() {
        // From API 33, posting notifications needs the POST_NOTIFICATIONS runtime permission,
        // which is requested through the launcher. Older versions have no such permission, so the
        // user is sent to the notification settings instead.
        if (Build.VERSION.SDK_INT >= 33) {
            this.requestPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        } else {
            this.openNotificationSettings();
        }
    }

    private final void openNotificationSettings() {
        IntentHelpers.navigator.openNotificationSettings(this.context);
    }

    /**
     * Also records the "Perm notif display" event, so that event is logged when either button is
     * pressed, just before the flag is written.
     */
    private final void setNotificationPromptSeen(boolean seen) {
        // Mask 12 leaves the last two arguments at their defaults.
        ErrorReporter.logDocumentDefault(new ErrorReporter(), "Session", "Perm notif display", null, null, 12, null);
        this.putBooleanToSharedPrefUseCase.writeBoolean("global", "notificationPromptSeen", seen);
    }

    private final void setBackgroundSessionNotification(boolean enabled) {
        // This flag goes through PreferencesStore, while the seen flag uses the BooleanPrefWriter;
        // both sit under the "global" group.
        this.sharedPreferencesRepository.putBoolean("global", "backgroundSessionNotification", enabled);
    }
}
