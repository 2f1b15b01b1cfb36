package app.di

import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.datatransfertactivity.DataTransferController
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.datatransfertactivity.DataTransferRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds DataTransferController over the bound DataTransferRepository.
 * DataTransferViewModelFactory resolves this controller, so both definitions must be registered
 * together.
 */
object DataTransferControllerFactory : Function2<Scope, ParametersHolder, DataTransferController> {
    override fun invoke(scope: Scope, params: ParametersHolder): DataTransferController =
        DataTransferController(scope.get<DataTransferRepository>())
}
