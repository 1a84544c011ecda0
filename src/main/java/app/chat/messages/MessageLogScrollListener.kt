/*
 * Tracks whether the log is being scrolled and, while it is, adds each vertical scroll delta to
 * view.d.
 */
package app.chat.messages

import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.atomic.AtomicInteger
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView

class MessageLogScrollListener(private val view: MessageLogView) : RecyclerView.OnScrollListener() {

    private val scrollState = AtomicInteger(0)

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Leaving idle sets the state directly, so going from idle straight to settling stores 2.
        // From dragging, settling moves 1 to 2, and idle later resets 2 or 1 back to 0.
        scrollState.compareAndSet(0, newState)

        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                if (!scrollState.compareAndSet(2, newState)) {
                    scrollState.compareAndSet(1, newState)
                }
            }

            RecyclerView.SCROLL_STATE_DRAGGING -> {
                scrollState.compareAndSet(0, newState)
            }

            RecyclerView.SCROLL_STATE_SETTLING -> {
                scrollState.compareAndSet(1, newState)
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (scrollState.get() != RecyclerView.SCROLL_STATE_IDLE) {
            view.d.getAndAdd(dy)
        }
    }

}
