/*
 * Smoothly scrolls a RecyclerView to one adapter position, using a ScaledSmoothScroller built when
 * the runnable runs.
 */
package app.visitlist.callbacks;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.scroll.ScaledSmoothScroller;


public final class SmoothScrollRunnable implements Runnable {
    public final RecyclerView recyclerView;
    /**
     * An adapter position passed to setTargetPosition, not a pixel distance.
     */
    public final int offset;

    public SmoothScrollRunnable(int i, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.offset = i;
    }

    @Override
    public final void run() {
        RecyclerView recyclerView = this.recyclerView;
        Context context = recyclerView.getContext();
        // A new scroller is built on each run, with the view's context and the fixed values 50 and
        // 0.2.
        ScaledSmoothScroller smoother = new ScaledSmoothScroller(50L, 0.2d, context);
        smoother.setTargetPosition(this.offset);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // With no layout manager attached, the run does nothing.
        if (layoutManager != null) {
            layoutManager.startSmoothScroll(smoother);
        }
    }
}
