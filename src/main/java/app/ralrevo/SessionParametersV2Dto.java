/*
 * Bundles sixteen nullable session settings, including flags, counters, a cycle string, a video id
 * and a Long duration, into one value object. The constructor stores each argument as given and
 * the class offers only getters, and equals, hashCode and toString all walk the fields in
 * constructor order, not declaration order. No field is derived from another, so related values
 * such as cycleInSec, cycleInMinute and cycleString are not kept consistent here and can disagree.
 * A null is accepted and kept for any setting.
 */
package app.ralrevo;

import kotlin.jvm.internal.Intrinsics;

public final class SessionParametersV2Dto {
    /**
     * Fields are declared alphabetically, but every method below uses the constructor order, which
     * starts with programChoice.
     */
    private Boolean animationOn;
    private Boolean backgroundSessionNotification;
    private Integer countDownStartMS;
    private Integer cycleInMinute;
    private Integer cycleInSec;
    private String cycleString;
    private Boolean displayStopWatchUpdate;
    private Boolean displayTextInstruction;
    /**
     * This is the only Long among the settings; it hashes through Long.hashCode, which folds the
     * high and low 32 bits together.
     */
    private Long guidedBWDurationInSec;
    private Boolean isBelreNia;
    private Integer mediaType;
    private Integer programChoice;
    private Boolean progressActif;
    private Integer vibrationDuration;
    private Boolean vibrationOn;
    private String videoId;

    /**
     * Sixteen positional parameters with many same-typed neighbours, such as the Boolean run
     * backgroundSessionNotification, displayTextInstruction, displayStopWatchUpdate, isBelreNia,
     * so a misordered call compiles; check argument order against this signature.
     */
    public SessionParametersV2Dto(Integer programChoice, Boolean vibrationOn, Integer vibrationDuration, Boolean progressActif, Integer countDownStartMS, Integer cycleInSec, Integer cycleInMinute, String cycleString, Boolean backgroundSessionNotification, Boolean displayTextInstruction, Boolean displayStopWatchUpdate, Boolean isBelreNia, Long guidedBWDurationInSec, String videoId, Integer mediaType, Boolean animationOn) {
        this.programChoice = programChoice;
        this.vibrationOn = vibrationOn;
        this.vibrationDuration = vibrationDuration;
        this.progressActif = progressActif;
        this.countDownStartMS = countDownStartMS;
        this.cycleInSec = cycleInSec;
        this.cycleInMinute = cycleInMinute;
        this.cycleString = cycleString;
        this.backgroundSessionNotification = backgroundSessionNotification;
        this.displayTextInstruction = displayTextInstruction;
        this.displayStopWatchUpdate = displayStopWatchUpdate;
        this.isBelreNia = isBelreNia;
        this.guidedBWDurationInSec = guidedBWDurationInSec;
        this.videoId = videoId;
        this.mediaType = mediaType;
        this.animationOn = animationOn;
    }

    /**
     * Every getter returns the boxed value, which may be null; unboxing it in a condition or in
     * arithmetic throws NullPointerException.
     */
    public final Boolean getAnimationOn() {
        return this.animationOn;
    }

    public final Boolean getBackgroundSessionNotification() {
        return this.backgroundSessionNotification;
    }

    public final Integer getCountDownStartMS() {
        return this.countDownStartMS;
    }

    public final Integer getCycleInMinute() {
        return this.cycleInMinute;
    }

    public final Integer getCycleInSec() {
        return this.cycleInSec;
    }

    public final String getCycleString() {
        return this.cycleString;
    }

    public final Boolean getDisplayStopWatchUpdate() {
        return this.displayStopWatchUpdate;
    }

    public final Boolean getDisplayTextInstruction() {
        return this.displayTextInstruction;
    }

    public final Long getGuidedBWDurationInSec() {
        return this.guidedBWDurationInSec;
    }

    public final Integer getMediaType() {
        return this.mediaType;
    }

    public final Integer getProgramChoice() {
        return this.programChoice;
    }

