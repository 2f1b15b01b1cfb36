package app.di

import app.refresh.VideoRefreshChecker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class VideoRefreshCheckerDefinition: (Scope, ParametersHolder) -> VideoRefreshChecker {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): VideoRefreshChecker {
        // All four arguments resolve left to right, each by its parameter type.
        return (VideoRefreshChecker(p1.get(), p1.get(), p1.get(), p1.get()))
    }
}
