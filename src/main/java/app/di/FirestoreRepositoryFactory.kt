/*
 * Supplies FirestoreRepository through its no-argument constructor and reads neither the scope nor
 * the params, so each call yields a new instance.
 */
package app.di

import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FirestoreRepositoryFactory : Function2<Scope, ParametersHolder, FirestoreRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): FirestoreRepository =
        FirestoreRepository()
}
