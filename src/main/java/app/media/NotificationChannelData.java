/*
 * Holds the settings for one notification channel in final fields, with Kotlin data-class style
 * equality, hashing and text form. channelName and channelId are required, while the six other
 * settings are nullable. NotificationHelper.createChannel skips the null settings and uses the
 * default importance when importance is null. The second constructor takes a bit mask that nulls
 * chosen optional arguments and then delegates to the first constructor.
 */
package app.media;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationChannelData {
    private final String channelName;
    private final String channelDescription;
    /**
     * Boxed so that null can stand for unset; importance and enableVibration are boxed for the
     * same reason.
     */
    private final Boolean showBadge;
    private final String channelId;
    private final Integer importance;
    private final String channelGroupId;
    private final Boolean enableVibration;
    private final long[] vibrationPattern;

    public String getChannelDescription() {
        return this.channelDescription;
    }

    public String getChannelGroupId() {
        return this.channelGroupId;
    }

    public String getChannelId() {
        return this.channelId;
    }

    public String getChannelName() {
        return this.channelName;
    }

    public Boolean getEnableVibration() {
        return enableVibration;
    }

    public Integer getImportance() {
        return this.importance;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller who changes it also alters this
     * object's hash and printed text.
     */
    public long[] getVibrationPattern() {
        return this.vibrationPattern;
    }

    public Boolean getShowBadge() {
        return this.showBadge;
    }

    /**
     * Only channelName and channelId are checked for null. The vibrationPattern array is kept as
     * given, not copied.
     */
    public NotificationChannelData(String channelName, String channelDescription, Boolean showBadge, String channelId,
                                   Integer importance, String channelGroupId, Boolean enableVibration,
                                   long[] vibrationPattern) {
        Intrinsics.checkNotNullParameter(channelName, "channelName");
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        this.channelName = channelName;
        this.channelDescription = channelDescription;
        this.showBadge = showBadge;
        this.channelId = channelId;
        this.importance = importance;
        this.channelGroupId = channelGroupId;
        this.enableVibration = enableVibration;
        this.vibrationPattern = vibrationPattern;
    }

    // Each set bit of defaultsMask replaces the matching optional argument with null.
    public NotificationChannelData(String channelName, String channelDescription, Boolean showBadge, String channelId,
                                   Integer importance, String channelGroupId, Boolean enableVibration,
                                   long[] vibrationPattern, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit n stands for parameter n counting from zero, so 0x01 (channelName) and 0x08
        // (channelId) are never tested and those two stay required. Example: 226 is
        // 0x80|0x40|0x20|0x02, which nulls vibrationPattern, enableVibration, channelGroupId and
        // channelDescription while keeping showBadge and importance.
        this(channelName, (defaultsMask & 2) != 0 ? null : channelDescription,
                (defaultsMask & 4) != 0 ? null : showBadge, channelId,
                (defaultsMask & 0x10) != 0 ? null : importance,
                (defaultsMask & 0x20) != 0 ? null : channelGroupId,
                (defaultsMask & 0x40) != 0 ? null : enableVibration,
                (defaultsMask & 0x80) != 0 ? null : vibrationPattern);
    }


    /**
     * Compares all eight fields in declaration order and stops at the first difference.
     * Intrinsics.areEqual treats two nulls as equal.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NotificationChannelData) {
                NotificationChannelData data = (NotificationChannelData) other;
                if (!Intrinsics.areEqual(this.channelName, data.channelName)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.channelDescription, data.channelDescription)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.showBadge, data.showBadge)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.channelId, data.channelId)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.importance, data.importance)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.channelGroupId, data.channelGroupId)) {
                    return false;
                } else if (!Intrinsics.areEqual(enableVibration, data.enableVibration)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.vibrationPattern, data.vibrationPattern)) {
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
     * Folds the fields with multiplier 31, so the result is name*31^7 + description*31^6 +
     * showBadge*31^5 + channelId*31^4 + importance*31^3 + group*31^2 + vibration*31 + pattern,
     * wrapping on int overflow.
     */
    public int hashCode() {
        int result = this.channelName.hashCode();
        String stringField = this.channelDescription;
        int fieldHash;
        // A null optional field contributes 0, and the same rule holds for every nullable field
        // below.
        if (stringField == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringField.hashCode();
        }

        result = (result * 31 + fieldHash) * 31;
        Boolean booleanField = this.showBadge;
        if (booleanField == null) {
            fieldHash = 0;
        } else {
            fieldHash = booleanField.hashCode();
        }

        // channelId, like channelName, is non-null by construction, so its hash is taken without a
        // null check.
        result = ((result + fieldHash) * 31 + this.channelId.hashCode()) * 31;
        Integer importance = this.importance;
        if (importance == null) {
            fieldHash = 0;
        } else {
            fieldHash = importance.hashCode();
        }

        result = (result + fieldHash) * 31;
        stringField = this.channelGroupId;
        if (stringField == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringField.hashCode();
        }

        result = (result + fieldHash) * 31;
        booleanField = enableVibration;
        if (booleanField == null) {
            fieldHash = 0;
        } else {
            fieldHash = booleanField.hashCode();
        }

        result = (result + fieldHash) * 31;
        long[] pattern = this.vibrationPattern;
        fieldHash = 0;
        if (pattern != null) {
            // Arrays.hashCode hashes the elements, so arrays with equal contents give equal
            // values.
            fieldHash = Arrays.hashCode(pattern);
        }

        return result + fieldHash;
    }

    public String toString() {
        String channelName = this.channelName;
        String channelDescription = this.channelDescription;
        Boolean showBadge = this.showBadge;
        String channelId = this.channelId;
        Integer importance = this.importance;
        String channelGroupId = this.channelGroupId;
        Boolean enableVibration = this.enableVibration;

        // Arrays.toString prints the elements, for example [0]. Concatenating the array directly
        // would print only its type and identity hash.
        String formattedVibrationPattern = this.vibrationPattern != null ?
                Arrays.toString(this.vibrationPattern) : "null";

        // The labels channelGroupID and setVibrationPattern differ from the field names, so
        // anything reading this text must use the labels as written.
        return "NotificationChannelData(" +
                "channelName=" + channelName + ", " +
                "channelDescription=" + channelDescription + ", " +
                "showBadge=" + showBadge + ", " +
                "channelId=" + channelId + ", " +
                "importance=" + importance + ", " +
                "channelGroupID=" + channelGroupId + ", " +
                "enableVibration=" + enableVibration + ", " +
                "setVibrationPattern=" + formattedVibrationPattern + ")";
    }
}
