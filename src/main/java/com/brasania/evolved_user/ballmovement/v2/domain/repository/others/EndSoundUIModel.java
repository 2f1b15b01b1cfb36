/*
 * Parcelable value carrying an end sound's id, a raw volume, an int resource and an on/off flag;
 * only the last three have getters. equals and hashCode cover all four fields. writeToParcel and
 * the nested creator move them through a Parcel in one fixed order.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.repository.others;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class EndSoundUIModel implements Parcelable {
   private final String id;
   private final float rawVolume;
   private final int resource;
   private boolean soundActivated;
   /**
    * Android finds this creator by the field name CREATOR when unparcelling.
    */
   public static final Parcelable.Creator<EndSoundUIModel> CREATOR = new EndSoundUIModel.EndSoundUIModelCreator();

   public EndSoundUIModel(String id, float rawVolume, int resource, boolean soundActivated) {
      Intrinsics.checkNotNullParameter(id, "id");
      this.id = id;
      this.rawVolume = rawVolume;
      this.resource = resource;
      this.soundActivated = soundActivated;
   }

   public final float getRawVolume() {
      return this.rawVolume;
   }

   public final int getResource() {
      return this.resource;
   }

   public final boolean isSoundActivated() {
      return this.soundActivated;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EndSoundUIModel)) {
         return false;
      } else {
         EndSoundUIModel model = (EndSoundUIModel)other;
         if (!Intrinsics.areEqual(this.id, model.id)) {
            return false;
         } else if (Float.compare(this.rawVolume, model.rawVolume) != 0) {
            return false;
         } else if (this.resource != model.resource) {
            return false;
         } else {
            return this.soundActivated == model.soundActivated;
         }
      }
   }

   @Override
   public int hashCode() {
      int result = this.id.hashCode();
      // With id hash h, volume hash v and resource r this is ((h*31 + v)*31 + r)*31, to which the
      // flag adds 1 or 0.
      result = (((result * 31 + Float.hashCode(this.rawVolume)) * 31 + Integer.hashCode(this.resource)) * 31);
      int activated = this.soundActivated ? 1 : 0;
      int activatedHash = activated;
      if (activated != 0) {
         activatedHash = 1;
      }

      return result + activatedHash;
   }

   @Override
   public String toString() {
      return "EndSoundUIModel(id=" + this.id + ", rawVolume=" + this.rawVolume + ", resource=" + this.resource + ", soundActivated=" + this.soundActivated + ")";
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.id);
      out.writeFloat(this.rawVolume);
      out.writeInt(this.resource);
      // Two ints are written back to back, resource then flag, so their order here and in the
      // creator must match.
      out.writeInt(this.soundActivated ? 1 : 0);
   }

   public static final class EndSoundUIModelCreator implements Parcelable.Creator  {

      @Override
      public final EndSoundUIModel createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // Java evaluates arguments left to right, so the first readInt takes the resource and the
         // second takes the flag, where nonzero means true.
         return new EndSoundUIModel(parcel.readString(), parcel.readFloat(), parcel.readInt(), parcel.readInt() != 0);
      }

      @Override
      public final EndSoundUIModel[] newArray(int size) {
         return new EndSoundUIModel[size];
      }
   }
}
