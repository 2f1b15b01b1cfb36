package app.di

import app.prefs.IntPrefReader
import app.prefs2.BallColorReader

object BallColorReaderFactory {
    /**
     * The counter argument is requested as IntPrefReader, the class LaunchCounterProvider also
     * reads.
     */
    fun create(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder) = BallColorReader(
        scope.get(IntPrefReader::class, null, null)
    )
}
