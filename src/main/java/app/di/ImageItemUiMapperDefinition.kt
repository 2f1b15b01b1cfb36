package app.di

import app.dallelin.FreeImageRotator
import app.image.ImageItemUiMapper
import app.media.FileStorage
import app.prefs.FeatureAvailability
import org.koin.core.scope.Scope

object ImageItemUiMapperDefinition {

    /**
     * The mapper receives FreeImageRotator as images and FeatureAvailability as its availability
     * checker; params is ignored.
     */
    fun create(scope: Scope, params: org.koin.core.parameter.ParametersHolder): ImageItemUiMapper {
        return ImageItemUiMapper(
            scope.get(FileStorage::class),
            scope.get(FreeImageRotator::class),
            scope.get(FeatureAvailability::class),
        )
    }

}
