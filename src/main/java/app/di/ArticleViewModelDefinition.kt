/*
 * Builds an ArticleViewModel by resolving its tracker and article use case from a Koin scope.
 */
package app.di

import app.content.ScreenFlagTracker
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.articles.ArticleUseCase
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.article.ArticleViewModel
import org.koin.core.scope.Scope

object ArticleViewModelDefinition {

    fun create(scope: Scope, params: org.koin.core.parameter.ParametersHolder): ArticleViewModel {
        // Each lookup fails at call time unless that class is bound in the scope.
        return ArticleViewModel(
            track  = scope.get(ScreenFlagTracker::class),
            articlesOrchestrator  = scope.get(ArticleUseCase::class),
        )
    }

}
