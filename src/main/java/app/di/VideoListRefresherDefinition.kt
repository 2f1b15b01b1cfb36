package app.di

import app.refresh.VideoListRefresher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class VideoListRefresherDefinition: (Scope, ParametersHolder) -> VideoListRefresher {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): VideoListRefresher {
        // Both constructor arguments are resolved by type, left to right.
        return (VideoListRefresher(p1.get(), p1.get()))
    }
}
