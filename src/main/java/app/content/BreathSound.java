/*
 * Immutable, parcelable description of a breathing sound: an id, a name resource, three audio
 * resources for breathing in, breathing out and holding, and a continueSound flag. The value
 * crosses an Android Parcel through writeToParcel and the nested CREATOR, whose field orders must
 * match exactly. Equality covers all six fields.
 */
package app.content;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BreathSound implements Parcelable {
    /**
     * Android looks up this public static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<BreathSound> CREATOR = new BreathSoundCreator();
    private final String id;
    private final int soundName;
    private final int resourceBreathIn;
    private final int resourceBreathOut;
    private final int resourceHold;
    private final boolean continueSound;

    public BreathSound(String id, int soundName, int resourceBreathIn, int resourceBreathOut, int resourceHold, boolean continueSound) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.soundName = soundName;
        this.resourceBreathIn = resourceBreathIn;
        this.resourceBreathOut = resourceBreathOut;
        this.resourceHold = resourceHold;
        this.continueSound = continueSound;
    }

    /**
     * Bits 8, 16 and 32 of mask replace resourceBreathOut and resourceHold by resourceBreathIn
     * and continueSound by false.
     */
    public BreathSound(String id, int soundName, int resourceBreathIn, int resourceBreathOut, int resourceHold, boolean continueSound, int mask, DefaultConstructorMarker marker) {
        // Example: mask 24 sets bits 8 and 16, so breathing out and holding both reuse
        // resourceBreathIn while continueSound keeps the passed value; mask 0 keeps every
        // argument.
        this(id, soundName, resourceBreathIn,
                (mask & 8) != 0 ? resourceBreathIn : resourceBreathOut,
                (mask & 16) != 0 ? resourceBreathIn : resourceHold,
                (mask & 32) != 0 ? false : continueSound);
    }

    public final boolean isContinueSound() {
        return this.continueSound;
    }

    public final String getId() {
        return this.id;
    }

    public final int getResourceBreathIn() {
        return this.resourceBreathIn;
    }

    public final int getResourceBreathOut() {
        return this.resourceBreathOut;
    }

    /**
     * Zero, because no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    public final int getResourceHold() {
        return this.resourceHold;
    }

    /**
     * Identity short-circuits to true, a non-BreathSound yields false, and otherwise all six
     * fields must match.
     */
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BreathSound) {
                BreathSound other = (BreathSound) o;
                if (Intrinsics.areEqual(this.id, other.id)) {
                    if (this.soundName == other.soundName) {
                        if (this.resourceBreathIn == other.resourceBreathIn) {
                            if (this.resourceBreathOut == other.resourceBreathOut) {
                                if (this.resourceHold == other.resourceHold) {
                                    if (this.continueSound == other.continueSound) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    public final int getSoundName() {
        return this.soundName;
    }

    public int hashCode() {
        // Folds each field in declaration order with the factor 31, counting the boolean as 1 or
        // 0, so the result agrees with equals.
        int result = this.id.hashCode();
        result = result * 31 + Integer.hashCode(this.soundName);
        result = result * 31 + Integer.hashCode(this.resourceBreathIn);
        result = result * 31 + Integer.hashCode(this.resourceBreathOut);
        result = result * 31 + Integer.hashCode(this.resourceHold);
        return result * 31 + (this.continueSound ? 1 : 0);
    }

    public String toString() {
        return "BreathSound(id=" + this.id + ", soundName=" + this.soundName + ", resourceBreathIn=" + this.resourceBreathIn + ", resourceBreathOut=" + this.resourceBreathOut + ", resourceHold=" + this.resourceHold + ", continueSound=" + this.continueSound + ")";
    }

    /**
     * Writes the fields in constructor order, with the boolean as 1 or 0, because createFromParcel
     * reads them back by position.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeInt(this.soundName);
        out.writeInt(this.resourceBreathIn);
        out.writeInt(this.resourceBreathOut);
        out.writeInt(this.resourceHold);
        out.writeInt(this.continueSound ? 1 : 0);
    }

    public static final class BreathSoundCreator implements Creator {
        public final BreathSound createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the arguments left to right, matching the write order; any nonzero
            // int becomes true, and a null id read from the parcel fails the constructor's null
            // check.
            return new BreathSound(parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0);
        }

        /**
         * Typed array used by Parcelable containers; its slots start as null.
         */
        public final BreathSound[] newArray(int size) {
            return new BreathSound[size];
        }
    }
}
