package app.di

import app.data2.PreferencesStore
import app.prefs.RepositoryHolder
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds RepositoryHolder over the bound PreferencesStore; call-site parameters are ignored.
 */
object RepositoryHolderFactory : Function2<Scope, ParametersHolder, RepositoryHolder> {
    override fun invoke(scope: Scope, params: ParametersHolder): RepositoryHolder =
        RepositoryHolder(scope.get<PreferencesStore>())
}
