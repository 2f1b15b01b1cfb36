/*
 * Immutable, parcelable sound entry holding an id, a string resource for its name, a raw audio
 * resource and a continueSound flag. writeToParcel and the nested CREATOR serialize the four
 * fields in the same fixed order, and equals and hashCode cover all of them.
 */
package app.content;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EndSound implements Parcelable {
    /**
     * The Android Parcelable machinery finds this field by name when unparceling.
     */
    public static final Creator<EndSound> CREATOR = new EndSoundCreator();
    private final String id;
    private final int soundName;
    private final int soundResource;
    private final boolean continueSound;

    public EndSound(String id, int soundName, int soundResource, boolean continueSound) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.soundName = soundName;
        this.soundResource = soundResource;
        this.continueSound = continueSound;
    }

    /**
     * @param continueSound default_value = false
     */
    public EndSound(String id, int soundName, int soundResource, boolean continueSound, int mask, DefaultConstructorMarker marker) {
        // Only bit 8 is checked: when it is set, as every EndSounds entry passes it, continueSound
        // is forced to false whatever was passed.
        this(id, soundName, soundResource, (mask & 8) != 0 ? false : continueSound);
    }

    public final String getId() {
        return this.id;
    }

    public final int getSoundName() {
        return this.soundName;
    }

    public final int getSoundResource() {
        return this.soundResource;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof EndSound) {
                EndSound other = (EndSound) o;
                if (Intrinsics.areEqual(this.id, other.id)) {
                    if (this.soundName == other.soundName) {
                        if (this.soundResource == other.soundResource) {
                            if (this.continueSound == other.continueSound) {
                                return true;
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

    public int hashCode() {
        // Example with id hash h, soundName 1, soundResource 2 and continueSound false: ((h * 31 +
        // 1) * 31 + 2) * 31 + 0.
        int result = this.id.hashCode();
        result = result * 31 + Integer.hashCode(this.soundName);
        result = result * 31 + Integer.hashCode(this.soundResource);
        return result * 31 + (this.continueSound ? 1 : 0);
    }

    public String toString() {
        return "EndSound(id=" + this.id + ", soundName=" + this.soundName + ", soundResource=" + this.soundResource + ", continueSound=" + this.continueSound + ")";
    }

    /**
     * The order id, name, resource, then flag as 1 or 0 must stay in step with createFromParcel.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeInt(this.soundName);
        out.writeInt(this.soundResource);
        out.writeInt(this.continueSound ? 1 : 0);
    }

    public static final class EndSoundCreator implements Creator {
        public final EndSound createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads by position in the written order; a nonzero flag int means true, and a null
            // string read back fails the id check.
            return new EndSound(parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0);
        }

        public final EndSound[] newArray(int size) {
            // Empty array used for Parcelable array support.
            return new EndSound[size];
        }
    }
}
