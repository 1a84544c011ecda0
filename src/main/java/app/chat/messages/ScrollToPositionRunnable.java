/*
 * Posted by KeyboardFocusListener once the list has been jumped near an item. It refines the
 * position so the item's bottom lines up with the list's bottom.
 */
package app.chat.messages;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.support.runtime.h_2;

public final class ScrollToPositionRunnable
implements Runnable {
    public final LinearLayoutManager layoutManager;
    public final int position;
    public final RecyclerView recyclerView;

    public ScrollToPositionRunnable(LinearLayoutManager layoutManager, int position, RecyclerView recyclerView) {
        this.layoutManager = layoutManager;
        this.position = position;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        h_2.g(linearLayoutManager, "$layoutManager");
        View recyclerView = this.recyclerView;
        h_2.g(recyclerView, "$this_onScrollToBottomIfKeyboardShown");
        int position = this.position;
        // When q(position) returns null, nothing is changed.
        View itemView = linearLayoutManager.q(position);
        if (itemView != null) {
            // Align the item's bottom with the bottom of the list
            int offset = recyclerView.getMeasuredHeight() - itemView.getMeasuredHeight();
            linearLayoutManager.x = position;
            linearLayoutManager.y = offset;
            LinearLayoutManager.d_2 savedState = linearLayoutManager.z;
            // The position and offset are stored in x and y, and any object held in z has its
            // field a set to -1 before o0() is called.
            if (savedState != null) {
                savedState.a = -1;
            }
            linearLayoutManager.o0();
        }
    }
}
