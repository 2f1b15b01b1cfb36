package app.dialog2

import android.content.Context
import app.content.BreathSound
import app.content.SoundMapper2
import app.ui.model.SoundChoiceDialog
import app.ui.model.SoundChoiceUIModel
import com.brasania.evolved_user.ballmovement.R

/**
 * The onboarding's sound picker: the breath sounds in a SoundChoiceDialog with a volume slider.
 * onSoundParamsChanged gets the picked sound's id with the slider index, as VoiceSettingsDialog
 * does for voices.
 */
class VoiceSoundDialog(
    context: Context,
    initialVolume: Int,
    initialSound: String,
    choices: List<BreathSound>,
    onSoundParamsChanged: (String, Int) -> Unit
) {
    private val dialog = SoundChoiceDialog(
        context,
        context.getString(R.string.son),
        initialVolume,
        initialSound,
        false,
        SoundMapper2.toDisplayItems(choices, context),
        { sound: SoundChoiceUIModel, volume: Int -> onSoundParamsChanged(sound.id, volume) },
        {}
    )

    fun show() = dialog.show()
}
