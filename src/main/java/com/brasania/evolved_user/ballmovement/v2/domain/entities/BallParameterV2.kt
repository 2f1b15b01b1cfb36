/*
 * Holds a ball's size, color and id as mutable values and writes them to an Android Parcel as two
 * ints and then one string, which CREATOR reads back in the same order.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.entities

import android.os.Parcel
import android.os.Parcelable
import app.content.BallImages

data class BallParameterV2(
    var ballSize: Int = 0,
    var ballColor: Int = -10496, // 0xFFFFD700
    var ballId: String = BallImages.INSTANCE.defaultBall().id,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ballSize)
        parcel.writeInt(ballColor)
        parcel.writeString(ballId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BallParameterV2> {
            override fun createFromParcel(parcel: Parcel): BallParameterV2 {
                return BallParameterV2(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<BallParameterV2?> {
                return arrayOfNulls(size)
            }
        }
    }
}
