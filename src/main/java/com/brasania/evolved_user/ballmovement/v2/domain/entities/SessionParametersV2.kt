/*
 * Holds the settings of one ball-movement session and flattens them into an Android Parcel.
 * writeToParcel emits fields in constructor order, with booleans as 1 or 0, and the nested creator
 * reads that sequence back positionally into the constructor, exposed through the static CREATOR
 * field.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.entities

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

/**
 * Defaults: guidedBWDurationInSec is 7 * 60 + 55 = 475 seconds, and mediaType 1 equals
 * BACKGROUND_TYPE_IMAGE.
 */
data class SessionParametersV2(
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
    val guidedBWDurationInSec: Long = 7 * 60 + 55,
    var videoId: String = "",
    var mediaType: Int = 1,
    var animationOn: Boolean = true
) : Parcelable {
    /**
     * The order here is the wire format: changing it without the same change in createFromParcel
     * shifts every later read onto the wrong value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(programChoice)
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
        out.writeString(videoId)
        out.writeInt(mediaType)
        out.writeInt(if (animationOn) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class SessionParametersCreator : Creator<SessionParametersV2> {
        override fun createFromParcel(parcel: Parcel): SessionParametersV2 {
            // Each read fills the constructor slot that matches its write step; the !! on both
            // strings throws if null comes back.
            return SessionParametersV2(
                parcel.readInt(), parcel.readInt() != 0, parcel.readInt(),
                parcel.readInt() != 0, parcel.readInt(), parcel.readInt(),
                parcel.readInt(), parcel.readString()!!, parcel.readInt() != 0,
                parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0,
                parcel.readLong(), parcel.readString()!!, parcel.readInt(), parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SessionParametersV2?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val BACKGROUND_TYPE_IMAGE = 1
        const val BACKGROUND_TYPE_VIDEO = 2
        const val BACKGROUND_TYPE_NO_TYPE = 0

        @JvmField
        val CREATOR = SessionParametersCreator()
    }
}
