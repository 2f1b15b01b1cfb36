package app.di

import com.brasania.evolved_user.ballmovement.v2.framework.firebase.TranslationBelreNiaRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TranslationBelreNiaRepositoryDefinition {
    fun create(scope: Scope, parameters: ParametersHolder): TranslationBelreNiaRepository {
        // Both repositories come from the scope, and translationRepository is resolved first
        // because Kotlin evaluates arguments left to right.
        return TranslationBelreNiaRepository(
            scope.get(),   // translationRepository
            scope.get()    // belreNiaInfoRepository
        )
    }
}
