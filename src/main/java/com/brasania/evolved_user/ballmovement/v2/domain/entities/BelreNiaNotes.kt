/*
 * Stores a note's text with a creation time and writes them to a Parcel as a string followed by a
 * long, which CREATOR reads back by position.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class BelreNiaNotes(
    val content: String,
    val timestamp: Long = System.currentTimeMillis()
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(writeTo: Parcel, flags: Int) = with(writeTo) {
        writeString(content)
        writeLong(timestamp)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BelreNiaNotes> =
            object : Parcelable.Creator<BelreNiaNotes> {
                // Passing the stored timestamp keeps the original time; relying on the default
                // would stamp the restored note with the current clock.
                override fun createFromParcel(source: Parcel): BelreNiaNotes =
                    BelreNiaNotes(
                        source.readString()!!,
                        source.readLong()
                    )

                override fun newArray(size: Int): Array<BelreNiaNotes?> = arrayOfNulls(size)
            }
    }
}
