package app.di

import app.data2.PreferencesStore
import history.SharedPreferencesHelper

object ProfileSourceFactory {
    /**
     * Returns SharedPreferencesHelper, whose only argument is requested as PreferencesStore.
     */
    fun create(scope: fj.a_2, params: cj.a_2) = SharedPreferencesHelper(
        preferences = scope.c(PreferencesStore::class, null, null)
    )
}
