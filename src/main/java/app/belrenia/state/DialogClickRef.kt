package app.belrenia.state

import app.dialog.DialogChoice

/** Callback bridge from [PremiumDialog] to the fragment. */
class DialogClickRef(private val receiver: AudioDialogPickerFragment) :
    Function1<DialogChoice, Unit> {
    /**
     * Forwards the dialog's button choice unchanged.
     */
    override fun invoke(p1: DialogChoice) {
        receiver.onDialogClicked(p1)
    }
}
