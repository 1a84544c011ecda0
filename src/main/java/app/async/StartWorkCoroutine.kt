/*
 * Runs a worker's doWork and completes its future with the result or any thrown error.
 */
package app.async

import androidx.work.CoroutineWorker

internal suspend fun startWorkCoroutine(worker: CoroutineWorker) {
    try {
        val result = worker.doWork()
        worker.future.set(result)
    } catch (error: Throwable) {
        worker.future.setException(error)
    }
}
