package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.brasania.evolved_user.ballmovement.R;
import com.brasania.evolved_user.ballmovement.service2.exercice.BreathingService;
import com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity.MainActivity;

/**
 * Stateless. Callers go through INSTANCE, since the constructor is private.
 */
public final class BreathingNotifier {
    private BreathingNotifier() {}

    private RemoteViews buildRemoteViews(BreathingService service, String sessionName, boolean isPlaying, int layoutId) {
        var views = new RemoteViews(service.getPackageName(), layoutId);
        // Id 2 falls to the default branch of createActionIntent, so the close button sends
        // ACTION_STOP.
        var closePendingIntent = createActionIntent(service, 2);

        updatePlayPauseButton(service, views, isPlaying);
        views.setOnClickPendingIntent(R.id.close_notif, closePendingIntent);
        views.setTextViewText(R.id.title_notif, sessionName);

        return views;
    }

    private Notification buildExpandedNotification(BreathingService service, RemoteViews smallView, RemoteViews expandedView) {
        // The collapsed notification is built first because the builder below takes it as an
        // argument.
        var baseNotification = buildCollapsedNotification(service, smallView);
        // Same channel id as in buildCollapsedNotification. Keep the two strings identical.
        final var channelId = "breathing_service_channel";
        var launchIntent = new Intent(service, MainActivity.class);
        launchIntent.putExtra("skj98djk83d", true);
        // With request code 0 and FLAG_UPDATE_CURRENT, each call updates the extras of the one
        // launch PendingIntent. FLAG_IMMUTABLE stops senders from filling in the intent.
        var launchPendingIntent = TaskStackBuilder.create(service)
            .addNextIntentWithParentStack(launchIntent)
            .getPendingIntent(0, PendingIntent
            .FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        var builder = new NotificationCompat.Builder(service, channelId)
            .setSmallIcon(R.drawable.self_improvement_24)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPublicVersion(baseNotification)
            .setPriority(3)
            .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(smallView)
            .setCustomBigContentView(expandedView)
            .setColor(getBackgroundColor(service))
            .setColorized(true)
            .setContentIntent(launchPendingIntent);

        return builder.build();
    }

    private int getBackgroundColor(Context context) {
        return androidx.core.content.ContextCompat.getColor(context, R.color.notification_background);
    }

    /**
     * Ids map to actions: 0 is start, 1 is pause, and any other value is stop. The id is also the
     * request code, so the three actions never share a code.
     */
    private PendingIntent createActionIntent(BreathingService service, int actionId) {
        String action = (switch (actionId) {
            case 0 -> "ACTION_START";
            case 1 -> "ACTION_PAUSE";
        default -> "ACTION_STOP";
        });

        var intent = new Intent(service, BreathingService.class);
        intent.setAction(action);

        return PendingIntent.getService(service, actionId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private Notification buildCollapsedNotification(BreathingService service, RemoteViews views) {
        final var channelId = "breathing_service_channel";
        var builder = new NotificationCompat.Builder(service, channelId)
                .setSmallIcon(R.drawable.self_improvement_24)
                .setPriority(3)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(views)
                .setCustomBigContentView(views)
                .setColor(getBackgroundColor(service))
                .setColorized(true);
        return builder.build();
    }

    private void updatePlayPauseButton(BreathingService service, RemoteViews views, boolean isPlaying) {
        int iconRes = isPlaying ? R.drawable.pause_24 : R.drawable.play_arrow_24;
        // While playing, the button shows pause and sends ACTION_PAUSE (id 1). Otherwise it shows
        // play and sends ACTION_START (id 0).
        int actionId = isPlaying ? 1 : 0;

        PendingIntent intent = createActionIntent(service, actionId);

        views.setImageViewResource(R.id.play_pause_notif, iconRes);
        views.setOnClickPendingIntent(R.id.play_pause_notif, intent);
    }

    /**
     * Both layouts get the same title and button state. To switch the button, build a new
     * notification with the other isPlaying value.
     */
    public Notification createNotification(BreathingService context, String belreNiaName, boolean isPlaying) {
        RemoteViews smallView = buildRemoteViews(context, belreNiaName, isPlaying, R.layout.small_breathing_notification);
        RemoteViews expandedView = buildRemoteViews(context, belreNiaName, isPlaying, R.layout.expanded_breathing_notification);

        return buildExpandedNotification(context, smallView, expandedView);
    }

    public static final BreathingNotifier INSTANCE = new BreathingNotifier();
}
