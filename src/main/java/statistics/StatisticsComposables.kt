package statistics

import androidx.compose.runtime.Composable
import app.theme.RespiraTheme

// Kotlin form of StatisticsComposables.java with its lambdas StatisticsLambdaOne.java and
// StatisticsLambdaTwo.java. StatisticsFragment sets previewContent, the themed version.
class StatisticsComposables private constructor() {
    val statsScreenContent: @Composable () -> Unit = { StatsScreen() }

    val previewContent: @Composable () -> Unit = { RespiraTheme(false, false, statsScreenContent) }

    companion object {
        @JvmField
        val instance = StatisticsComposables()
    }
}
