// ProducerCoroutine is internal to kotlinx.coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.channels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume

/**
 * Suspends until this channel is closed and then invokes the given [block].
 * The [block] is also invoked when the suspension ends with an exception.
 *
 * This method must always be invoked from the producer coroutine of this [ProducerScope].
 */
@ExperimentalCoroutinesApi
public suspend fun ProducerScope<*>.awaitClose2(block: () -> Unit) {
    // The producer coroutine is itself the ProducerScope, so its Job must be this exact object;
    // any other coroutine fails here.
    check(kotlin.coroutines.coroutineContext[Job] === this) {
        "awaitClose() can only be invoked from the producer context"
    }

    try {
        // Resumes only when the channel closes. If the caller is cancelled first, this throws
        // CancellationException instead.
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        // Runs on both normal close and cancellation, so cleanup in block always happens.
        block()
    }
}

/**
 * Launches new coroutine to produce a stream of values by sending them to a [Channel],
 * which is returned from this function.
 *
 * @param context additional to [CoroutineScope.coroutineContext] context of the coroutine.
 * @param capacity capacity of the channel's buffer (no buffer by default).
 * @param onBufferOverflow configures an action on buffer overflow (SUSPEND by default).
 * @param start how the coroutine is started.
 * @param onCompletion invoked when the coroutine completes.
 * @param block the coroutine code which will be invoked in the context of the provided scope.
 */
@ExperimentalCoroutinesApi
public fun <E> CoroutineScope.startProducer(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.RENDEZVOUS,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    onCompletion: ((Throwable?) -> Unit)? = null,
    block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> {
    val channel = Channel<E>(capacity, onBufferOverflow)
    // Combines this scope's context with context, so the producer is a child of this scope's Job.
    val newContext = newCoroutineContext(context)
    val coroutine = ProducerCoroutine(newContext, channel)
    if (onCompletion != null) {
        // Registered before start; with an undispatched start, block could otherwise finish before
        // the handler is attached.
        coroutine.invokeOnCompletion(handler = onCompletion)
    }
    coroutine.start(start, coroutine, block)
    // The coroutine is also the ReceiveChannel, so cancelling the returned channel cancels the
    // producer.
    return coroutine
}
