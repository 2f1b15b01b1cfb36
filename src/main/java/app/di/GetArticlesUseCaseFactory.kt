/*
 * Builds GetArticlesUseCase over the ArticlesRepository binding. The three-argument get passes no
 * qualifier and no parameters, so only the unqualified definition of that type can satisfy it.
 */
package app.di

import com.brasania.evolved_user.ballmovement.v2.domain.usecase.articles.ArticlesRepository
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.articles.GetArticlesUseCase

object GetArticlesUseCaseFactory {
    /**
     * The GetArticlesUseCase built here is what ArticleUseCaseFactory requests for
     * ArticleUseCase.
     */
    fun create(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder) = GetArticlesUseCase(
        articlesRepository = scope.get(ArticlesRepository::class, null, null)
    )
}
