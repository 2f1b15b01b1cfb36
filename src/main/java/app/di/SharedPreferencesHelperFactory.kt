package app.di

import app.data2.PreferencesStore
import history.SharedPreferencesHelper

object SharedPreferencesHelperFactory {
    /**
     * Returns SharedPreferencesHelper, whose only argument is requested as PreferencesStore.
     */
    fun create(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder) = SharedPreferencesHelper(
        scope.get(PreferencesStore::class, null, null)
    )
}
