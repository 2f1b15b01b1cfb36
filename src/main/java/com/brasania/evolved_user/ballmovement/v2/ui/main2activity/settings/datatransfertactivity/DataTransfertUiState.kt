package com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.datatransfertactivity

/** What DataTransfertActivity shows: a message for the user. */
sealed class DataTransfertUiState {
    data class Message(val message: String) : DataTransfertUiState()
}
