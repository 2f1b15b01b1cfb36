/*
 * Builds BelreNiaTimer for Koin from three bindings requested by class. The named arguments are
 * evaluated in written order, so a missing ScreenFlagTracker fails before the other two are tried.
 */
package app.di

import app.belrenia.list.BelreNiaTimer
import app.content.ScreenFlagTracker
import app.data2.PreferencesStore
import app.launch.LaunchCounterProvider
import org.koin.core.scope.Scope

object BelreNiaTimerDefinition {

    /**
     * BelreNiaTimer is built from ScreenFlagTracker, LaunchCounterProvider and PreferencesStore;
     * params is not read.
     */
    fun create(scope: Scope, params: org.koin.core.parameter.ParametersHolder): BelreNiaTimer {
        return BelreNiaTimer(
            tracker        = scope.get(ScreenFlagTracker::class),
            launchCounter  = scope.get(LaunchCounterProvider::class),
            prefs          = scope.get(PreferencesStore::class),
        )
    }

}
