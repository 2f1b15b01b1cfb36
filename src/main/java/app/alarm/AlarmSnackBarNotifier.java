/*
 * Shows a snackbar about the alarm permission through the injected SnackbarHelper. Its action is
 * labelled with the OPEN_PERMISSION_PAGE text, and tapping it opens the alarm settings screen via
 * IntentHelpers.navigator. show$default supplies the ALARM_PERMISSION_REQUIRED text as the message
 * when the caller leaves it out, then passes control to show.
 */
package app.alarm;

import android.content.Context;
import android.view.View;

import app.common.SnackbarHelper;
import app.events.IntentHelpers;
import app.events.LocalizedStrings;
import app.events.TextKey;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmSnackBarNotifier {
    private final SnackbarHelper snackBarUseCase;

    public AlarmSnackBarNotifier(SnackbarHelper showSnackBarUseCase) {
        Intrinsics.checkNotNullParameter(showSnackBarUseCase, "showSnackBarUseCase");
        this.snackBarUseCase = showSnackBarUseCase;
    }

    private final String openPermissionPageText() {
        return LocalizedStrings.instance.getText(TextKey.OPEN_PERMISSION_PAGE);
    }

    private final String permissionRequiredText() {
        return LocalizedStrings.instance.getText(TextKey.ALARM_PERMISSION_REQUIRED);
    }

    /**
     * Bit value 4 of mask marks the third argument, message, as omitted: a mask of 4 replaces
     * message with the permission-required text, and a mask of 0 keeps the caller's message.
     */
    public static void show$default(AlarmSnackBarNotifier alarmSnackBarNotifier, Context context, View view, String message, int mask, Object handler) {
        if ((mask & 4) != 0) {
            message = alarmSnackBarNotifier.permissionRequiredText();
        }
        alarmSnackBarNotifier.show(context, view, message);
    }

    /**
     * The clicked view is ignored, and the captured context is what opens the alarm settings.
     */
    private static final void show$lambda$0(Context context, View view) {
        Intrinsics.checkNotNullParameter(context, "$context");
        IntentHelpers.navigator.openAlarmSettings(context);
    }

    public final void show(Context context, View rootView, String message) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        Intrinsics.checkNotNullParameter(message, "message");
        String actionText = openPermissionPageText();
        // The listener captures the context given to show, not the snackbar's view, so settings
        // open from that context.
        View.OnClickListener listener = view -> show$lambda$0(context, view);
        this.snackBarUseCase.showSnackbar(rootView, message, 5000, actionText, listener);
    }
}
