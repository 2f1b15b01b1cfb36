/*
 * Holds a title, a description and a list of Info entries, and writes them to a Parcel as two
 * strings, a count, and then each entry's own fields inline; CREATOR must read them in that same
 * order.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class BelreNiaInfo(
    var title: String = "",
    var description: String = "",
    var info: List<Info> = emptyList()
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(writeTo: Parcel, flags: Int) = with(writeTo) {
        writeString(title)
        writeString(description)
        // The count tells the reader how many entries follow; for two entries the layout is title,
        // description, 2, and then each entry's title and description.
        writeInt(info.size)
        for (item in info) {
            item.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BelreNiaInfo> = object : Parcelable.Creator<BelreNiaInfo> {
            override fun createFromParcel(source: Parcel): BelreNiaInfo {
                val title = source.readString()!!
                val description = source.readString()!!
                val size = source.readInt()
                val list = ArrayList<Info>(size)
                for (index in 0 until size) {
                    list.add(Info.CREATOR.createFromParcel(source))
                }
                return BelreNiaInfo(title, description, list)
            }

            override fun newArray(size: Int): Array<BelreNiaInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
