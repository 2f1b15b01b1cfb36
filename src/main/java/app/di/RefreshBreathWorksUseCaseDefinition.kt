package app.di

import com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist.RefreshBreathWorksUseCase
import org.koin.core.scope.Scope

/**
 * Named arguments keep each resolved dependency on its own parameter, even if the constructor
 * order changes.
 */
internal val RefreshBreathWorksUseCaseDefinition:
        Function2<Scope, org.koin.core.parameter.ParametersHolder, RefreshBreathWorksUseCase> = { scope, _ ->
    RefreshBreathWorksUseCase(
        sharedPreferencesRepository = scope.get(),
        breathWorksSharedPrefRepository = scope.get(),
        appContentOrchestrator = scope.get()
    )
}
