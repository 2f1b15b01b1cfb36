/*
 * Every slider change updates the volume label at once, but only the end of a touch commits the
 * last step to the view model.
 */
package app.belrenia.state

import android.widget.SeekBar

class VolumeSeekListener(
    private var progress: Int,
    private val owner: AudioDialogPickerFragment
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        this.progress = progress
        owner.updateVolumeLabel(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        owner.audioFragmentViewModel.setVolume(progress)
    }
}
