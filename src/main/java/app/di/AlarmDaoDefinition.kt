package app.di

import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.AlarmDAO
import com.brasania.evolved_user.ballmovement.v2.framework.AppDatabase
import org.koin.core.scope.Scope

// Resolves the database registered under the given qualifier name and returns its alarm DAO.
internal class AlarmDaoDefinition(private val qualifierName: String) : Function2<Scope, org.koin.core.parameter.ParametersHolder, AlarmDAO> {
    /**
     * Parameters are ignored, so the stored qualifier name alone picks the database.
     */
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): AlarmDAO {
        val qualifier = org.koin.core.qualifier.named(qualifierName)
        // Throws if no AppDatabase is bound under this qualifier.
        return scope.get<AppDatabase>(qualifier).alarmDAO()
    }
}
