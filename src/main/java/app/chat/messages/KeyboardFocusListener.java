/*
 * When global focus changes while the soft keyboard appears to be open, jumps the message list
 * toward its last item, then posts ScrollToPositionRunnable to adjust the position after the
 * current pass. The keyboard is judged by comparing the visible window frame with the root view
 * height.
 */
package app.chat.messages;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.support.runtime.h_2;
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView;

public final class KeyboardFocusListener
implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final MessageLogView messageLogView;

    public KeyboardFocusListener(MessageLogView messageLogView) {
        this.messageLogView = messageLogView;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        MessageLogView messageLogView = this.messageLogView;
        h_2.g(messageLogView, "this$0");
        Rect rect = new Rect();
        RecyclerView recyclerView = messageLogView.a;
        recyclerView.getWindowVisibleDisplayFrame(rect);
        int rootHeight = recyclerView.getRootView().getHeight();
        // Height of the root view below the visible frame. For example, a root of 2000 px with
        // rect.bottom at 1200 gives 800, which is above the 300 limit, so the branch runs.
        int hiddenHeight = rootHeight - rect.bottom;
        RecyclerView.n_2 layoutManager = recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        // A hidden area above 15% of the root height is taken as the soft keyboard being shown
        if (hiddenHeight > rootHeight * 0.15) {
            RecyclerView.f_2 adapter = recyclerView.getAdapter();
            // With no adapter, or with a layout manager that is not linear, nothing is scrolled.
            if (adapter != null) {
                // An empty adapter makes this -1.
                int lastPosition = adapter.e() - 1;
                if (linearLayoutManager != null) {
                    linearLayoutManager.q0(lastPosition);
                    recyclerView.post(new ScrollToPositionRunnable(linearLayoutManager, lastPosition, recyclerView));
                }
            }
        }
    }
}
