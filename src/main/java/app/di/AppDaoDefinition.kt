package app.di

import app.data2.AppDao
import app.media.RoomBelreNiaRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AppDaoDefinition {
    fun create(scope: Scope, parameters: ParametersHolder): AppDao {
        // Callers see only the AppDao type, and the seven DAOs are resolved in this order to build
        // RoomBelreNiaRepository.
        return RoomBelreNiaRepository(
            scope.get(),   // alarmDAO
            scope.get(),   // credentialsDAO
            scope.get(),   // belreNiaDAO
            scope.get(),   // imageDAO
            scope.get(),   // videoDAO
            scope.get(),   // affirmationDAO
            scope.get()    // categoryDAO
        )
    }
}
