/*
 * Throws the given exception only after the coroutine is resumed, through the caller's dispatcher,
 * from a task run on Dispatchers.Default.
 */
package network.retrofit.callbacks

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers

// Suspends, then rethrows the exception from a dispatched task
suspend fun suspendAndThrow(e: Exception): Unit = suspendCoroutineUninterceptedOrReturn { continuation ->
    Dispatchers.Default.dispatch(continuation.context, Runnable {
        continuation.intercepted().resumeWith(Result.failure(e))
    })
    // Marks the call as suspended until the dispatched task resumes it.
    COROUTINE_SUSPENDED
}
