/*
 * Turns each voice into a SoundChoiceUIModel in the same order, with a label made of the voice
 * name, a space and the flag, and the voice's first step resource as its sound.
 */
package app.voices;

import com.brasania.evolved_user.ballmovement.R;

import app.voice.VoiceModel;

import app.ui.model.SoundChoiceUIModel;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class VoiceMapperKt {
    public static final List<SoundChoiceUIModel> toListItems(List<VoiceModel> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        List<VoiceModel> list2 = list;
        // The capacity equals the input size because the mapping is one to one.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
        for (VoiceModel voiceModel : list2) {
            String id = voiceModel.getId();
            VoiceModel.VoiceStep voiceStep = (VoiceModel.VoiceStep) CollectionsKt.firstOrNull(voiceModel.getResources());
            // When a voice has no steps, R.raw.bell_3 is used instead. For example, Clara maps to
            // her name plus the German flag with R.raw.de_breath_in as the sound.
            arrayList.add(new SoundChoiceUIModel(id, voiceModel.getName() + " " + voiceModel.getFlag(), voiceStep != null ? voiceStep.getResource() : R.raw.bell_3, false, 8, null));
        }
        return arrayList;
    }
}
