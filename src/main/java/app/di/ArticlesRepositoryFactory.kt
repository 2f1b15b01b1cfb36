package app.di

import app.data2.PreferencesStore
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.articles.ArticlesDataModelToEntityMapper
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.articles.ArticlesRepository

object ArticlesRepositoryFactory {
    /**
     * ArticleUseCaseFactory and GetArticlesUseCaseFactory both request the
     * ArticlesRepository built here. It needs PreferencesStore and the data-model mapper.
     */
    fun create(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder) = ArticlesRepository(
        scope.get(PreferencesStore::class, null, null),
        scope.get(ArticlesDataModelToEntityMapper::class, null, null)
    )
}
