/*
 * Supplies a Koin creation function that builds EditCustomBelreNiaViewModel from ten dependencies,
 * all resolved from the passed scope.
 */
package app.di

import com.brasania.evolved_user.ballmovement.v2.ui.activity.custombreathwork.EditCustomBelreNiaViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EditCustomBelreNiaViewModelDefinition {

    /**
     * Each scope.get() takes its type from the matching constructor parameter, so adding a
     * parameter needs another get() here; params is ignored.
     */
    fun create(scope: Scope, params: ParametersHolder): EditCustomBelreNiaViewModel =
        EditCustomBelreNiaViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )

}
