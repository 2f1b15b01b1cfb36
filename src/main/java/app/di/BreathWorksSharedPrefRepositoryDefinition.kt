package app.di

import com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist.BreathWorksSharedPrefRepository
import org.koin.core.scope.Scope

/**
 * The local source itself needs translation and language lookups, so those must also resolve here.
 */
internal val BreathWorksSharedPrefRepositoryDefinition:
        Function2<Scope, org.koin.core.parameter.ParametersHolder, BreathWorksSharedPrefRepository> = { scope, _ ->
    BreathWorksSharedPrefRepository(
        sharedPreferencesRepository = scope.get(),
        breathWorksDataModelToEntityMapper = scope.get()
    )
}
