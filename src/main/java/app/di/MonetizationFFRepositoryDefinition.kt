package app.di

import app.data2.PreferencesStore
import com.brasania.evolved_user.ballmovement.v2.domain.monetisation.MonetizationFFRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MonetizationFFRepositoryDefinition : Function2<Scope, ParametersHolder, MonetizationFFRepository> {
    /**
     * shared is requested explicitly as PreferencesStore. The firestoreRepository type is inferred
     * from the constructor parameter.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = MonetizationFFRepository(
        sharedPreferencesRepository = scope.get<PreferencesStore>(),
        firestoreRepository = scope.get()
    )
}
