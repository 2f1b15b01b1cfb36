package com.brasania.evolved_user.ballmovement.v2.domain.entities

import android.os.Parcel
import android.os.Parcelable

/**
 *  Object class to store text styling
 *  like text color, background color, font-family
 * */
data class Design @JvmOverloads constructor(
    val textColor: String = "#FFFFFF",
    val fontFamilyId: String = "default",
    var backgroundColor: String = "#00000000", // TRANSPARENT
    val btnTextureUri: String = "default",
    val btnColor: String = "#00000000",
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Five strings are written in textColor, fontFamilyId, backgroundColor, btnTextureUri, btnColor
     * order. CREATOR reads them back positionally.
     */
    override fun writeToParcel(writeTo: Parcel, flags: Int) = with(writeTo) {
        writeString(textColor)
        writeString(fontFamilyId)
        writeString(backgroundColor)
        writeString(btnTextureUri)
        writeString(btnColor)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Design> = object : Parcelable.Creator<Design> {
            // Each !! throws if a null string was read. The non-null property types keep this
            // class's own writer from producing one.
            override fun createFromParcel(source: Parcel): Design = Design(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
            )
            override fun newArray(size: Int): Array<Design?> = arrayOfNulls(size)
        }
    }
}
