package app.articles

import com.brasania.evolved_user.ballmovement.v2.data.model.ArticleDataModel

/**
 * The articles that the list screen shows.
 */
data class ArticlesUiModel(val articles: List<ArticleDataModel>)
