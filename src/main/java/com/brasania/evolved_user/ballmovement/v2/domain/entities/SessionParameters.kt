/*
 * Holds the settings for one session and lets Android pass them between components inside a
 * Parcel. writeToParcel writes each field in declaration order, with booleans as 1 or 0. The
 * nested creator rebuilds an instance by reading the same values back in that same order, so
 * adding or moving a field means editing both lists together.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class SessionParameters (
    var programChoice: Int = 0,
    var vibrationOn: Boolean = false,
    var vibrationDuration: Int = 60,
    var progressActif: Boolean = true,
    val countDownStartMS: Int = 3000,
    var cycleInSec: Int = 300,
    var cycleInMinute: Int = 300,
    var cycleString: String = "05:00",
    var backgroundSessionNotification: Boolean = true,
    var displayTextInstruction: Boolean = true,
    var displayStopWatchUpdate: Boolean = true,
    var isBelreNia: Boolean = false,
    var guidedBWDurationInSec: Long = 415
    ) : Parcelable
    {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SessionParameters> = SessionParametersCreator()
    }

    override fun describeContents(): Int = 0

    //flag = indicating how object should be written
    override fun writeToParcel(out: Parcel, flags: Int) {
        //! order of the write and read need to be the same
        out.writeInt(programChoice)
        // True is written as 1 and false as 0; on reading, any nonzero value becomes true.
        out.writeInt(if (vibrationOn) 1 else 0)
        out.writeInt(vibrationDuration)
        out.writeInt(if (progressActif) 1 else 0)
        out.writeInt(countDownStartMS)
        out.writeInt(cycleInSec)
        out.writeInt(cycleInMinute)
        out.writeString(cycleString)
        out.writeInt(if (backgroundSessionNotification) 1 else 0)
        out.writeInt(if (displayTextInstruction) 1 else 0)
        out.writeInt(if (displayStopWatchUpdate) 1 else 0)
        out.writeInt(if (isBelreNia) 1 else 0)
        out.writeLong(guidedBWDurationInSec)
    }

        class SessionParametersCreator: Parcelable.Creator<SessionParameters> {
        /**
         * Arguments follow the constructor's parameter order, which matches the write order.
         * readString is forced non-null because cycleString is a non-null String when written.
         */
        override fun createFromParcel(parcel: Parcel): SessionParameters = SessionParameters(
            parcel.readInt(),
            if (parcel.readInt() == 0) false else true,
            parcel.readInt(),
            if (parcel.readInt() == 0) false else true,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            if (parcel.readInt() == 0) false else true,
            if (parcel.readInt() == 0) false else true,
            if (parcel.readInt() == 0) false else true,
            if (parcel.readInt() == 0) false else true,
            parcel.readLong()
        )

        /**
         * Slots start null until the framework fills them.
         */
        override fun newArray(size: Int): Array<SessionParameters?> = arrayOfNulls(size)
    }
}
