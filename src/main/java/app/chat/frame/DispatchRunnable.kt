package app.chat.frame

import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the continuation undispatched on the given dispatcher.
 */
internal class DispatchRunnable(private val continuation: CancellableContinuation<Unit>, private val callback: HandlerContext) : Runnable {
    override fun run() {
        // Resumes in place when run, without dispatching through callback again.
        with(continuation) { callback.resumeUndispatched(Unit) }
    }
}