    public final Boolean getProgressActif() {
        return this.progressActif;
    }

    public final Integer getVibrationDuration() {
        return this.vibrationDuration;
    }

    public final Boolean getVibrationOn() {
        return this.vibrationOn;
    }

    public final String getVideoId() {
        return this.videoId;
    }

    /**
     * Named like a predicate, but like the other getters it returns a Boolean that may be null.
     */
    public final Boolean isBelreNia() {
        return this.isBelreNia;
    }

    @Override
    public boolean equals(Object object) {
        // Identity check; then sixteen field checks in constructor order, each returning false at
        // the first mismatch, with null equal only to null.
        if (this == object) {
            return true;
        }
        if (!(object instanceof SessionParametersV2Dto)) {
            return false;
        }
        SessionParametersV2Dto sessionParametersV2Dto = (SessionParametersV2Dto) object;
        if (!Intrinsics.areEqual(this.programChoice, sessionParametersV2Dto.programChoice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vibrationOn, sessionParametersV2Dto.vibrationOn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vibrationDuration, sessionParametersV2Dto.vibrationDuration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.progressActif, sessionParametersV2Dto.progressActif)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countDownStartMS, sessionParametersV2Dto.countDownStartMS)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cycleInSec, sessionParametersV2Dto.cycleInSec)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cycleInMinute, sessionParametersV2Dto.cycleInMinute)) {
            return false;
        }
        // cycleString is compared as exact text, independently of the numeric cycle fields, so two
        // instances with the same cycleInSec and cycleInMinute but different cycleString are
        // unequal.
        if (!Intrinsics.areEqual(this.cycleString, sessionParametersV2Dto.cycleString)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backgroundSessionNotification, sessionParametersV2Dto.backgroundSessionNotification)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayTextInstruction, sessionParametersV2Dto.displayTextInstruction)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayStopWatchUpdate, sessionParametersV2Dto.displayStopWatchUpdate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isBelreNia, sessionParametersV2Dto.isBelreNia)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.guidedBWDurationInSec, sessionParametersV2Dto.guidedBWDurationInSec)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoId, sessionParametersV2Dto.videoId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaType, sessionParametersV2Dto.mediaType)) {
            return false;
        }
        // animationOn is checked last, so it decides the result only when all fifteen earlier
        // fields match.
        return Intrinsics.areEqual(this.animationOn, sessionParametersV2Dto.animationOn);
    }

    @Override
    public int hashCode() {
        // Each step keeps the running total in a fresh local, from i2 to i16, multiplying the
        // previous total by 31 and adding the field's hash, or 0 when the field is null.
        int hashCode;
        Integer programChoice = this.programChoice;

        if (programChoice == null) {
            hashCode = 0;
        } else {
            hashCode = programChoice.hashCode();
        }
        // Example: all fields null except mediaType 3 and animationOn false give 3*31 + 1237 =
        // 1330, since Boolean.hashCode is 1231 for true and 1237 for false.
        int i2 = hashCode * 31;
        Boolean vibrationOn = this.vibrationOn;
        // Booleans contribute 1231 or 1237, never 0, so false and null hash differently in every
        // Boolean slot.
        if (vibrationOn != null) {
            int vibrationOnHash = vibrationOn.hashCode();
            i2 += vibrationOnHash;
        }

        int i3 = i2 * 31;
        Integer vibrationDuration = this.vibrationDuration;
        if (vibrationDuration != null) {
            int vibrationDurationHash = vibrationDuration.hashCode();
            i3 += vibrationDurationHash;
        }

        int i4 = i3 * 31;
        Boolean progressActif = this.progressActif;
        if (progressActif != null) {
            int progressActifHash = progressActif.hashCode();
            i4 += progressActifHash;
        }

        int i5 = i4 * 31;
        Integer countDownStartMS = this.countDownStartMS;
        // countDownStartMS adds its Integer value directly, since Integer.hashCode is the value
        // itself.
        if (countDownStartMS != null) {
            int countDownStartHash = countDownStartMS.hashCode();
            i5 += countDownStartHash;
        }

        int i6 = i5 * 31;
        Integer cycleInSec = this.cycleInSec;
        if (cycleInSec != null) {
            int cycleInSecHash = cycleInSec.hashCode();
            i6 += cycleInSecHash;
        }

        int i7 = i6 * 31;
        Integer cycleInMinute = this.cycleInMinute;
        if (cycleInMinute != null) {
            int cycleInMinuteHash = cycleInMinute.hashCode();
            i7 += cycleInMinuteHash;
        }

        int i8 = i7 * 31;
        String cycleString = this.cycleString;
        if (cycleString != null) {
            int cycleStringHash = cycleString.hashCode();
            i8 += cycleStringHash;
        }

        int i9 = i8 * 31;
        Boolean backgroundSessionNotification = this.backgroundSessionNotification;
        if (backgroundSessionNotification != null) {
            int notificationHash = backgroundSessionNotification.hashCode();
            i9 += notificationHash;
        }

        int i10 = i9 * 31;
        Boolean displayTextInstruction = this.displayTextInstruction;
        if (displayTextInstruction != null) {
            int textInstructionHash = displayTextInstruction.hashCode();
            i10 += textInstructionHash;
        }

        int i11 = i10 * 31;
        Boolean displayStopWatchUpdate = this.displayStopWatchUpdate;
        if (displayStopWatchUpdate != null) {
            int stopWatchUpdateHash = displayStopWatchUpdate.hashCode();
            i11 += stopWatchUpdateHash;
        }

        int i12 = i11 * 31;
        Boolean isBelreNia = this.isBelreNia;
        if (isBelreNia != null) {
            int isBelreNiaHash = isBelreNia.hashCode();
            i12 += isBelreNiaHash;
        }

        int i13 = i12 * 31;
        Long guidedBWDurationInSec = this.guidedBWDurationInSec;
        // Long.hashCode is (int)(value ^ (value >>> 32)), so for non-negative values below 2^31 it
        // equals the value.
        if (guidedBWDurationInSec != null) {
            int guidedDurationHash = guidedBWDurationInSec.hashCode();
            i13 += guidedDurationHash;
        }

        int i14 = i13 * 31;
        String videoId = this.videoId;
        if (videoId != null) {
            int videoIdHash = videoId.hashCode();
            i14 += videoIdHash;
        }

        int i15 = i14 * 31;
        Integer mediaType = this.mediaType;
        // mediaType, like programChoice, is a plain Integer with no range check; any value,
        // including negatives, is stored, compared and hashed as is.
        if (mediaType != null) {
            int mediaTypeHash = mediaType.hashCode();
            i15 += mediaTypeHash;
        }

        int i16 = i15 * 31;
        Boolean animationOn = this.animationOn;
        if (animationOn != null) {
            int animationOnHash = animationOn.hashCode();
            i16 += animationOnHash;
        }

        // The first field's hash is scaled by 31^15, far beyond the int range, so int overflow
        // wraps and the result can be negative.
        return i16;
    }

    @Override
    public String toString() {
        // Prints every field in constructor order, and a null field shows as null.
        return "SessionParametersV2Dto(programChoice=" + this.programChoice + ", vibrationOn=" + this.vibrationOn + ", vibrationDuration=" + this.vibrationDuration + ", progressActif=" + this.progressActif + ", countDownStartMS=" + this.countDownStartMS + ", cycleInSec=" + this.cycleInSec + ", cycleInMinute=" + this.cycleInMinute + ", cycleString=" + this.cycleString + ", backgroundSessionNotification=" + this.backgroundSessionNotification + ", displayTextInstruction=" + this.displayTextInstruction + ", displayStopWatchUpdate=" + this.displayStopWatchUpdate + ", isBelreNia=" + this.isBelreNia + ", guidedBWDurationInSec=" + this.guidedBWDurationInSec + ", videoId=" + this.videoId + ", mediaType=" + this.mediaType + ", animationOn=" + this.animationOn + ')';
    }
}
