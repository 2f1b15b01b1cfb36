/*
 * Shows one article passed in through an intent. loadArticle reads it off the main thread, pairs
 * it with its saved reaction and publishes it through state. likeArticle and dislikeArticle then
 * toggle that reaction, save it through the use case and send it through events. Both toggles work
 * on currentArticle, so they do nothing until a load has succeeded.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.article

import android.content.Intent
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.article.ArticleUiModel
import app.content.ScreenFlagTracker
import app.events.SingleLiveEvent
import com.brasania.evolved_user.ballmovement.v2.data.model.ArticleDataModel
import com.brasania.evolved_user.ballmovement.v2.data.model.ArticleReaction
import com.brasania.evolved_user.ballmovement.v2.data.model.Reaction
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.articles.ArticleUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ArticleViewModel(
    private val track: ScreenFlagTracker,
    private val articlesOrchestrator: ArticleUseCase,
    private val defaultState: ArticleState = ArticleState.Loading.INSTANCE
): ViewModel() {

    /**
     * The state starts as defaultState, which is Loading unless the caller passes another. It
     * stays there if the intent carries no article under "article_extra".
     */
    private val mutableState = MutableLiveData(defaultState)
    val state: LiveData<ArticleState>
    get() = mutableState

    val events = SingleLiveEvent<ArticleEvent>()

    private var currentArticle: ArticleUiModel? = null

    /**
     * This runs once per ViewModel instance, so a configuration change that keeps the same
     * instance does not track the page again.
     */
    init {
        track.trackArticlePage()
    }

    fun loadArticle(intent: Intent) {
        viewModelScope.launch(Dispatchers.IO) {
            val receivedObject: ArticleDataModel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("article_extra", ArticleDataModel::class.java)
            } else {
                @Suppress("DEPRECATION") intent.getParcelableExtra("article_extra")
            }

            receivedObject?.let {
                // An article with no stored reaction is shown as NEUTRAL, and that default is not
                // saved here.
                val currentReaction = articlesOrchestrator.findArticleReaction(it.id) ?: ArticleReaction(it.id, Reaction.NEUTRAL)
                val articleUiModel = ArticleUiModel(
                    it.id,
                    it.title,
                    it.sections,
                    currentReaction
                )
                // currentArticle and the posted DisplayedState hold the same instance. A later
                // toggle that sets its reaction also changes the displayed model, without a new
                // state being emitted.
                setCurrentArticle(articleUiModel)
                withContext(Dispatchers.Main) {
                    mutableState.postValue(ArticleState.DisplayedState(articleUiModel))
                }
            }
        }
    }

    fun dislikeArticle() {
        currentArticle?.let {
            // A second dislike returns to NEUTRAL, and NEUTRAL or LIKE becomes DISLIKE; copy keeps
            // the article id.
            val newReaction = it.reaction.copy(
                reaction = if (it.reaction.reaction == Reaction.DISLIKE) Reaction.NEUTRAL else Reaction.DISLIKE
            )

            currentArticle?.reaction = newReaction
            articlesOrchestrator.saveArticleReaction(newReaction)
            events.value = ArticleEvent.ReactionChanged(newReaction)
        }
    }

    fun likeArticle() {
        currentArticle?.let {
            // A second like returns to NEUTRAL, and NEUTRAL or DISLIKE becomes LIKE.
            val newReaction = it.reaction.copy(
                reaction = if (it.reaction.reaction == Reaction.LIKE) Reaction.NEUTRAL else Reaction.LIKE
            )

            currentArticle?.reaction = newReaction
            articlesOrchestrator.saveArticleReaction(newReaction)
            events.value = ArticleEvent.ReactionChanged(newReaction)
        }
    }

    /**
     * Passing null makes both toggles no-ops.
     */
    fun setCurrentArticle(article: ArticleUiModel?) {
        currentArticle = article
    }
}
