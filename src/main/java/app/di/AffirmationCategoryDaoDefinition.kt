/*
 * Koin-style factory that takes the credential-encrypted database registered under the qualifier
 * given at construction and returns its affirmation category DAO; the parameters holder is
 * ignored.
 */
package app.di

import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.AffirmationCategoryDAO
import com.brasania.evolved_user.ballmovement.v2.framework.database.CredentialEncryptedDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class AffirmationCategoryDaoDefinition(private val name:String): (Scope, ParametersHolder) -> AffirmationCategoryDAO {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): AffirmationCategoryDAO {
        // The named lookup runs on every invocation, not when the definition is built.
        return (p1.get<CredentialEncryptedDatabase>(qualifier = named(name)).affirmationCategoryDAO())
    }
}
