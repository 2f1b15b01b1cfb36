/*
 * Serves as the singleton body of previewContent and draws statsScreenContent inside RespiraTheme.
 * The key 1862649432 matches the one StatisticsComposables registers for this lambda.
 */
package statistics;

import app.theme.RespiraThemeKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class StatisticsLambdaTwo extends Lambda implements Function2 {
    StatisticsLambdaTwo() {
        super(2);
    }

    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 11) == 2 && $composer.t()) {
            $composer.x();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(1862649432, $changed, -1, "com.acmeapps.evolved_user.ballmovement.v2.ui.main2activity.fragment.dashboardhistoryfragment.ComposableSingletons$StatisticsFragmentKt.lambda-2.<anonymous> (StatisticsFragment.kt:34)");
            }

            // statsScreenContent is read through the singleton at each run, so it picks up the
            // current value of that public static field.
            RespiraThemeKt.RespiraTheme(false, false, StatisticsComposables.instance.getStatsScreenContent(), $composer, 384, 3);
            if (ComposerKt.H()) {
                ComposerKt.P();
            }

        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        this.invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public static final StatisticsLambdaTwo instance = new StatisticsLambdaTwo();
}
