package history

import androidx.compose.runtime.Composable
import screen.HistoryScreen

// Kotlin form of HistoryComposables.java: the content HistoryFragment shows in Compose mode.
class HistoryComposables private constructor() {
    val composable: @Composable () -> Unit = { HistoryScreen.show() }

    companion object {
        @JvmField
        val INSTANCE = HistoryComposables()
    }
}
