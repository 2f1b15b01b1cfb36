/*
 * Holds four nullable Integers named inhale, exhale, hold1 and hold2 and treats them as one value:
 * equals, hashCode and toString all walk the fields in constructor order. Nothing checks ranges,
 * so negative or null entries are kept as given.
 */
package app.ralrevo;

import kotlin.jvm.internal.Intrinsics;

public final class BreathPatternV2Dto {
    private Integer inhale;
    private Integer exhale;
    private Integer hold1;
    private Integer hold2;

    /**
     * The order is inhale, exhale, hold1, hold2; the two hold values are adjacent Integer
     * parameters, so swapping them at a call site compiles without complaint.
     */
    public BreathPatternV2Dto(Integer inhale, Integer exhale, Integer hold1, Integer hold2) {
        this.inhale = inhale;
        this.exhale = exhale;
        this.hold1 = hold1;
        this.hold2 = hold2;
    }

    public final Integer getExhale() {
        return this.exhale;
    }

    public final Integer getHold1() {
        return this.hold1;
    }

    public final Integer getHold2() {
        return this.hold2;
    }

    public final Integer getInhale() {
        return this.inhale;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BreathPatternV2Dto)) {
            return false;
        }
        BreathPatternV2Dto breathPatternV2Dto = (BreathPatternV2Dto) object;
        // Fields compare in order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.inhale, breathPatternV2Dto.inhale)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.exhale, breathPatternV2Dto.exhale)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hold1, breathPatternV2Dto.hold1)) {
            return false;
        }
        return Intrinsics.areEqual(this.hold2, breathPatternV2Dto.hold2);
    }

    @Override
    public int hashCode() {
        int hashCode;
        Integer inhale = this.inhale;
        int hold2Hash = 0;
        if (inhale == null) {
            hashCode = 0;
        } else {
            hashCode = inhale.hashCode();
        }
        // Example: inhale 4, exhale 6, hold1 and hold2 null give ((4*31+6)*31)*31 = 124930.
        int i = hashCode * 31;
        Integer exhale = this.exhale;
        if (exhale != null) {
            int exhaleHash = exhale.hashCode();
            i += exhaleHash;
        }
        int i2 = i * 31;
        Integer hold1 = this.hold1;
        if (hold1 != null) {
            int hold1Hash = hold1.hashCode();
            i2 += hold1Hash;
        }
        int i3 = i2 * 31;
        Integer hold2 = this.hold2;
        if (hold2 != null) {
            hold2Hash = hold2.hashCode();
        }
        // Because each step multiplies before adding, the same values placed in different slots
        // usually hash differently.
        return i3 += hold2Hash;
    }

    @Override
    public String toString() {
        return "BreathPatternV2Dto(inhale=" + this.inhale + ", exhale=" + this.exhale + ", hold1=" + this.hold1 + ", hold2=" + this.hold2 + ')';
    }
}
