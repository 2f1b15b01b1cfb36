/*
 * Builds the info repository from a preferences store and a Firestore service, both taken from the
 * Koin scope.
 */
package app.di

import app.data2.PreferencesStore
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.BelreNiaInfoRepository
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BelreNiaInfoRepositoryDefinition {
    fun create(scope: Scope, parameters: ParametersHolder): BelreNiaInfoRepository {
        // The service is resolved before the store
        val service = scope.get<FirestoreRepository>()
        // The service, already resolved above, goes second, after the store, matching the
        // constructor's order.
        return BelreNiaInfoRepository(
            scope.get<PreferencesStore>(),   // store
            service                          // service
        )
    }
}
