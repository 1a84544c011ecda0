/*
 * Mirrors a job's completion onto the wrapped future: cancellation cancels it, failures set their
 * cause or themselves, and success requires it already done.
 */
package app.async

import java.util.concurrent.CancellationException

internal class FutureCompletionHandler<R : Any>(
    private val future: JobListenableFuture<R>,
) : Function1<Throwable?, Unit> {

    override fun invoke(error: Throwable?) {
        when (error) {
            null -> require(future.future.isDone)
            is CancellationException -> future.future.cancel(true)
            else -> future.future.setException(error.cause ?: error)
        }
    }
}
