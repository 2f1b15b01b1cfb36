/*
 * Carries four mutable phase durations and writes them to a Parcel as four ints in inhale, exhale,
 * hold1, hold2 order, which CREATOR reads back by position.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class BreathPattern(
    var inhale: Int = 5000,
    var exhale: Int = 5000,
    var hold1: Int = 0,
    var hold2: Int = 0
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(writeTo: Parcel, flags: Int) = with(writeTo) {
        writeInt(inhale)
        writeInt(exhale)
        writeInt(hold1)
        writeInt(hold2)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BreathPattern> = object : Parcelable.Creator<BreathPattern> {
            // The argument order must match writeToParcel: all four values are ints, so a swap
            // would not fail but would silently mix up the phases.
            override fun createFromParcel(source: Parcel): BreathPattern = BreathPattern(
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt()
            )
            override fun newArray(size: Int): Array<BreathPattern?> = arrayOfNulls(size)
        }
    }
}
