/*
 * Carries one card-view URL and makes it Parcelable by writing that string and reading it back
 * through the CREATOR companion.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment

import android.os.Parcel
import android.os.Parcelable

data class ImageDetails(val cardViewUrl: String = "") : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cardViewUrl)
    }
    /**
     * Naming the companion CREATOR lets Android find the creator it needs when rebuilding an
     * ImageDetails from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ImageDetails> {
        override fun createFromParcel(parcel: Parcel) = ImageDetails(parcel.readString() as String)
        override fun newArray(size: Int): Array<ImageDetails?> = arrayOfNulls(size)
    }
}
