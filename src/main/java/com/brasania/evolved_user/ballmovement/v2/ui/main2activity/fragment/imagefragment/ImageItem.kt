package com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import background.images.ImageCatalog
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Design

data class ImageItem(
    var id: String,
    val artworkUrl: String,
    val miniArtWorkUrl: String,
    val isDrawable : Boolean = false,
    var isFree : Boolean = false,
    val isCustom: Boolean = false,
    var design: Design = Design(),
    val imageDetails: ImageDetails = ImageDetails()
) : Parcelable
{
    /** The form Java callers use (Kotlin's default mask: bits 3 to 7 leave isDrawable to imageDetails at their defaults). */
    constructor(
        id: String, artworkUrl: String, miniArtWorkUrl: String, isDrawable: Boolean, isFree: Boolean, isCustom: Boolean,
        design: Design?, imageDetails: ImageDetails?, mask: Int, marker: Any?,
    ) : this(
        id, artworkUrl, miniArtWorkUrl, isDrawable && mask and 8 == 0, isFree && mask and 16 == 0, isCustom && mask and 32 == 0,
        if (mask and 64 != 0 || design == null) Design() else design,
        if (mask and 128 != 0 || imageDetails == null) ImageDetails() else imageDetails,
    )

    // For example, id "7" gives "7.jpg".
    val imageName get() = id + ".jpg"
    // Builds a new ImageCatalog on every call; true only when the catalog knows this id.
    fun isLocalRequest() = ImageCatalog().findById(this.id) != null

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(artworkUrl)
        out.writeString(miniArtWorkUrl)
        // Booleans travel as ints, 1 or 0; createFromParcel treats any non-zero value as true.
        out.writeInt(if (isDrawable) 1 else 0)
        out.writeInt(if (isFree) 1 else 0)
        out.writeInt(if (isCustom) 1 else 0)
        // Design is written inline, with no class name or null marker, so createFromParcel must
        // read it at exactly this position through Design.CREATOR.
        design.writeToParcel(out, flags)
        imageDetails.writeToParcel(out, flags)
    }
    companion object {
        @DrawableRes
        fun drawableForId(id: String): Int {
            // Any id other than "1", "2" or "3", the empty string included, falls back to
            // bridge_24.
            return when (id) {
                "1" -> R.drawable.beach_23
                "2" -> R.drawable.path_26
                "3" -> R.drawable.greenrain
                else -> R.drawable.bridge_24
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ImageItem> = object : Parcelable.Creator<ImageItem> {
            // REMARQUE : Chaque fois que vous modifiez un paramètre 'val' ou 'var' dans les paramètres de data class :
//   1. Vous devez ajouter/modifier la ligne 'out.writeXxx(...)' ci-dessus dans la méthode 'writeToParcel'.
//   2. Vous devez ajouter/modifier la ligne 'variable = in.readXxx()' ci-dessous dans la méthode 'createFromParcel'
//   Si vous oubliez l'une de ces étapes, la méthode 'createFromParcel' va lever une RuntimeException
//   à l'exécution, car l'ordre de lecture ne correspondra plus à l'ordre d'écriture !
            override fun createFromParcel(`in`: Parcel) = ImageItem(
                id = `in`.readString() as String,
                artworkUrl = `in`.readString() as String,
                miniArtWorkUrl = `in`.readString() as String,
                isDrawable = `in`.readInt() != 0,
                isFree = `in`.readInt() != 0,
                isCustom = `in`.readInt() != 0,
                design = Design.CREATOR.createFromParcel(`in`),
                imageDetails = ImageDetails.CREATOR.createFromParcel(`in`)
            )
            override fun newArray(size: Int): Array<ImageItem?> = arrayOfNulls(size)
        }
    }
}
