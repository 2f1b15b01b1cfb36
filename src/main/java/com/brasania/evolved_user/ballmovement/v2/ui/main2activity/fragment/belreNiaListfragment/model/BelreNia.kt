package com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model

import android.os.Parcelable
import com.brasania.evolved_user.ballmovement.v2.domain.entities.BelreNiaInfo
import com.brasania.evolved_user.ballmovement.v2.domain.entities.BelreNiaNotes
import com.brasania.evolved_user.ballmovement.v2.domain.entities.UserParameter
import com.brasania.evolved_user.ballmovement.v2.domain.entities.UserParameterV2
import kotlinx.parcelize.Parcelize

/**
 * The generated Parcelable code covers every constructor property, so each property type must
 * itself be parcelable.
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
     * This empty companion lets extension functions be declared on BelreNia.Companion.
     */
    companion object
}
