package app.di

import app.ads3.AdCountStore
import app.ads3.AdKeyFactory
import app.data2.PreferencesStore

object AdCountStoreFactory {
    /**
     * The AdCountStore built here is the class InterstitialAdGate requests. It also needs
     * AdKeyFactory.
     */
    fun create(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder) = AdCountStore(
        scope.get(PreferencesStore::class, null, null),
        scope.get(AdKeyFactory::class, null, null)
    )
}
