package com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.article

import com.brasania.evolved_user.ballmovement.v2.data.model.ArticleReaction

/**
 * One-time events of ArticleActivity: a like or dislike changed the article's reaction.
 */
sealed class ArticleEvent {
    data class ReactionChanged(val reaction: ArticleReaction) : ArticleEvent()
}
