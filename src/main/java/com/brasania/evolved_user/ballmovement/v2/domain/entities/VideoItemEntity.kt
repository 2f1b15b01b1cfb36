/*
 * Describes one video entry: its ids, name, thumbnail and path, flags for bundled, free and
 * deletable items, and an optional uri, as a parcelable value. writeToParcel and createFromParcel
 * keep the same field order, with booleans stored as 1 or 0 ints.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class VideoItemEntity(
    var id : String,
    var fileName : String,
    val miniThumbnailUrl : String,
    val isResource : Boolean = false,
    val isFree : Boolean = false,
    val videoPath : String,
    val canDelete : Boolean = true,
    val uri : String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the record layout that createFromParcel reads. Only uri may be null,
     * which writeString allows.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(fileName)
        dest.writeString(miniThumbnailUrl)
        dest.writeInt(if (isResource) 1 else 0)
        dest.writeInt(if (isFree) 1 else 0)
        dest.writeString(videoPath)
        dest.writeInt(if (canDelete) 1 else 0)
        dest.writeString(uri)
    }

    companion object CREATOR : Parcelable.Creator<VideoItemEntity> {

        const val CREEK_0_ID ="0"

        /**
         * Every string except uri is read with !!, so a record with a null in one of those places
         * throws instead of building an item.
         */
        override fun createFromParcel(parcel: Parcel): VideoItemEntity {

            val item = VideoItemEntity(
                id = parcel.readString()!!,
                fileName = parcel.readString()!!,
                miniThumbnailUrl = parcel.readString()!!,
                isResource = parcel.readInt() !=0,
                isFree = parcel.readInt() !=0,
                videoPath = parcel.readString()!!,
                canDelete = parcel.readInt() !=0,
                uri = parcel.readString()
            )
            return item
        }

        override fun newArray(size: Int): Array<VideoItemEntity?> {
            return arrayOfNulls(size)
        }
    }
}
