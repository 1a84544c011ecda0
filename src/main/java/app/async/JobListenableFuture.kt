package app.async

import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture

/**
 * Wraps a coroutine [Job], exposing the result of that job as a [ListenableFuture].
 */
internal class JobListenableFuture<R : Any>(private val job: Job) : ListenableFuture<R> {

    /**
     * Completed by the job's completion handler or directly by the worker; every ListenableFuture
     * method below delegates to it.
     */
    val future = SettableFuture.create<R>()

    /**
     * Registers on the [Job] completion to update [future] once the job is done.
     */
    init { job.invokeOnCompletion(FutureCompletionHandler(this)) }

    override fun addListener(listener: Runnable, executor: Executor) = future.addListener(listener, executor)

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = future.cancel(mayInterruptIfRunning)

    override fun isCancelled(): Boolean = future.isCancelled

    override fun isDone(): Boolean = future.isDone

    /**
     * Blocks the calling thread until the future is completed.
     */
    override fun get(): R = future.get()

    override fun get(timeout: Long, unit: TimeUnit): R = future.get(timeout, unit)
}
