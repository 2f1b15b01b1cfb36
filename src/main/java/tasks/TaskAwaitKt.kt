/*
 * Lets a coroutine wait for a Play services Task. A finished task is answered at once. Otherwise
 * the coroutine suspends until a completion listener resumes it with the result, the task's
 * exception, or cancellation.
 */
package tasks

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> Task<T>.await(): T? {
    return awaitTask(null)
}

private suspend fun <T> Task<T>.awaitTask(cancellationTokenSource: CancellationTokenSource?): T? {
    if (isComplete) {
        val e = exception
        return if (e == null) {
            // A task that was cancelled and has no exception raises CancellationException.
            if (isCanceled) {
                throw CancellationException("Task $this was cancelled normally.")
            } else {
                result
            }
        } else {
            throw e
        }
    }

    return suspendCancellableCoroutine { continuation ->
        addOnCompleteListener(CONTINUATION_CONTEXT) { task ->
            val exception = task.exception
            if (exception == null) {
                if (task.isCanceled) continuation.cancel()
                else continuation.resume(task.result)
            } else {
                continuation.resumeWithException(exception)
            }
        }

        // Cancelling the coroutine also cancels the token source, but only when one is given;
        // await passes null.
        cancellationTokenSource?.let {
            continuation.invokeOnCancellation { cancellationTokenSource.cancel() }
        }
    }
}
