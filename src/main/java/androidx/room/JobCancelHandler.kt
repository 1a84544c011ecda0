/*
 * Completion callback that cancels the given Job, ignoring the cause, even null.
 */
package androidx.room

import kotlinx.coroutines.Job

class JobCancelHandler(
    private val job: Job
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        job.cancel()
    }
}
