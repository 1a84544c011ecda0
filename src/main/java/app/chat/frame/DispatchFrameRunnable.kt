/*
 * Runnable that, when run, hands its continuation to MainDispatcherHelper.postResume.
 */
package app.chat.frame

import kotlinx.coroutines.CancellableContinuation

internal class DispatchFrameRunnable(private val continuation: CancellableContinuation<Long>) : Runnable {
    override fun run() {
        MainDispatcherHelper.postResume(continuation)
    }
}
