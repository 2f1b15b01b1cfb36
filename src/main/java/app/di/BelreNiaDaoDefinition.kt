/*
 * Koin definition that resolves the CredentialEncryptedDatabase registered under the qualifier
 * passed at construction and returns that database's belreNiaDAO. Definition parameters are
 * ignored.
 */
package app.di

import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.BelreNiaDAO
import com.brasania.evolved_user.ballmovement.v2.framework.database.CredentialEncryptedDatabase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class BelreNiaDaoDefinition(private val qualifier: String) : Function2<Scope, ParametersHolder, BelreNiaDAO> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): BelreNiaDAO {
        // Resolution fails in Koin if no database is bound under this qualifier.
        return scope.get<CredentialEncryptedDatabase>(qualifier = named(qualifier)).belreNiaDAO()
    }

}
