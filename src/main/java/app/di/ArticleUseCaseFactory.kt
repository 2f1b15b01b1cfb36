package app.di

import com.brasania.evolved_user.ballmovement.v2.domain.usecase.articles.ArticleUseCase
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.articles.ArticlesRepository
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.articles.GetArticlesUseCase
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.articles.RemoteSettingsChecker

/**
 * ArticlesRepository is requested directly here and again by GetArticlesUseCase, whose factory
 * asks for that same class.
 */
object ArticleUseCaseFactory {
    /**
     * The return type is inferred as ArticleUseCase from the constructor call.
     */
    fun create(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder) = ArticleUseCase(
        refreshArticlesUseCase = scope.get(GetArticlesUseCase::class, null, null),
        articlesRepository = scope.get(ArticlesRepository::class, null, null),
        featureFlagRepository = scope.get(RemoteSettingsChecker::class, null, null)
    )
}
