/*
 * Loads the stored articles off the main thread and exposes the result as a LiveData view state.
 * loadArticles moves the state from idle to loading at once, then to a displayed state that wraps
 * the fetched list.
 */
package app.articles

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.SingleLiveEvent
import com.brasania.evolved_user.ballmovement.v2.data.model.ArticleDataModel
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.articles.ArticleUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the articles list screen's state: the articles stored by the last refresh
 * (Main2ViewModel preloads them), unsorted; ArticlesFragment sorts them.
 */
class ArticlesViewModel(private val articleUseCase: ArticleUseCase) : ViewModel() {

    /**
     * Starts idle, so observers get a state before loadArticles is first called.
     */
    private val mutableState = MutableLiveData<ArticleViewState>(ArticleViewState.IdleState.INSTANCE)
    val state: LiveData<ArticleViewState>
        get() = mutableState

    val events = SingleLiveEvent<ArticlesEvent>()

    fun loadArticles() {
        // Set through value, so loadArticles must be called on the main thread. The loading state
        // is visible before the fetch begins.
        mutableState.value = ArticleViewState.LoadingState.INSTANCE
        viewModelScope.launch(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            val articles = articleUseCase.fetchArticles() as List<ArticleDataModel>
            // postValue is used because this runs on an IO thread. This is the only place the
            // state becomes displayed.
            mutableState.postValue(ArticleViewState.DisplayedState(ArticlesUiModel(articles)))
        }
    }
}
