/*
 * Carries the music, voice and end-sound choices of a session through an Android Parcel. It writes
 * each field in constructor order with booleans as 1 or 0, and the nested creator rebuilds the
 * object from that same order.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.entities

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class SoundParameter(
    var musicOn: Boolean = false,
    var musicChoice: Int = 0,
    var selectedMusicID: String? = "0",
    var voiceOn: Boolean = false,
    var sonActif: Boolean = true,
    var soundChoiceId: String = "4",
    var endSoundOn: Boolean = true,
    var endSoundVolume: Int = 1
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (musicOn) 1 else 0)
        out.writeInt(musicChoice)
        // selectedMusicID is nullable and written as is, and the reader takes it back without !!.
        out.writeString(selectedMusicID)
        out.writeInt(if (voiceOn) 1 else 0)
        out.writeInt(if (sonActif) 1 else 0)
        out.writeString(soundChoiceId)
        out.writeInt(if (endSoundOn) 1 else 0)
        out.writeInt(endSoundVolume)
    }

    override fun describeContents(): Int {
        return 0
    }

    class SoundParameterCreator : Creator<SoundParameter> {
        override fun createFromParcel(parcel: Parcel): SoundParameter {
            // Unlike selectedMusicID, soundChoiceId is read with !!, so a null in that slot throws
            // instead of being kept.
            return SoundParameter(
                parcel.readInt() != 0, parcel.readInt(), parcel.readString(),
                parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString()!!,
                parcel.readInt() != 0, parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SoundParameter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = SoundParameterCreator()
    }
}
