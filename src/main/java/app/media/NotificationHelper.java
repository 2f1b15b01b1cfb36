/*
 * Creates notification channels and posts notifications from NotificationChannelData and
 * NotificationData, using the Context given at construction. Each public channel method fills a
 * NotificationChannelData through its mask constructor and hands it to createChannel.
 * createChannel copies the non-null settings onto a NotificationChannel and registers it with
 * NotificationManager. showNotification builds a NotificationCompat notification for the data's
 * channel id and applies the optional settings. It may attach a LauncherActivity click intent,
 * then cancels and posts the notification under the data's id.
 */
package app.media;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.events.LocalizedStrings;
import app.events.TextKey;

import com.brasania.evolved_user.ballmovement.R;
import com.brasania.evolved_user.ballmovement.v2.ui.activity.launcheractivity.LauncherActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class NotificationHelper {
    private final Context context;

    /**
     * Builds channel "101", named by the text LocalizedStrings gives for TextKey.REMINDER, at
     * importance 4, the value of IMPORTANCE_HIGH. Mask 226 nulls the description, so createChannel
     * never applies the TRUE showBadge and badges end up off.
     */
    private final void createReminderChannel() {
        String reminder = LocalizedStrings.instance.getText(TextKey.REMINDER);
        this.createChannel(new NotificationChannelData(reminder, null, Boolean.TRUE, "101", 4, null,
                null, null, 226, null));
    }

    /**
     * Ref.ObjectRef only holds the channel in its element field; every setting goes through that
     * one instance before it is registered.
     */
    private final void createChannel(NotificationChannelData notificationChannelData) {
        Ref.ObjectRef channel = new Ref.ObjectRef();
        CharSequence name = notificationChannelData.getChannelName();
        Integer importance = notificationChannelData.getImportance();
        // A null importance falls back to IMPORTANCE_DEFAULT.
        channel.element = new NotificationChannel(notificationChannelData.getChannelId(), name,
                importance != null ? importance : NotificationManager.IMPORTANCE_DEFAULT);
        String channelDescription = notificationChannelData.getChannelDescription();

        // Lights and showBadge are applied only when a description exists; without a description
        // both are left untouched.
        if (channelDescription != null) {
            ((NotificationChannel) channel.element).setDescription(channelDescription);
            ((NotificationChannel) channel.element).enableLights(true);
            Boolean showBadge = notificationChannelData.getShowBadge();
            if (showBadge != null) {
                ((NotificationChannel) channel.element).setShowBadge(showBadge);
            }
        }

        String channelGroupId = notificationChannelData.getChannelGroupId();
        if (channelGroupId != null) {
            ((NotificationChannel) channel.element).setGroup(channelGroupId);
        }

        Boolean enableVibration = notificationChannelData.getEnableVibration();
        if (enableVibration != null) {
            ((NotificationChannel) channel.element).enableVibration(enableVibration);
        }

        long[] pattern = notificationChannelData.getVibrationPattern();
        // Any non-null pattern, even {0}, also clears the channel sound, so the channel makes no
        // sound and only vibrates.
        if (pattern != null) {
            ((NotificationChannel) channel.element).setVibrationPattern(pattern);
            ((NotificationChannel) channel.element).setSound(null, null);
        }

        ((NotificationChannel) channel.element).setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        ((NotificationChannel) channel.element).setShowBadge(false);

        // By this point setShowBadge(false) has run after the optional showBadge above. Every
        // channel built here therefore has badges off and public lockscreen visibility.
        NotificationManager notificationManager = this.context.getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel((NotificationChannel) channel.element);
    }

    private final void attachContentIntent(androidx.core.app.NotificationCompat.Builder notificationBuilder,
                                           NotificationData notificationData) {
        Intent intent = new Intent(this.context, LauncherActivity.class);
        intent.putExtra("fromNotification", true);
        intent.putExtra("launcher_extra_from_page", "launcher_extra_from_alarm_notif");
        // getPostClick returns a boxed Integer, so Java picks the Serializable putExtra overload.
        // A null value is stored rather than failing on unboxing.
        intent.putExtra("postNotifAlarmClickLogic", notificationData.getPostClick());
        intent.putExtra("post_notif_click_exercise_to_open", notificationData.getExerciseToOpen());
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this.context);
        // Adding the intent with its parent stack gives the launched activity the back stack of
        // its declared parents.
        stackBuilder.addNextIntentWithParentStack(intent);
        // The notification id is the request code, so each notification id keeps its own
        // PendingIntent and FLAG_UPDATE_CURRENT refreshes only that notification's extras.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(notificationData.getNotificationId(),
                PendingIntent.FLAG_IMMUTABLE |
                PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(pendingIntent);
    }

    /**
     * The resource string becomes the channel's display name, and the id is the literal "102" at
     * IMPORTANCE_HIGH. Mask 226 again nulls the description, group, vibration flag and pattern.
     */
    public void createAffirmationsChannel() {
        String channelId = this.context.getString(R.string
                .affirmations_notification_channel_id);
        Intrinsics.checkNotNullExpressionValue(channelId,
                "getString(R.string.affir\u2026_notification_channel_id)");
        this.createChannel(new NotificationChannelData(channelId, null, Boolean.TRUE, "102",
                NotificationManager.IMPORTANCE_HIGH, null, null,
                null, 226, null));
    }

    public void initReminderChannel() {
        this.createReminderChannel();
    }

    public void createBackgroundChannel() {
        String reminder = LocalizedStrings.instance.getText(TextKey.BACKGROUND_USE);
        String controlSessionBg = "Control a breathing session in background";
        String channelId = "breathing_service_channel";
        // A one-element pattern of 0 is non-null, so createChannel sets it and clears the sound.
        // Mask 36 (0x20|0x04) nulls only showBadge and channelGroupId and keeps the description.
        long[] vibration = new long[]{0L};
        this.createChannel(new NotificationChannelData(reminder,
                controlSessionBg, null, channelId, NotificationManager.IMPORTANCE_DEFAULT,
                null, Boolean.FALSE, vibration, 36, null));
    }

    public void showNotification(NotificationData notificationData) {
        Intrinsics.checkNotNullParameter(notificationData, "notificationData");
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this.context);
        Intrinsics.checkNotNullExpressionValue(notificationManager, "from(context)");

        // The title and description feed the collapsed text, the ticker and the expanded big-text
        // style alike.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context,
                notificationData.getChannelId()).setSmallIcon(R.drawable.self_improvement_24)
                .setContentTitle(notificationData.getTitle()).setContentText(notificationData.getDescription()).setTicker(
                        notificationData.getDescription()).setOnlyAlertOnce(true)
                .setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(notificationData.getTitle()).bigText(notificationData.getDescription()))
                .setPriority(NotificationCompat.PRIORITY_MAX);

        Intrinsics.checkNotNullExpressionValue(builder, "Builder(context, channel\u2026ationCompat.PRIORITY_MAX)");

        Number colorResId;

        if ((colorResId = notificationData.getColorResId()) != null) {
            builder.setColor(colorResId.intValue());
        }

        Number updateTime;

        if ((updateTime = notificationData.getShowWhen()) != null) {
            builder.setWhen(updateTime.longValue()).setShowWhen(true);

        }

        Number timeoutAfter;
        if ((timeoutAfter = notificationData.getCloseNotificationDelay()) != null) {
            long delay = timeoutAfter.longValue();
            // Below Android Q the delay is dropped and no timeout is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                builder.setTimeoutAfter(delay);
            }
        }

        String onClickDestination;

        boolean launcherActivityPendingIntent;
        if ((onClickDestination = notificationData.getOnClickDestination()) != null) {
            // "mainActivity" yields false and skips the intent. Any other value attaches one only
            // if it equals LauncherActivity's simple name, so unknown values attach nothing.
            launcherActivityPendingIntent = !Intrinsics.areEqual(onClickDestination, "mainActivity");
            if (launcherActivityPendingIntent && Intrinsics.areEqual(onClickDestination,
                    LauncherActivity.class.getSimpleName())) {
                attachContentIntent(builder, notificationData);
            }
        }

        notificationData.getDeletePendingIntent();

        // "alarm" is the string value of Notification.CATEGORY_ALARM.
        builder.setCategory("alarm");
        Notification notification = builder.build();
        Intrinsics.checkNotNullExpressionValue(notification, "builder.build()");
        Integer flags = notificationData.getFlags();
        // Assignment replaces every flag that build() set rather than adding to them; when flags
        // is null the notification carries FLAG_AUTO_CANCEL alone.
        notification.flags = flags != null ? flags : Notification.FLAG_AUTO_CANCEL;
        // cancel(id) targets the untagged notification with this id, while notify below uses the
        // data's tag. The two refer to the same entry only when tag is null.
        notificationManager.cancel(notificationData.getNotificationId());
        notificationManager.notify(notificationData.getTag(), notificationData.getNotificationId(), notification);
    }

    /**
     * The context is kept for every later call: system services, resources, intents and the
     * builder.
     */
    public NotificationHelper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
