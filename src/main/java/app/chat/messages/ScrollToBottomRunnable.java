/*
 * Runs after the message list changes and scrolls to the last entry only in the two cases checked
 * below.
 */
package app.chat.messages;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.support.runtime.h_2;
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView;

public final class ScrollToBottomRunnable
implements Runnable {
    public final MessageLogView messageLogView;

    public ScrollToBottomRunnable(MessageLogView messageLogView) {
        this.messageLogView = messageLogView;
    }

    @Override
    public final void run() {
        MessageLogView messageLogView = this.messageLogView;
        h_2.g(messageLogView, "this$0");
        // With 10 entries this is 9; an empty list gives -1.
        int lastPosition = messageLogView.c.g.a.size() - 1;
        RecyclerView recyclerView = messageLogView.a;
        RecyclerView.n_2 layoutManager = recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        // Follow new messages only when the list was already at the bottom or a scroll was requested
        boolean wasAtBottom = linearLayoutManager != null && linearLayoutManager.Q0() == lastPosition - 1;
        if (wasAtBottom || messageLogView.c.g.b) {
            recyclerView.b0(lastPosition);
        }
    }
}
