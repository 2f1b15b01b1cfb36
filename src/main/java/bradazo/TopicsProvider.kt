/*
 * Exposes the suspending TopicsManager lookup as a ListenableFuture for callers outside
 * coroutines. The factory returns null when no manager can be obtained for the context. Otherwise
 * each fetch starts a main-thread coroutine that calls getTopics and hands back its deferred
 * result as a future.
 */
package bradazo

import android.content.Context
import androidx.privacysandbox.ads.adservices.java.internal.asListenableFuture
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

abstract class TopicsProvider {
    abstract fun fetchTopics(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse>

    private class TopicsManagerProvider(
        private val manager: TopicsManager,
    ) : TopicsProvider() {
        override
        fun fetchTopics(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse> {
            // Each call builds its own scope with no parent job, so nothing cancels the request
            // from outside.
            val scope = CoroutineScope(Dispatchers.Main)
            val deferred = scope.async { manager.getTopics(request) }
            return deferred.asListenableFuture()
        }
    }

    companion object Factory {
        @JvmStatic
        fun create(context: Context): TopicsProvider? {
            val manager = TopicsManager.obtain(context) ?: return null
            return TopicsManagerProvider(manager)
        }
    }
}
