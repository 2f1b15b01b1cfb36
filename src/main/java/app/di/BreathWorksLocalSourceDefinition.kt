package app.di

import com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist.BreathWorksLocalSource
import org.koin.core.scope.Scope

/**
 * Both lookups carry no qualifier, so a single binding of each type is expected.
 */
internal val BreathWorksLocalSourceDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, BreathWorksLocalSource> =
    { scope, _ ->
        BreathWorksLocalSource(
            appContentOrchestrator = scope.get(),
            isInVoiceCountriesUseCase = scope.get()
        )
    }
