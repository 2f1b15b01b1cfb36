package app.voices;

import com.brasania.evolved_user.ballmovement.R;

import app.voice.VoiceModel;

import app.ui.model.SoundChoiceUIModel;

import app.util.arrays.s_2;

import java.util.ArrayList;
import java.util.List;

import ph.p_2;

public abstract class VoiceMapperKt {
    public static final List<SoundChoiceUIModel> toListItems(List<VoiceModel> list) {
        p_2.f(list, "<this>");
        List<VoiceModel> list2 = list;
        ArrayList arrayList = new ArrayList(s_2.w(list2, 10));
        for (VoiceModel voiceModel : list2) {
            String id = voiceModel.getId();
            // When voiceStep is null, R.raw.bell_3 is used as the preview sound instead.
            VoiceModel.VoiceStep voiceStep = (VoiceModel.VoiceStep) s_2.V(voiceModel.getResources());
            // The label is the name, a space, then the flag, for example "Clara 🇩🇪".
            arrayList.add(new SoundChoiceUIModel(id, voiceModel.getName() + " " + voiceModel.getFlag(), voiceStep != null ? voiceStep.getResource() : R.raw.bell_3, false, 8, null));
        }
        return arrayList;
    }
}
