package app.chat.frame

/**
 * Removes the callback from the owner's handler when invoked.
 */
internal class FrameCallbackCanceller(private val owner: HandlerContext, private val callback: Runnable) :
    (Throwable?) -> Unit {
    /**
     * The cause is ignored. Completion and cancellation both remove the pending callback.
     */
    override fun invoke(th: Throwable?) {
        owner.handler.removeCallbacks(callback)
    }
}
