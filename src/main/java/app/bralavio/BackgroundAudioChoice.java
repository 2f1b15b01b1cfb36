/*
 * Holds a music id, a volume and a file name as one immutable value that Android can pass between
 * components through a Parcel. The nested Creator rebuilds an instance by reading a string, a
 * float and a string, in the same order writeToParcel writes them. equals and hashCode both use
 * all three fields, so two choices with equal fields are interchangeable as map keys.
 */
package app.bralavio;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundAudioChoice implements Parcelable {
    private final String fileName;

    /**
     * Android finds this public static field by its exact name when unparceling, so renaming or
     * removing it breaks reading from a Parcel.
     */
    public static final Parcelable.Creator<BackgroundAudioChoice> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<BackgroundAudioChoice> {
        @Override // android.os.Parcelable.Creator
        public final BackgroundAudioChoice createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A null string read here, for example from a parcel written by a different layout,
            // makes the constructor's non-null check throw.
            return new BackgroundAudioChoice(parcel.readString(), parcel.readFloat(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final BackgroundAudioChoice[] newArray(int i) {
            return new BackgroundAudioChoice[i];
        }
    }

    /**
     * musicId and fileName must be non-null, while the volume has no range check, so any float,
     * including NaN or a negative value, is stored as given.
     */
    public BackgroundAudioChoice(String str, float f, String str2) {
        Intrinsics.checkNotNullParameter(str, "musicId");
        Intrinsics.checkNotNullParameter(str2, "fileName");
        this.musicId = str;
        this.musicVolume = f;
        this.fileName = str2;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final String getMusicId() {
        return this.musicId;
    }

    public final float getMusicVolume() {
        return this.musicVolume;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackgroundAudioChoice)) {
            return false;
        }
        BackgroundAudioChoice backgroundAudioChoice = (BackgroundAudioChoice) obj;
        // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0f as different from -0.0f,
        // which keeps equals consistent with Float.hashCode.
        if (!Intrinsics.areEqual(this.musicId, backgroundAudioChoice.musicId) || Float.compare(this.musicVolume, backgroundAudioChoice.musicVolume) != 0 || !Intrinsics.areEqual(this.fileName, backgroundAudioChoice.fileName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // No null guard is needed because the constructor rejects null for both strings.
        return (((this.musicId.hashCode() * 31) + Float.hashCode(this.musicVolume)) * 31) + this.fileName.hashCode();
    }

    @Override
    public String toString() {
        return "BackgroundAudioChoice(musicId=" + this.musicId + ", musicVolume=" + this.musicVolume + ", fileName=" + this.fileName + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.musicId);
        parcel.writeFloat(this.musicVolume);
        parcel.writeString(this.fileName);
    }

    private final String musicId;
    private final float musicVolume;
}
