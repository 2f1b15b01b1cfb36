/*
 * Pairs one article id with a single Reaction for that article.
 */
package com.brasania.evolved_user.ballmovement.v2.data.model

data class ArticleReaction(val articleId: String, val reaction: Reaction)
