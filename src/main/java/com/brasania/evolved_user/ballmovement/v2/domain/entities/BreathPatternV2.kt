/*
 * Carries the same four mutable phase durations and defaults as BreathPattern, with an identical
 * four-int parcel layout, so data written by one can be read by the other's CREATOR.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class BreathPatternV2(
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
        val CREATOR: Parcelable.Creator<BreathPatternV2> =
            object : Parcelable.Creator<BreathPatternV2> {
                // Reads in write order; a default-built pattern gets 5000, 5000, 0 and 0, but a
                // restored one keeps its written values.
                override fun createFromParcel(source: Parcel): BreathPatternV2 = BreathPatternV2(
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt()
                )

                override fun newArray(size: Int): Array<BreathPatternV2?> = arrayOfNulls(size)
            }
    }
}
