package com.brasania.evolved_user.ballmovement.v2.ui.activity.custombreathwork

/** One-shot events from the editor's view model to its screen. */
sealed class EditCustomBelreNiaEvent {
    /** A message to show to the user. */
    data class MessageEvent(val message: String) : EditCustomBelreNiaEvent()

    /** The edited breath work is gone: the screen returns to its caller. */
    object Return : EditCustomBelreNiaEvent()
}
