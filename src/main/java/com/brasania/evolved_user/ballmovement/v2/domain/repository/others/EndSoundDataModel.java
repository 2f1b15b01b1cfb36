/*
 * Parcelable value for an end sound: a non-null id, a volume and an on/off flag. equals and
 * hashCode cover all three fields. copy and copy$default build changed instances. writeToParcel
 * and the nested creator move the same fields through a Parcel in one fixed order.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.repository.others;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class EndSoundDataModel implements Parcelable {
   private final String id;
   private final float volume;
   private boolean soundActivated;
   /**
    * Android looks up this field by the name CREATOR to rebuild instances from a Parcel.
    */
   public static final Parcelable.Creator<EndSoundDataModel> CREATOR = new EndSoundDataModel.EndSoundDataModelCreator();

   public EndSoundDataModel(String id, float volume, boolean soundActivated) {
      Intrinsics.checkNotNullParameter(id, "id");
      this.id = id;
      this.volume = volume;
      this.soundActivated = soundActivated;
   }

   public final String getId() {
      return this.id;
   }

   public final float getVolume() {
      return this.volume;
   }

   public final boolean getSoundActivated() {
      return this.soundActivated;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public final EndSoundDataModel copy(String id, float volume, boolean soundActivated) {
      Intrinsics.checkNotNullParameter(id, "id");
      return new EndSoundDataModel(id, volume, soundActivated);
   }

   // Default-argument copy: each set bit of the mask keeps the current value of that field.
   public static EndSoundDataModel copy$default(EndSoundDataModel model, String id, float volume, boolean soundActivated, int mask, Object marker) {
      if ((mask & 1) != 0) {
         id = model.id;
      }

      if ((mask & 2) != 0) {
         volume = model.volume;
      }

      if ((mask & 4) != 0) {
         soundActivated = model.soundActivated;
      }

      // Example: mask 6 sets bits 2 and 4, so volume and soundActivated are kept from model and
      // only the passed id is used.
      return model.copy(id, volume, soundActivated);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EndSoundDataModel)) {
         return false;
      } else {
         EndSoundDataModel model = (EndSoundDataModel)other;
         if (!Intrinsics.areEqual(this.id, model.id)) {
            return false;
         } else if (Float.compare(this.volume, model.volume) != 0) {
            return false;
         } else {
            return this.soundActivated == model.soundActivated;
         }
      }
   }

   @Override
   public int hashCode() {
      int result = this.id.hashCode();
      // For id hash h and volume hash v this gives (h*31 + v)*31. The flag then adds 1 for true
      // and 0 for false.
      result = (result * 31 + Float.hashCode(this.volume)) * 31;
      int activated = this.soundActivated ? 1 : 0;
      int activatedHash = activated;
      if (activated != 0) {
         activatedHash = 1;
      }

      return result + activatedHash;
   }

   @Override
   public String toString() {
      return "EndSoundDataModel(id=" + this.id + ", volume=" + this.volume + ", soundActivated=" + this.soundActivated + ")";
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.id);
      out.writeFloat(this.volume);
      // The flag is written as the int 1 or 0. The creator must read id, volume and flag in this
      // same order.
      out.writeInt(this.soundActivated ? 1 : 0);
   }

   public static final class EndSoundDataModelCreator implements Parcelable.Creator  {

      @Override
      public final EndSoundDataModel createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // Fields are read in write order, and any nonzero int becomes true. A null string from
         // the parcel makes the constructor's id check throw.
         return new EndSoundDataModel(parcel.readString(), parcel.readFloat(), parcel.readInt() != 0);
      }

      @Override
      public final EndSoundDataModel[] newArray(int size) {
         return new EndSoundDataModel[size];
      }
   }
}
