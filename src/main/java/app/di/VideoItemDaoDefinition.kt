package app.di

import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.VideoItemDAO
import com.brasania.evolved_user.ballmovement.v2.framework.database.CredentialEncryptedDatabase
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Each instance carries its own qualifier name. params is not forwarded, and null is passed to the
 * lookup instead.
 */
internal class VideoItemDaoDefinition(private val name: String) {

    // The database is looked up under the qualifier bound to the given name.
    fun create(scope: Scope, params: org.koin.core.parameter.ParametersHolder): VideoItemDAO = scope.get<CredentialEncryptedDatabase>(
        CredentialEncryptedDatabase::class,
        named(name),
        null
    ).videoItemDAO()

}
