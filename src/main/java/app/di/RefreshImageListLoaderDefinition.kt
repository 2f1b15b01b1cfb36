package app.di

import app.refresh.ImageListLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Image list loader; has no dependencies. */
internal val RefreshImageListLoaderDefinition: Scope.(ParametersHolder) -> ImageListLoader =
    { ImageListLoader() }
