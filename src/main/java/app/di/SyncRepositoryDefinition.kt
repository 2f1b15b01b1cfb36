package app.di

import app.data2.SyncRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SyncRepositoryDefinition {
    fun create(scope: Scope, parameters: ParametersHolder): SyncRepository {
        // BelreNiaRepository is resolved before AppDao, following argument order.
        return SyncRepository(
            scope.get(), // BelreNiaRepository
            scope.get()  // AppDao
        )
    }
}
