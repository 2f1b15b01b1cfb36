package app.di

import com.brasania.evolved_user.ballmovement.v2.domain.usecase.articles.ArticlesDataModelToEntityMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ArticlesDataModelToEntityMapperDefinition: (Scope, ParametersHolder) -> ArticlesDataModelToEntityMapper {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ArticlesDataModelToEntityMapper {
        // The mapper has no dependencies; each invocation returns a new instance and ignores
        // supplied parameters.
        return (ArticlesDataModelToEntityMapper())
    }
}
