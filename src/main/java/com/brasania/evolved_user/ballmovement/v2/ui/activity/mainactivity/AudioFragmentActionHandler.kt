/*
 * Adapts MainActivity.onAudioFragmentAction into a plain (AudioFragmentAction) -> Unit callback,
 * so invoke forwards each action unchanged to the held activity.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity

import audiodialogpicker.AudioFragmentAction

/** Частичное применение для onAudioFragmentAction(action). */
internal class AudioFragmentActionHandler(private val receiver: MainActivity) :
    (AudioFragmentAction) -> Unit {
    fun onAudioFragmentAction2(action: AudioFragmentAction) = receiver.onAudioFragmentAction(action)
    override fun invoke(p1: AudioFragmentAction) = onAudioFragmentAction2(p1)
}
