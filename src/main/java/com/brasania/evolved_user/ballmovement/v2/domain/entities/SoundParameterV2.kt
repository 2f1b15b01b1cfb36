/*
 * Holds the user's sound settings and converts them to and from an Android Parcel, with a
 * companion factory that picks starting values from the current language. writeToParcel and
 * SoundParameterCreator.createFromParcel share a field order and encoding but no field names, so a
 * change to one needs the same change to the other. createDefault reads the language and its
 * support flag from AppUtils.helper and gets the voice ID from pickVoiceId.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.entities

import android.os.Parcel
import android.os.Parcelable
import app.events.AppUtils

data class SoundParameterV2(
    var musicOn: Boolean = false,
    var musicFromBackendOn: Boolean? = null,
    var musicChoice: Int = 0,
    var selectedMusicID: String? = "0",
    var voiceOn: Boolean = false,
    var sonActif: Boolean = true,
    var soundChoiceId: String = "4",
    var endSoundOn: Boolean = true,
    var endSoundVolume: Int = 1,
    var audioBackgroundVolume: Float = 0.7f,
    var soundEffectVolume: Float = 0.7f,
    var voiceVolume: Float = 0.7f,
    var selectedVoiceID: String = "vsdlkd-2323KJD",
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.apply {
            // Booleans go out as 1 or 0, and the reader counts any nonzero int as true.
            writeInt(if (musicOn) 1 else 0)
            // Presence flag followed by the value for the nullable boolean
            musicFromBackendOn?.let { value ->
                writeInt(1)
                writeInt(if (value) 1 else 0)
            } ?: run { writeInt(0) }
            writeInt(musicChoice)
            // writeString accepts null, so a null selectedMusicID comes back as null.
            writeString(selectedMusicID)
            writeInt(if (voiceOn) 1 else 0)
            writeInt(if (sonActif) 1 else 0)
            writeString(soundChoiceId)
            writeInt(if (endSoundOn) 1 else 0)
            writeInt(endSoundVolume)
            writeFloat(audioBackgroundVolume)
            writeFloat(soundEffectVolume)
            writeFloat(voiceVolume)
            writeString(selectedVoiceID)
        }
    }

    class SoundParameterCreator : Parcelable.Creator<SoundParameterV2> {
        override fun createFromParcel(parcel: Parcel): SoundParameterV2 {
            // Reads must follow the write order exactly: a null musicFromBackendOn uses one int
            // and a set value uses two, so a mismatch shifts every later field; the two non-null
            // strings are asserted with !!.
            return SoundParameterV2(
                musicOn = parcel.readInt() != 0,
                musicFromBackendOn = if (parcel.readInt() != 0) (parcel.readInt() != 0) else null,
                musicChoice = parcel.readInt(),
                selectedMusicID = parcel.readString(),
                voiceOn = parcel.readInt() != 0,
                sonActif = parcel.readInt() != 0,
                soundChoiceId = parcel.readString()!!,
                endSoundOn = parcel.readInt() != 0,
                endSoundVolume = parcel.readInt(),
                audioBackgroundVolume = parcel.readFloat(),
                soundEffectVolume = parcel.readFloat(),
                voiceVolume = parcel.readFloat(),
                selectedVoiceID = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SoundParameterV2?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SoundParameterV2> = SoundParameterCreator()

        fun createDefault(): SoundParameterV2 {
            val lang = AppUtils.helper.currentLanguage()
            val isLanguageSupported = AppUtils.helper.isLanguageSupported()

            // Example: "fr" gives voiceOn false and sonActif true, an unsupported language gives
            // both of those too, and a supported "tr" gives voiceOn true, sonActif false and
            // soundChoiceId "5-flux".
            val isFrOrUnsupported = lang == "fr" || !isLanguageSupported
            val isFr = lang == "fr"
            val isTrOrJaOrRu = lang == "tr" || lang == "ja" || lang == "ru"

            // Fields not passed here, such as musicFromBackendOn and soundEffectVolume, keep their
            // constructor defaults.
            return SoundParameterV2(
                musicOn = false,
                voiceOn = if (isFr) false else isLanguageSupported,
                sonActif = isFrOrUnsupported,
                soundChoiceId = if (isTrOrJaOrRu) "5-flux" else "4",
                audioBackgroundVolume = 0f,
                voiceVolume = 0.7f,
                selectedVoiceID = pickVoiceId(),
            )
        }

        /**
         * Reads the language again, and any language not listed falls back to the same ID as the
         * constructor default.
         */
        private fun pickVoiceId(): String {
            return when (AppUtils.helper.currentLanguage()) {
                "en" -> "51d2bc8dc6bb"
                "de" -> "vdskLKSLKJS"
                "it" -> "685ab360"
                "es" -> "dksm98KLJSDKJDNVB"
                "nl" -> "8d4d7726"
                else -> "vsdlkd-2323KJD"
            }
        }
    }
}
