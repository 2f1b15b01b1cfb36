/*
 * Holds the two shared composable lambdas: previewContent wraps statsScreenContent in
 * RespiraTheme, and statsScreenContent draws StatsScreen. StatisticsFragment installs
 * previewContent, and the integer keys given here match the ones each lambda body uses.
 */
package statistics;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class StatisticsComposables {
    public final Function2 getStatsScreenContent() {
        return statsScreenContent;
    }

    public final Function2 getPreviewContent() {
        return previewContent;
    }

    public static final StatisticsComposables instance = new StatisticsComposables();
    public static Function2 statsScreenContent = ComposableLambdaKt.c(-1114663128, false, StatisticsLambdaOne.instance);
    public static Function2 previewContent = ComposableLambdaKt.c(1862649432, false, StatisticsLambdaTwo.instance);
}
