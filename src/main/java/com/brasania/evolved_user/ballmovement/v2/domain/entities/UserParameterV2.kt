/*
 * Holds one user's session, ball, sound, breath pattern, pattern list and design settings, plus a
 * custom-design flag, as one parcelable value with a default for each part. writeToParcel writes
 * the parts in a fixed order, and createFromParcel reads them back in exactly that order, so the
 * two must change together. Beside the primary constructor, a second constructor takes nullable
 * arguments with a bit mask and puts the default in place of each flagged argument.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.entities

import android.os.Parcel
import android.os.Parcelable
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist.BreathPatterns

data class UserParameterV2 (
    var sessionParameters: SessionParametersV2 = SessionParametersV2(),
    var ballParameter: BallParameterV2 = BallParameterV2(),
    var soundParameter: SoundParameterV2 = SoundParameterV2(),
    var breathPattern: BreathPatternV2 = BreathPatternV2(),
    var patterns: List<PatternRoomEntity> = BreathPatterns.defaultPatterns(),
    var design: Design = Design(),
    var isCustomDesign: Boolean = false
) : Parcelable {
    /**
     * The form Java callers use (Kotlin's default mask: bit 1 << n leaves parameter n at its
     * default).
     */
    constructor(sessionParameters: SessionParametersV2?, ballParameter: BallParameterV2?, soundParameter: SoundParameterV2?,
                breathPattern: BreathPatternV2?, patterns: List<PatternRoomEntity>?, design: Design?, isCustomDesign: Boolean,
                mask: Int, marker: Any?) : this(
        if (mask and 1 != 0) SessionParametersV2() else sessionParameters!!,
        if (mask and 2 != 0) BallParameterV2() else ballParameter!!,
        if (mask and 4 != 0) SoundParameterV2() else soundParameter!!,
        if (mask and 8 != 0) BreathPatternV2() else breathPattern!!,
        if (mask and 16 != 0) BreathPatterns.defaultPatterns() else patterns!!,
        if (mask and 32 != 0) Design() else design!!,
        if (mask and 64 != 0) false else isCustomDesign
    )


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nested object writes itself straight into dest instead of going through
     * writeParcelable, so no class name or null marker goes before it; the reader must call the
     * matching creator in the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        sessionParameters.writeToParcel(dest,flags)
        ballParameter.writeToParcel(dest,flags)
        soundParameter.writeToParcel(dest,flags)
        breathPattern.writeToParcel(dest,flags)
        // Pattern count precedes the patterns so they can be read back
        dest.writeInt(patterns.size)
        patterns.forEach { entity ->
            entity.writeToParcel(dest,flags)
        }
        design.writeToParcel(dest,flags)
        // The flag is stored as an int because it is written without writeBoolean; the reader
        // treats any nonzero value as true.
        dest.writeInt(if (isCustomDesign) 1 else 0 )
    }

    companion object CREATOR : Parcelable.Creator<UserParameterV2> {
        /**
         * Reads the fields in the order writeToParcel wrote them. A change to one order without
         * the other makes every later field read the wrong bytes.
         */
        override fun createFromParcel(parcel: Parcel): UserParameterV2 {
            val sessionParams = SessionParametersV2.CREATOR.createFromParcel(parcel)
            val ballParameterV2 = BallParameterV2.CREATOR.createFromParcel(parcel)
            val soundParameterV2 = SoundParameterV2.CREATOR.createFromParcel(parcel)
            val breathPatternV2 = BreathPatternV2.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            // MutableList calls the lambda once per index in order, so the entity records are read
            // one after another. A size of 0 gives an empty list and reads nothing.
            val patterns = MutableList(size) {
                PatternRoomEntity.createFromParcel(parcel)
            }
            val design = Design.CREATOR.createFromParcel(parcel)
            val isCustomDesign = parcel.readInt() !=0
            return UserParameterV2(
                sessionParams,
                ballParameterV2,
                soundParameterV2,
                breathPatternV2,
                patterns,
                design,
                isCustomDesign)
        }

        override fun newArray(size: Int): Array<UserParameterV2?> {
            return arrayOfNulls(size)
        }
    }
}
