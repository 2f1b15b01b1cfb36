/*
 * Carries everything needed to post one notification in final fields: tag and id, target channel,
 * texts, timing, appearance, flags and click behaviour. channelId, title and from are required,
 * and the other reference fields may be null. NotificationHelper.showNotification applies color,
 * the when time, the timeout and the flags only when they are set, using FLAG_AUTO_CANCEL when
 * flags is null. Equality, hashing and text form follow the Kotlin data-class pattern over all
 * fourteen fields. A second constructor nulls the optional arguments picked by a bit mask.
 */
package app.media;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationData {
    /**
     * May be null; passed as the tag to notify.
     */
    private final String tag;
    /**
     * Used as the notification id for cancel and notify, and also as the request code of the click
     * PendingIntent.
     */
    private final int notificationId;
    private final String channelId;
    private final String title;
    private final String description;
    /**
     * Handed to setTimeoutAfter, which NotificationHelper calls only on Android Q and later; on
     * older versions the value has no effect.
     */
    private final Long closeNotificationDelay;
    /**
     * Only the simple name of LauncherActivity attaches a click intent. Null, "mainActivity" or
     * any other value leaves the notification without one.
     */
    private final String onClickDestination;
    private final String deletePendingIntent;
    /**
     * When set, becomes the notification's when time and turns on its display.
     */
    private final Long showWhen;
    /**
     * Passed unchanged to the builder's setColor.
     */
    private final Integer colorResId;
    /**
     * When set, replaces the built notification's flags outright; when null, FLAG_AUTO_CANCEL is
     * used alone.
     */
    private final Integer flags;
    private final String from;
    /**
     * Put on the click intent as an extra, as exerciseToOpen is.
     */
    private final Integer postClick;
    private final String exerciseToOpen;

    public String getChannelId() {
        return this.channelId;
    }

    public Long getCloseNotificationDelay() {
        return this.closeNotificationDelay;
    }

    public Integer getColorResId() {
        return this.colorResId;
    }

    public String getDeletePendingIntent() {
        return this.deletePendingIntent;
    }

    public String getDescription() {
        return this.description;
    }

    public String getExerciseToOpen() {
        return this.exerciseToOpen;
    }

    public Integer getFlags() {
        return this.flags;
    }

    public int getNotificationId() {
        return this.notificationId;
    }

    public String getOnClickDestination() {
        return this.onClickDestination;
    }

    public Integer getPostClick() {
        return this.postClick;
    }

    public Long getShowWhen() {
        return this.showWhen;
    }

    public String getTag() {
        return this.tag;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Only channelId, title and from are checked for null. The int notificationId has no null
     * case, and every other field may be null.
     */
    public NotificationData(String tag, int notificationId, String channelId, String title, String description,
                            Long closeNotificationDelay, String onClickDestination, String deletePendingIntent,
                            Long showWhen, Integer colorResId, Integer flags, String from,
                            Integer postClick, String exerciseToOpen) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(from, "from");
        this.tag = tag;
        this.notificationId = notificationId;
        this.channelId = channelId;
        this.title = title;
        this.description = description;
        this.closeNotificationDelay = closeNotificationDelay;
        this.onClickDestination = onClickDestination;
        this.deletePendingIntent = deletePendingIntent;
        this.showWhen = showWhen;
        this.colorResId = colorResId;
        this.flags = flags;
        this.from = from;
        this.postClick = postClick;
        this.exerciseToOpen = exerciseToOpen;
    }

    // Each set bit of defaultsMask replaces the matching optional argument with null.
    public NotificationData(String tag, int notificationId, String channelId, String title, String description,
                            Long closeNotificationDelay, String onClickDestination, String deletePendingIntent,
                            Long showWhen, Integer colorResId, Integer flags, String from,
                            Integer postClick, String exerciseToOpen, int defaultsMask,
                            DefaultConstructorMarker marker) {
        // Bit n stands for parameter n counting from zero, so bits 0x2, 0x4, 0x8 and 0x800
        // (notificationId, channelId, title, from) are never tested. Example: 0x1011 = 4113 nulls
        // tag, description and postClick and passes the rest through.
        this((defaultsMask & 1) != 0 ? null : tag, notificationId, channelId, title,
                (defaultsMask & 0x10) != 0 ? null : description,
                (defaultsMask & 0x20) != 0 ? null : closeNotificationDelay,
                (defaultsMask & 0x40) != 0 ? null : onClickDestination,
                (defaultsMask & 0x80) != 0 ? null : deletePendingIntent,
                (defaultsMask & 0x100) != 0 ? null : showWhen,
                (defaultsMask & 0x200) != 0 ? null : colorResId,
                (defaultsMask & 0x400) != 0 ? null : flags, from,
                (defaultsMask & 0x1000) != 0 ? null : postClick,
                (defaultsMask & 0x2000) != 0 ? null : exerciseToOpen);
    }

    /**
     * Compares the fourteen fields in declaration order and returns at the first difference.
     * notificationId is an int compared with !=, and the rest go through null-safe
     * Intrinsics.areEqual.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NotificationData) {
                NotificationData data = (NotificationData) other;
                if (!Intrinsics.areEqual(this.tag, data.tag)) {
                    return false;
                } else if (this.notificationId != data.notificationId) {
                    return false;
                } else if (!Intrinsics.areEqual(this.channelId, data.channelId)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.title, data.title)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.description, data.description)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.closeNotificationDelay, data.closeNotificationDelay)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.onClickDestination, data.onClickDestination)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.deletePendingIntent, data.deletePendingIntent)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.showWhen, data.showWhen)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.colorResId, data.colorResId)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.flags, data.flags)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.from, data.from)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.postClick, data.postClick)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.exerciseToOpen, data.exerciseToOpen)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Folds the fields with multiplier 31 so that tag carries 31^13, notificationId 31^12, and so
     * on down to exerciseToOpen at 31^0, wrapping on int overflow. Null fields add 0.
     */
    public int hashCode() {
        int result;
        String stringField = this.tag;

        int fieldHash;
        if (stringField == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringField.hashCode();
        }

        // Integer.hashCode returns the int itself, so with a null tag and id 7 the running value
        // is 0*31 + 7 = 7.
        result = fieldHash * 31 + Integer.hashCode(this.notificationId);
        // channelId and title are non-null by construction, so they are hashed without null
        // checks, as is from further down.
        result = ((result * 31 + this.channelId.hashCode()) * 31 + this.title.hashCode()) * 31;
        stringField = this.description;
        if (stringField == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringField.hashCode();
        }

        // Each step adds the last field's hash and multiplies by 31 ahead of the next field, so
        // the final field is added with no multiply after it.
        result = (result + fieldHash) * 31;
        Long longField = this.closeNotificationDelay;
        if (longField == null) {
            fieldHash = 0;
        } else {
            fieldHash = longField.hashCode();
        }

        result = (result + fieldHash) * 31;
        stringField = this.onClickDestination;
        if (stringField == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringField.hashCode();
        }

        result = (result + fieldHash) * 31;
        stringField = this.deletePendingIntent;
        if (stringField == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringField.hashCode();
        }

        result = (result + fieldHash) * 31;
        longField = this.showWhen;
        if (longField == null) {
            fieldHash = 0;
        } else {
            fieldHash = longField.hashCode();
        }

        result = (result + fieldHash) * 31;
        Integer intField = this.colorResId;
        if (intField == null) {
            fieldHash = 0;
        } else {
            fieldHash = intField.hashCode();
        }

        result = (result + fieldHash) * 31;
        intField = this.flags;
        if (intField == null) {
            fieldHash = 0;
        } else {
            fieldHash = intField.hashCode();
        }

        // from is added here, between flags and postClick, matching its place in the field order.
        result = ((result + fieldHash) * 31 + this.from.hashCode()) * 31;
        intField = this.postClick;
        if (intField == null) {
            fieldHash = 0;
        } else {
            fieldHash = intField.hashCode();
        }

        result = (result + fieldHash) * 31;
        stringField = this.exerciseToOpen;
        if (stringField == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringField.hashCode();
        }

        return result + fieldHash;
    }

    /**
     * Prints every field by name in declaration order; string concatenation shows nulls as the
     * text null.
     */
    public String toString() {
        return "NotificationData("
                + "tag=" + this.tag + ", "
                + "notificationId=" + this.notificationId + ", "
                + "channelId=" + this.channelId + ", "
                + "title=" + this.title + ", "
                + "description=" + this.description + ", "
                + "closeNotificationDelay=" + this.closeNotificationDelay + ", "
                + "onClickDestination=" + this.onClickDestination + ", "
                + "deletePendingIntent=" + this.deletePendingIntent + ", "
                + "showWhen=" + this.showWhen + ", "
                + "colorResId=" + this.colorResId + ", "
                + "flags=" + this.flags + ", "
                + "from=" + this.from + ", "
                + "postClick=" + this.postClick + ", "
                + "exerciseToOpen=" + this.exerciseToOpen + ')';
    }
}
