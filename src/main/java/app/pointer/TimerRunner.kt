package app.pointer

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class TimerRunner {

    /** Handler that cancels [delayedCoroutine] with the given cause. */
    fun cancellationHandler(delayedCoroutine: DelayedCoroutine): (Throwable) -> Unit =
        { cause -> delayedCoroutine.cancelDelay(cause) }

    internal class DelayedCoroutine(
        private var continuation: Continuation<Any?>?
    ) {

        /**
         * The continuation is cleared before resuming, so a repeated cancel resumes nothing a
         * second time.
         */
        fun cancelDelay(cause: Throwable) {
            val pending = continuation
            continuation = null
            pending?.resumeWithException(cause)
        }

        /**
         * Fails the pending continuation with [DelayElapsedException] once [delayMillis] has passed.
         */
        fun launchTimeout(scope: CoroutineScope, delayMillis: Long): Job = scope.launch {
            // The last millisecond is waited for as a separate delay.
            delay(delayMillis - 1L)
            delay(1L)
            // The continuation is read after the wait, so if a cancel ran first there is nothing
            // left to fail.
            val pending = continuation
            continuation = null
            pending?.resumeWithException(DelayElapsedException(delayMillis))
        }
    }
}
