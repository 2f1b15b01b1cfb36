/*
 * Carries sound settings as twelve nullable values: music, voice, general sound and end sound
 * switches, choices and selected IDs, plus volumes. The constructor sets every field and the
 * getters expose them; no method shown changes them afterward. equals, hashCode and toString each
 * cover all twelve fields, so two instances built from the same values are equal and hash alike.
 */
package app.ralrevo;

import kotlin.jvm.internal.Intrinsics;

public final class SoundParameterV2Dto {

    private Boolean musicOn;
    private Integer musicChoice;
    private String selectedMusicId;

    private Boolean voiceOn;

    private Boolean soundActive;
    private String soundChoiceId;

    private Boolean endSoundOn;
    /**
     * End-sound volume is an Integer while the three other volumes are Float.
     */
    private Integer endSoundVolume;

    private Float audioBackgroundVolume;
    private Float soundEffectVolume;
    private Float voiceVolume;
    private String selectedVoiceId;

    /**
     * Every argument may be null and is stored as given; no volume or choice is range-checked
     * here. Arguments follow the field order, which is also the order equals, hashCode and
     * toString use.
     */
    public SoundParameterV2Dto(Boolean musicOn, Integer musicChoice, String selectedMusicId, Boolean voiceOn, Boolean soundActive, String soundChoiceId, Boolean endSoundOn, Integer endSoundVolume, Float audioBackgroundVolume, Float soundEffectVolume, Float voiceVolume, String selectedVoiceId) {
        this.musicOn = musicOn;
        this.musicChoice = musicChoice;
        this.selectedMusicId = selectedMusicId;
        this.voiceOn = voiceOn;
        this.soundActive = soundActive;
        this.soundChoiceId = soundChoiceId;
        this.endSoundOn = endSoundOn;
        this.endSoundVolume = endSoundVolume;
        this.audioBackgroundVolume = audioBackgroundVolume;
        this.soundEffectVolume = soundEffectVolume;
        this.voiceVolume = voiceVolume;
        this.selectedVoiceId = selectedVoiceId;
    }

    public final Float getAudioBackgroundVolume()
    {
        return this.audioBackgroundVolume;
    }

    public final Boolean getEndSoundOn()
    {
        return this.endSoundOn;
    }

    public final Integer getEndSoundVolume()
    {
        return this.endSoundVolume;
    }

    public final Integer getMusicChoice()
    {
        return this.musicChoice;
    }

    public final Boolean getMusicOn()
    {
        return this.musicOn;
    }

    public boolean equals(Object obj)
    {
        // The same instance is equal without checking any field.
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof SoundParameterV2Dto)) {
            return false;
        }
        SoundParameterV2Dto soundParameterV2Dto = (SoundParameterV2Dto) obj;
        // Checks fields in declaration order and stops at the first mismatch; Intrinsics.areEqual
        // counts two nulls as equal and a null against a value as different.
        if (!Intrinsics.areEqual(this.musicOn, soundParameterV2Dto.musicOn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.musicChoice, soundParameterV2Dto.musicChoice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedMusicId, soundParameterV2Dto.selectedMusicId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.voiceOn, soundParameterV2Dto.voiceOn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.soundActive, soundParameterV2Dto.soundActive)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.soundChoiceId, soundParameterV2Dto.soundChoiceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endSoundOn, soundParameterV2Dto.endSoundOn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endSoundVolume, soundParameterV2Dto.endSoundVolume)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.audioBackgroundVolume, soundParameterV2Dto.audioBackgroundVolume)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.soundEffectVolume, soundParameterV2Dto.soundEffectVolume)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.voiceVolume, soundParameterV2Dto.voiceVolume)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedVoiceId, soundParameterV2Dto.selectedVoiceId)) {
            return false;
        }
        return true;
    }

    public final String getSelectedMusicId()
    {
        return this.selectedMusicId;
    }

    public final String getSelectedVoiceId()
    {
        return this.selectedVoiceId;
    }

    public final Boolean getSoundActive()
    {
        return this.soundActive;
    }

    public int hashCode()
    {
        // Each field's hash, or 0 for null, is added and the sum multiplied by 31 before the next
        // field; the last field is added without a multiply. An all-null instance hashes to 0;
        // with only selectedVoiceId set to "a" (hash 97) the result is 97, while only voiceVolume
        // set gives its hash times 31.
        int result = (musicOn == null ? 0 : musicOn.hashCode()) * 31;
        result = (result + (musicChoice == null ? 0 : musicChoice.hashCode())) * 31;
        result = (result + (selectedMusicId == null ? 0 : selectedMusicId.hashCode())) * 31;
        result = (result + (voiceOn == null ? 0 : voiceOn.hashCode())) * 31;
        result = (result + (soundActive == null ? 0 : soundActive.hashCode())) * 31;
        result = (result + (soundChoiceId == null ? 0 : soundChoiceId.hashCode())) * 31;
        result = (result + (endSoundOn == null ? 0 : endSoundOn.hashCode())) * 31;
        result = (result + (endSoundVolume == null ? 0 : endSoundVolume.hashCode())) * 31;
        result = (result + (audioBackgroundVolume == null ? 0 : audioBackgroundVolume.hashCode())) * 31;
        result = (result + (soundEffectVolume == null ? 0 : soundEffectVolume.hashCode())) * 31;
        result = (result + (voiceVolume == null ? 0 : voiceVolume.hashCode())) * 31;
        return result + (selectedVoiceId != null ? selectedVoiceId.hashCode() : 0);
    }

    public final String getSoundChoiceId()
    {
        return this.soundChoiceId;
    }

    public final Float getSoundEffectVolume()
    {
        return this.soundEffectVolume;
    }

    public final Boolean getVoiceOn()
    {
        return this.voiceOn;
    }

    public final Float getVoiceVolume()
    {
        return this.voiceVolume;
    }

    public String toString()
    {
        Boolean bool = this.musicOn;
        // Some labels differ from the field names: selectedMusicId prints as "selectedMusicID",
        // soundActive as "sonActif" and selectedVoiceId as "selectedVoiceID", so output must be
        // searched by these labels.
        return "SoundParameterV2Dto(musicOn=" + bool + ", musicChoice=" + this.musicChoice + ", selectedMusicID=" + this.selectedMusicId + ", voiceOn=" + this.voiceOn + ", sonActif=" + this.soundActive + ", soundChoiceId=" + this.soundChoiceId + ", endSoundOn=" + this.endSoundOn + ", endSoundVolume=" + this.endSoundVolume + ", audioBackgroundVolume=" + this.audioBackgroundVolume + ", soundEffectVolume=" + this.soundEffectVolume + ", voiceVolume=" + this.voiceVolume + ", selectedVoiceID=" + this.selectedVoiceId + ")";
    }
}
