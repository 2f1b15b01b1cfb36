/*
 * Gives Koin the ImageItemDAO of one CredentialEncryptedDatabase, chosen by the qualifier name
 * this factory instance was built with.
 */
package app.di

import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.ImageItemDAO
import com.brasania.evolved_user.ballmovement.v2.framework.database.CredentialEncryptedDatabase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class ImageItemDaoFactory(
    private val qualifierName: String
) : Function2<Scope, ParametersHolder, ImageItemDAO> {
    /**
     * The lookup matches only a database bound under that exact name, not an unqualified one.
     * imageItemDAO() is called on every invocation.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ImageItemDAO =
        scope.get<CredentialEncryptedDatabase>(named(qualifierName)).imageItemDAO()
}
