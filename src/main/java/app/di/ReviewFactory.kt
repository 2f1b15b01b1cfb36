package app.di

import app.prefs.IntPrefReader
import app.prefs2.BallColorReader

object ReviewFactory {
    /**
     * The counter argument is requested as IntPrefReader, the class LaunchCounterProvider also
     * reads.
     */
    fun create(scope: fj.a_2, params: cj.a_2) = BallColorReader(
        counter = scope.c(IntPrefReader::class, null, null)
    )
}
