/*
 * Global-layout listener that tells a MidaLinScrollListener the list has scrolled to its end
 * whenever the RecyclerView is at least partly visible after a layout pass.
 */
package app.midalin.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import callbacks6.MidaLinScrollListener;

public final class VisibleLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RecyclerView $parent;
    public final MidaLinScrollListener $listener;

    public VisibleLayoutListener(RecyclerView recyclerView, MidaLinScrollListener midaLinScrollListener) {
        this.$parent = recyclerView;
        this.$listener = midaLinScrollListener;
    }

    @Override
    public final void onGlobalLayout() {
        View parent = this.$parent;
        Intrinsics.checkNotNullParameter(parent, "$parent");
        // getLocalVisibleRect returns false when no part of the view is visible, and the callback
        // is then skipped.
        if (!parent.getLocalVisibleRect(new Rect())) {
            return;
        }
        MidaLinScrollListener midaLinScrollListener = this.$listener;
        if (midaLinScrollListener == null) {
            return;
        }
        // Fires on every qualifying layout pass, so the listener may be called many times.
        midaLinScrollListener.onScrolledToEnd();
    }
}
