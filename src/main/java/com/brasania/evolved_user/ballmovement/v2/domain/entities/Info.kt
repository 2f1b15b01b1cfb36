package com.brasania.evolved_user.ballmovement.v2.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class Info(
    val title: String = "",
    val description: String = ""
) : Parcelable {

    override fun describeContents() = 0

    /**
     * No class tag is written. BelreNiaInfo depends on this two-string layout when it reads
     * items through Info.CREATOR.
     */
    override fun writeToParcel(writeTo: Parcel, flags: Int) = with(writeTo) {
        writeString(title)
        writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Info> = object : Parcelable.Creator<Info> {
            override fun createFromParcel(source: Parcel): Info = Info(
                source.readString()!!,
                source.readString()!!
            )
            override fun newArray(size: Int): Array<Info?> = arrayOfNulls(size)
        }
    }
}
