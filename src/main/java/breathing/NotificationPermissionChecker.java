/*
 * Reports whether the app may currently post notifications, asking NotificationManagerCompat built
 * from the stored context on every call rather than caching the answer.
 */
package breathing;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class NotificationPermissionChecker {
    private final Context context;
    public NotificationPermissionChecker(Context context) {
        super();
        this.context = context;
    }

    public final boolean areNotificationsEnabled() {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this.context);
        return notificationManager.areNotificationsEnabled();
    }
}
