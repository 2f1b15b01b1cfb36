/*
 * Koin-style factory that builds an ArticlesRepository from two scope lookups and ignores the
 * parameters holder.
 */
package app.di

import app.articles.ArticlesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ArticlesRepositoryDefinition: (Scope, ParametersHolder) -> ArticlesRepository {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ArticlesRepository {
        // Each get infers its type from the matching constructor parameter.
        return (ArticlesRepository(p1.get(), p1.get()))
    }
}
