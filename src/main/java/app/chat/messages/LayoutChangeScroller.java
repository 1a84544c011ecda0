/*
 * Keeps the message list anchored when its bottom edge moves, such as when the keyboard resizes
 * the view, by scrolling the list by the same distance.
 */
package app.chat.messages;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.atomic.AtomicInteger;

import app.support.runtime.h_2;
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView;

public final class LayoutChangeScroller
implements View.OnLayoutChangeListener {
    public final MessageLogView messageLogView;

    public LayoutChangeScroller(MessageLogView messageLogView) {
        this.messageLogView = messageLogView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        MessageLogView messageLogView = this.messageLogView;
        h_2.g(messageLogView, "this$0");
        int bottomShift = oldBottom - bottom;
        if (Math.abs(bottomShift) > 0) {
            RecyclerView recyclerView = messageLogView.a;
            AtomicInteger scrollOffset = messageLogView.d;
            // A positive shift (the view got shorter, e.g. bottom 1000 to 700 gives 300) scrolls
            // by that shift. A negative shift scrolls by the value in messageLogView.d when that
            // value is smaller in size, e.g. a shift of -300 with 120 stored scrolls by 120.
            if (bottomShift <= 0 && Math.abs(scrollOffset.get()) < Math.abs(bottomShift)) {
                recyclerView.scrollBy(0, scrollOffset.get());
            } else {
                recyclerView.scrollBy(0, bottomShift);
            }
        }
    }
}
