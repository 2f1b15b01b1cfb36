/*
 * Holds one BelreNia entry as a Parcelable data class, so it can travel in bundles and intents. It
 * carries the entry's user parameters, info, notes and selection flag, and most fields are
 * mutable. A second constructor takes every value plus a bit mask that picks which of them fall
 * back to their defaults.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model

import android.os.Parcelable
import com.brasania.evolved_user.ballmovement.v2.domain.entities.BelreNiaInfo
import com.brasania.evolved_user.ballmovement.v2.domain.entities.BelreNiaNotes
import com.brasania.evolved_user.ballmovement.v2.domain.entities.UserParameter
import com.brasania.evolved_user.ballmovement.v2.domain.entities.UserParameterV2
import kotlinx.parcelize.Parcelize

/**
 * id, name and index have no defaults and must always be given. createdAt defaults to the clock,
 * so equality between separately built instances depends on creation time unless it is passed. In
 * the mask constructor, mask 18 (2 + 16) defaults userParameter and imageID. A value whose bit is
 * clear is used as given, and a null userParameter, userParameterV2 or imageID then fails its !!
 * check.
 */
@Parcelize
data class BelreNia(
    var id: String,
    val userParameter: UserParameter = UserParameter(),
    val userParameterV2: UserParameterV2 = UserParameterV2(),
    var name: String,
    var imageID:String= "",
    var isCustom:Boolean = false,
    var type: Int = -1,
    var breathPatternType: Int = -1,
    var index: Int,
    var belreNiaInfo: BelreNiaInfo? = null,
    var isSelected:Boolean= false,
    var belreNiaNotes: BelreNiaNotes? = null,
    var createdAt: Long = System.currentTimeMillis()
): Parcelable {
    /**
     * The form Java callers use (Kotlin's default mask: bit 1 << n leaves parameter n at its
     * default).
     */
    constructor(id: String, userParameter: UserParameter?, userParameterV2: UserParameterV2?, name: String,
                imageID: String?, isCustom: Boolean, type: Int, breathPatternType: Int, index: Int,
                belreNiaInfo: BelreNiaInfo?, isSelected: Boolean, belreNiaNotes: BelreNiaNotes?, createdAt: Long,
                mask: Int, marker: Any?) : this(
        id,
        if (mask and 2 != 0) UserParameter() else userParameter!!,
        if (mask and 4 != 0) UserParameterV2() else userParameterV2!!,
        name,
        if (mask and 16 != 0) "" else imageID!!,
        if (mask and 32 != 0) false else isCustom,
        if (mask and 64 != 0) -1 else type,
        if (mask and 128 != 0) -1 else breathPatternType,
        index,
        if (mask and 512 != 0) null else belreNiaInfo,
        if (mask and 1024 != 0) false else isSelected,
        if (mask and 2048 != 0) null else belreNiaNotes,
        if (mask and 4096 != 0) System.currentTimeMillis() else createdAt
    )

    /**
     * This empty companion lets extension functions be declared on BelreNia.Companion.
     */
    companion object
}
