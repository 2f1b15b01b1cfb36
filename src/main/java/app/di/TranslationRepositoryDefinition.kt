/*
 * Supplies a Koin creation function that builds TranslationRepository from two scope-resolved
 * dependencies.
 */
package app.di

import com.brasania.evolved_user.ballmovement.v2.framework.firebase.TranslationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TranslationRepositoryDefinition {

    /**
     * Both get() types are inferred from the constructor; params is ignored.
     */
    fun create(scope: Scope, params: ParametersHolder): TranslationRepository =
        TranslationRepository(
            scope.get(),
            scope.get(),
        )
}
