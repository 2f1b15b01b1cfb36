/*
 * Creates a reminder scheduler whose preference store is looked up in the Koin scope by class; the
 * params argument goes unused.
 */
package app.di

import app.data2.PreferencesStore
import audio.choice.ReminderScheduler
import org.koin.core.scope.Scope

object ReminderSchedulerDefinition {

    fun create(scope: Scope, params: org.koin.core.parameter.ParametersHolder): ReminderScheduler {
        return ReminderScheduler(
            prefs = scope.get(PreferencesStore::class),
        )
    }

}
