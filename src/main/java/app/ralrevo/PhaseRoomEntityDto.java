/*
 * Holds one phase as a nullable Long duration and a nullable Integer type, compared, hashed and
 * printed in that order.
 */
package app.ralrevo;

import kotlin.jvm.internal.Intrinsics;

public final class PhaseRoomEntityDto {
    private Long duration;
    private Integer type;

    /**
     * No unit or range is applied to duration; it is stored exactly as passed, including negative
     * values and null.
     */
    public PhaseRoomEntityDto(Long duration, Integer type) {
        this.duration = duration;
        this.type = type;
    }

    public final Long getDuration() {
        return this.duration;
    }

    public final Integer getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PhaseRoomEntityDto)) {
            return false;
        }
        PhaseRoomEntityDto phaseRoomEntityDto = (PhaseRoomEntityDto) object;
        if (!Intrinsics.areEqual(this.duration, phaseRoomEntityDto.duration)) {
            return false;
        }
        return Intrinsics.areEqual(this.type, phaseRoomEntityDto.type);
    }

    @Override
    public int hashCode() {
        int hashCode;
        Long duration = this.duration;
        int typeHash = 0;
        if (duration == null) {
            hashCode = 0;
        } else {
            hashCode = duration.hashCode();
        }
        // Example: duration 2 and type 1 give 2*31 + 1 = 63, because Long.hashCode of a small
        // non-negative value is the value itself.
        int i = hashCode * 31;
        Integer type = this.type;
        if (type != null) {
            typeHash = type.hashCode();
        }
        return i += typeHash;
    }

    @Override
    public String toString() {
        return "PhaseRoomEntityDto(duration=" + this.duration + ", type=" + this.type + ')';
    }
}
