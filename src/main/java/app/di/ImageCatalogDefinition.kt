package app.di

import background.images.ImageCatalog
import org.koin.core.scope.Scope

/**
 * Each call builds a new catalog and resolves nothing from the scope.
 */
internal val ImageCatalogDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, ImageCatalog> =
    { _, _ -> ImageCatalog() }
