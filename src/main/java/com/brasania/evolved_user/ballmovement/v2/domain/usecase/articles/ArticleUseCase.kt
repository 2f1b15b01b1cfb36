/*
 * Gathers article operations for callers: it reads and refreshes articles through the repository
 * and GetArticlesUseCase, stores a reaction and then logs it through ArticleReactionLogger, and
 * looks up a stored reaction by article id.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.usecase.articles

import com.brasania.evolved_user.ballmovement.v2.data.model.ArticleReaction

class ArticleUseCase(
    private val refreshArticlesUseCase: GetArticlesUseCase,
    private val articlesRepository: ArticlesRepository,
    private val featureFlagRepository: RemoteSettingsChecker,
) {

    suspend fun fetchArticles() = articlesRepository.getArticles()

    suspend fun refresh() {
        refreshArticlesUseCase.execute()
    }

    fun saveArticleReaction(articleReaction: ArticleReaction) {
        articlesRepository.saveArticleReaction(articleReaction.articleId,articleReaction.reaction)
        logReaction(articleReaction)
    }

    fun logReaction(articleReaction: ArticleReaction) {
        ArticleReactionLogger.INSTANCE.logArticleReaction(articleReaction)
    }

    /**
     * Returns the first stored reaction whose articleId matches, or null when none does.
     */
    fun findArticleReaction(articleId: String): ArticleReaction? = articlesRepository.getArticleReactions().find { it.articleId == articleId }

    /**
     * Returns false without reading articles when the version check fails; otherwise true only if
     * stored articles exist.
     */
    suspend fun hasReactions(): Boolean = if (featureFlagRepository.isVersionInRange()) hasStoredArticles() else false

    suspend fun hasStoredArticles(): Boolean = articlesRepository.getArticles().isNotEmpty()
}
