/*
 * Holds an ordered list of phases with a repeat count and an optional label, and converts it to
 * and from an Android Parcel. writeToParcel writes the phase count, then each phase through its
 * own writer, then count and label. createFromParcel reads these back in exactly the same order,
 * so any new field must be added at the same position on both sides.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class PatternRoomEntity(
    var phases: MutableList<PhaseRoomEntity>,
    var count: Int = 1,
    val label: String? = null
) : Parcelable {
    /** The form Java callers use (Kotlin's default mask: bit 1 leaves count at 1, bit 2 label at null). */
    constructor(phases: MutableList<PhaseRoomEntity>, count: Int, label: String?, mask: Int, marker: Any?) :
        this(phases, if (mask and 2 != 0) 1 else count, if (mask and 4 != 0) null else label)


    override fun writeToParcel(p: Parcel, flags: Int) {
        // The size goes first so the reader knows how many phase records to read before it reaches
        // count.
        p.writeInt(phases.size)
        for (phase in phases) {
            phase.writeToParcel(p, flags)
        }
        p.writeInt(count)
        p.writeString(label)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PatternRoomEntity> {
        override fun createFromParcel(parcel: Parcel): PatternRoomEntity =
            PatternRoomEntity(
                mutableListOf<PhaseRoomEntity>().apply {
                    val size = parcel.readInt()
                    // A size of 0 adds nothing, so an empty phase list comes back as an empty
                    // list.
                    repeat(size) {
                        add(PhaseRoomEntity.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<PatternRoomEntity?> = arrayOfNulls(size)
    }
}
