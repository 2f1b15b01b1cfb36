package app.di

import app.content.ScreenFlagTracker
import app.prefs.BooleanPrefReader
import app.prefs.BooleanPrefWriter
import org.koin.core.scope.Scope

object ScreenFlagTrackerDefinition {

    /**
     * ScreenFlagTracker pairs a boolean preference reader with its writer; params is ignored.
     */
    fun create(scope: Scope, params: org.koin.core.parameter.ParametersHolder): ScreenFlagTracker {
        return ScreenFlagTracker(
            scope.get(BooleanPrefReader::class),
            scope.get(BooleanPrefWriter::class),
        )
    }

}
