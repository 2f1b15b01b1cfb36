/*
 * Builds DataTransferViewModel for Koin by resolving its four constructor arguments from the given
 * scope.
 */
package app.di

import android.app.Application
import app.content.ScreenFlagTracker
import app.streak.LeaderboardClient
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.datatransfertactivity.DataTransferController
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.datatransfertactivity.DataTransferViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DataTransferViewModelFactory : Function2<Scope, ParametersHolder, DataTransferViewModel> {
    /**
     * All four arguments are positional and must follow the constructor's order: controller, flag
     * tracker, Application, then leaderboard client. The params holder is ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DataTransferViewModel =
        DataTransferViewModel(
            scope.get<DataTransferController>(),
            scope.get<ScreenFlagTracker>(),
            scope.get<Application>(),
            scope.get<LeaderboardClient>()
        )
}
