package app.di

import background.images.ImageListLoader
import org.koin.core.scope.Scope

/**
 * catalog and appDao are both taken from the scope, and neither may be unbound.
 */
internal val BackgroundImageListLoaderDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, ImageListLoader> =
    { scope, _ -> ImageListLoader(localRequest = scope.get(), roomDatabaseRepository = scope.get()) }
