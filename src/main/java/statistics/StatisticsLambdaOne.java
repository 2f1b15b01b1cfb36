/*
 * Serves as the singleton body of statsScreenContent and draws StatsScreen with a null view model.
 * It sets defaults bit 1 so that StatsScreen resolves its own StreakViewModel. The key -1114663128
 * matches the one StatisticsComposables registers for this lambda.
 */
package statistics;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class StatisticsLambdaOne extends Lambda implements Function2 {
    StatisticsLambdaOne() {
        super(2);
    }

    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 11) == 2 && $composer.t()) {
            $composer.x();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(-1114663128, $changed, -1, "com.acmeapps.evolved_user.ballmovement.v2.ui.main2activity.fragment.dashboardhistoryfragment.ComposableSingletons$StatisticsFragmentKt.lambda-1.<anonymous> (StatisticsFragment.kt:35)");
            }

            // The final 1 marks viewModel as defaulted, which makes StatsScreen replace the null
            // passed here with a resolved model.
            StatsScreenKt.StatsScreen((StreakViewModel)null, $composer, 0, 1);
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

    public static final StatisticsLambdaOne instance = new StatisticsLambdaOne();
}
