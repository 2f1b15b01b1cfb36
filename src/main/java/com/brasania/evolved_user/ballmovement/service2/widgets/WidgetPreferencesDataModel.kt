/*
 * Carries a widget's configuration, including an optional image item, image path and drawable
 * resource, across Parcel boundaries such as Intent extras. writeToParcel and createFromParcel
 * must handle the fields in the same order, and the nullable imageItem and drawableResId are each
 * preceded by a 0 or 1 presence flag.
 */
package com.brasania.evolved_user.ballmovement.service2.widgets

import android.os.Parcel
import android.os.Parcelable
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem

data class WidgetPreferencesDataModel(
    val title: String = "",
    val postClickLogic: Int = 0,
    val belreNiaToOpenId: String = "",
    val imageItem: ImageItem? = null,
    val widgetId: Int = -1,
    val imagePath: String? = null,
    val drawableResId: Int? = null,
    val isFirstSetup: Boolean
) : Parcelable {

    /**
     * The write order is title, mode, ID string, flagged image item, widget ID, path, flagged
     * resource ID, then the setup flag as 1 or 0; for example, a null drawableResId writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(postClickLogic)
        parcel.writeString(belreNiaToOpenId)
        if (imageItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            imageItem.writeToParcel(parcel, flags)
        }
        parcel.writeInt(widgetId)
        parcel.writeString(imagePath)
        if (drawableResId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(drawableResId)
        }
        parcel.writeInt(if (isFirstSetup) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WidgetPreferencesDataModel> {
        /**
         * Reads the fields back in write order; the !! on both strings holds because the matching
         * properties are non-null when written.
         */
        override fun createFromParcel(parcel: Parcel): WidgetPreferencesDataModel {
            return WidgetPreferencesDataModel(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else ImageItem.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WidgetPreferencesDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
