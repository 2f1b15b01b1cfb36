/*
 * Builds an AffirmationDAO for Koin by taking it from the CredentialEncryptedDatabase bound under
 * the qualifier name given when this definition is constructed.
 */
package app.di

import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.AffirmationDAO
import com.brasania.evolved_user.ballmovement.v2.framework.database.CredentialEncryptedDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class AffirmationDaoDefinition(private val qualifierName: String) {

    fun create(scope: Scope, params: ParametersHolder): AffirmationDAO {
        val qualifier = named(qualifierName)
        // The params argument is unused, and the DAO always comes from whichever database instance
        // this scope binds to that name.
        return scope.get<CredentialEncryptedDatabase>(qualifier).affirmationDAO()
    }
}
