package app.ui.model

import android.content.Context

private typealias SoundChoiceDialogClass = SoundChoiceDialog

/**
 * The editor's named form of the SoundChoiceDialog constructor: value is the volume slider index,
 * anim makes the slider start at one, onEndSoundEvent gets each picked item with the volume, and
 * dismissListener runs when the dialog closes.
 */
fun SoundChoiceDialog(
    context: Context,
    title: String,
    value: Int,
    selectedId: String?,
    anim: Boolean,
    sounds: List<SoundChoiceUIModel>,
    onEndSoundEvent: (SoundChoiceUIModel, Int) -> Unit,
    dismissListener: () -> Unit,
): SoundChoiceDialog =
    SoundChoiceDialogClass(context, title, value, selectedId, anim, sounds, onEndSoundEvent, dismissListener)
