/*
 * Serves paging loads for image keys. It fetches the first pages at once and returns either an
 * error or a Page. The Page wraps a PageLoader that keeps loading in a background scope. The key
 * builder in sharedState is shared by every instance.
 */
package paging

import dispatch.loadDispatcher
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class PagingMediator(
    private val source: StreakOrchestrator = StreakOrchestrator(),
    context: CoroutineContext = EmptyCoroutineContext
) {

    // Later elements win, so the injected context can replace the default handler and dispatcher.
    private var scope =
        CoroutineScope(
            exceptionHandler + loadDispatcher + context + SupervisorJob(context[Job])
        )

    fun load(
        request: LoadParams<RequestKey>,
        config: PagingConfig,
        onPage: OnPage,
        onFetch: OnFetch,
    ) : LoadResult<RequestKey>? {
        // Requests with any other key type get null, not an error.
        if (request.key !is ImageRequestKey) {
            return null
        }
        val originalRequestKey = request.key as ImageRequestKey

        val key = sharedState.buildKey(
            imageId = originalRequestKey.imageId,
            pageSize = request.pageSize,
            isPlaceholdersEnabled = request.placeholder,
        )

        val (pages, nextKey) =
            key.fetchPage(request, source, config, onFetch = onFetch)

        // When fetching fails, nextKey holds the error message.
        if (pages == null) {
            return LoadResult.Error(
                errorMessage = nextKey
            )
        }

        val loader =
            PageLoader(
                pages = pages,
                nextKey = nextKey,
                request = request,
                source = source,
                config = config,
                onPage = onPage,
            )

        // UNDISPATCHED starts loadPages on the caller's thread until its first suspension, before
        // load returns.
        scope.launch(start = CoroutineStart.UNDISPATCHED) { loader.loadPages() }

        return LoadResult.Page(loader)
    }

    companion object {

        const val concurrency = 8

        private val sharedState = SharedState()

        // Exceptions from background loads are dropped.
        private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
    }
}
