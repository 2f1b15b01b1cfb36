/*
 * Holds a ball's size and ARGB color and makes them Parcelable, writing and reading the two ints
 * in the same order.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class BallParameter(
    var ballSize: Int = 0,
    var ballColor: Int = -10496)   // 0xFFFFD700
    : Parcelable {
    companion object {
        @JvmField val CREATOR = BallParameterCreator()
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(ballSize)
        out.writeInt(ballColor)
    }
    class BallParameterCreator : Parcelable.Creator<BallParameter> {
        override fun createFromParcel(source: Parcel): BallParameter
         = BallParameter(source.readInt(), source.readInt())
        override fun newArray(size: Int): Array<BallParameter?> = arrayOfNulls(size)
    }
}
