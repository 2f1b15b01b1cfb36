/*
 * Holds three int values named breathIn, breathOut and hold, with equals and hashCode based on
 * those values. The no-argument constructor fills all three with R.raw resource ids by passing
 * through the mask constructor.
 */
package app.voice;

import com.brasania.evolved_user.ballmovement.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BreathDurations {

    private final int breathIn;
    private final int breathOut;
    private final int hold;

    public BreathDurations(int breathIn, int breathOut, int hold) {
        this.breathIn = breathIn;
        this.breathOut = breathOut;
        this.hold = hold;
    }

    /** Kotlin's all-defaults constructor: the three default voice resources. */
    public BreathDurations() {
        // Mask 7 is binary 111, so all three slots take their defaults and the zeros passed here
        // are ignored.
        this(0, 0, 0, 7, null);
    }

    public BreathDurations(
            int breathIn,
            int breathOut,
            int hold,
            int defaultsMask,
            DefaultConstructorMarker defaultConstructorMarker
    ) {
        // Bit 1 selects the breathIn default, bit 2 breathOut and bit 4 hold, and a clear bit
        // keeps the argument. For example, mask 2 keeps breathIn and hold and uses the default
        // only for breathOut.
        this(
                 ((defaultsMask & 1) == 0) ? breathIn : R.raw.inspirer_asmr_mono,
                 ((defaultsMask & 2) == 0) ? breathOut : R.raw.expirez_asmr_mono,
                 ((defaultsMask & 4) == 0) ? hold : R.raw.maintenez_asmr_mono
        );
    }

    public int getBreathIn() {
        return this.breathIn;
    }

    public int getBreathOut() {
        return this.breathOut;
    }

    public int getHold() {
        return this.hold;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BreathDurations)) {
            return false;
        }
        BreathDurations breathDurations = (BreathDurations) o;
        return this.breathIn == breathDurations.breathIn &&
                this.breathOut == breathDurations.breathOut &&
                this.hold == breathDurations.hold;
    }

    public int hashCode() {
        // Folds the fields in the order breathIn, breathOut, hold with multiplier 31, over the
        // same three fields that equals compares.
        return Integer.hashCode(this.hold) + ((Integer.hashCode(this.breathOut) + (Integer.hashCode(this.breathIn) * 31)) * 31);
    }

    public String toString() {
        return "VoiceMainActivityUIModel(breathIn=" + this.breathIn + ", breathOut=" + this.breathOut + ", hold=" + this.hold + ")";
    }

}
