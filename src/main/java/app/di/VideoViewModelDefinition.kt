/*
 * Koin definition that builds VideoViewModel, resolving each of its six dependencies from the
 * scope by type alone. Definition parameters are ignored.
 */
package app.di

import app.video.VideoViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VideoViewModelDefinition : Function2<Scope, ParametersHolder, VideoViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = VideoViewModel(
        storageRepository = scope.get(),
        sharedPreferencesRepository = scope.get(),
        track = scope.get(),
        isPremiumUseCase = scope.get(),
        getVideoUIModelsUseCase = scope.get(),
        deleteImageUsageInApp = scope.get(),
    )
}
