/*
 * Opens system and external screens and maps permission states to labels and colors. State is an
 * int shared across methods: 0 not granted, 1 granted, anything else undefined;
 * areNotificationsEnabled returns values in that scheme. Everything goes through the stateless
 * shared Navigator instance. Only the YouTube and notification-settings launches catch a failed
 * startActivity; the others let it reach the caller.
 */
package app.events;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.analytics2.ErrorReporter;
import app.analytics2.PeriodEventLogger;
import app.common.LocalizedStrings;

import com.brasania.evolved_user.ballmovement.R;

public abstract class IntentHelpers {

    public static final Navigator navigator = new Navigator(null);

    public static final class Navigator {

        /**
         * Example: 1 gives "Granted", 0 "Not granted", and 2 or -1 "Undefined".
         */
        public final String permissionStateName(int state) {
            return (state != 0)
                    ? ((state != 1)
                    ? "Undefined"
                    : "Granted")
                    : "Not granted";
        }

        public final int areNotificationsEnabled(Context context) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");

            int res = (androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled()
                    ? 1
                    : 0);

            AppUtils.Companion.log("res: " + (res != 0), "");

            return res;
        }

        /**
         * Same scheme as permissionStateName: 0 red, 1 lawn green, others white. The value
         * returned is a resolved color int, not a resource id.
         */
        public final int getStateColor(Context context, int state) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");

            int resId;
            if (state != 0) {
                if (state != 1) {
                    resId = (new ColorResolver()).resolveColor(context, R.color.White);
                } else {
                    resId = (new ColorResolver()).resolveColor(context, R.color.LawnGreen);
                }
            } else {
                resId = (new ColorResolver()).resolveColor(context, R.color.Red);
            }

            return resId;
        }

        public final String getStatusText(Context context, int state) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");

            // The state int goes straight to LocalizedStrings.getString, so its meaning here rests
            // on that class.
            String string = (new LocalizedStrings(context)).getString(state);
            return string;
        }

        public final void openSettings(Context context) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");

            Intent intent = new Intent("android.settings.SETTINGS");
            context.startActivity(intent);
        }

        public final void openYoutubeVideo(Context context, String youtubeVideoId) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(youtubeVideoId, "youtubeVideoId");

            // The vnd.youtube URI targets an installed YouTube app. When no activity handles it,
            // the web URL opens the same video and the miss is reported, but a failure of the web
            // intent too is not caught.
            Intent appIntent = new Intent("android.intent.action.VIEW", Uri.parse("vnd.youtube:" + youtubeVideoId));
            Intent webIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.youtube.com/watch?v=" + youtubeVideoId));

            try {
                context.startActivity(appIntent);
            } catch (ActivityNotFoundException exception) {
                context.startActivity(webIntent);

                String message = "youtube event not found: " + exception.getMessage();
                ErrorReporter.logDocumentDefault(new ErrorReporter(), "bug", message, null, null, 12, null);
            }
        }

        public final void openNotificationSettings(Context context) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");

            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");       // Notification Settings Intent
            // The package extra picks which app's notification page opens; any failure is printed
            // and logged instead of thrown.
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());

            try {
                context.startActivity(intent);
            } catch (Exception e1) {
                e1.printStackTrace();

                String message = "error: " + e1.getMessage();
                PeriodEventLogger.logPeriodEventDefault(new PeriodEventLogger(), "bug", "notificationPerm", message, null, null, 24, null);
            }
        }

        // [history] AlarmSnackBarNotifier's action: the page that grants exact alarms (Android 12+)
        public final void openAlarmSettings(Context context) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            // The package URI targets this app's entry on the exact-alarm page; nothing catches a
            // failure to open it.
            Intent intent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM",
                    Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
        }

        public Navigator(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        private Navigator() {
        }
    }
}
