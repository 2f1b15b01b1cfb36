package app.di

import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.OthersRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Other-feature repository. */
internal val OthersRepositoryDefinition: Scope.(ParametersHolder) -> OthersRepository =
    {
        OthersRepository(
            backendImageRepository = get(),
        )
    }
