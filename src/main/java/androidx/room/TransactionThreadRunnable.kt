package androidx.room

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking

class TransactionThreadRunnable(
    val task: CancellableContinuation<ContinuationInterceptor>,
    val job: Job,
) : Runnable {
    override fun run() {
        // hands this thread's event loop to the waiting caller and keeps it alive until the job ends
        runBlocking {
            val interceptor = coroutineContext[ContinuationInterceptor]
            // The caller resumes with this runBlocking loop's dispatcher, so the coroutines it
            // dispatches run on this thread.
            task.resume(interceptor!!)
            // join keeps the loop, and so the thread, serving them until the job completes.
            job.join()
        }
    }
}
