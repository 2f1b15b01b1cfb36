/*
 * Holds one timed step of a pattern as a duration and an integer type code, written to a parcel as
 * a long then an int and read back in that order.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class PhaseRoomEntity(
    var duration: Long,
    val type: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(duration)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * These are the codes used in type; the constructor accepts any Int.
         */
        const val INHALE = 1
        const val EXHALE = 2
        const val HOLD_1 = 3
        const val HOLD_2 = 4
        const val STARTER = 5

        @JvmField
        val CREATOR: Parcelable.Creator<PhaseRoomEntity> = object : Parcelable.Creator<PhaseRoomEntity> {
            override fun createFromParcel(parcel: Parcel): PhaseRoomEntity =
                PhaseRoomEntity(parcel.readLong(), parcel.readInt())

            override fun newArray(size: Int): Array<PhaseRoomEntity?> = arrayOfNulls(size)
        }
    }
}
